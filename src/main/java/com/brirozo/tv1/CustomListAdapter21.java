/*
 * Binds each Movie of a shared list to a row view. It reuses the row views the list hands back and
 * loads thumbnails through the app-wide image loader.
 */
package com.brirozo.tv1;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

/**
 * Beingidian's rows: the thumbnail and the title of each movie. It reads the list it is given,
 * so rows added to that list show after notifyDataSetChanged.
 */
public class CustomListAdapter21 extends BaseAdapter {
    private final Activity activity;
    private final List<Movie> movieItems;

    public CustomListAdapter21(Activity activity, List<Movie> movieItems) {
        this.activity = activity;
        this.movieItems = movieItems;
    }

    @Override
    public int getCount() {
        return movieItems.size();
    }

    @Override
    public Object getItem(int position) {
        return movieItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a row slot, not a movie, and it shifts when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row still shows another movie's values, so both the image and the title below
        // are set on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.list_row, parent, false);
        }
        Movie movie = movieItems.get(position);
        NetworkImageView thumbnail = (NetworkImageView) convertView.findViewById(R.id.thumbnail);
        // Passing the shared loader lets a thumbnail that was already fetched come from the memory
        // cache.
        thumbnail.setImageUrl(movie.getThumbnailUrl(), AppController.getInstance().getImageLoader());
        ((TextView) convertView.findViewById(R.id.title)).setText(movie.getTitle());
        return convertView;
    }
}
