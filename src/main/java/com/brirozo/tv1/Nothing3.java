/*
 * Shows a detail screen for one title and a horizontal row of related titles under it. onCreate
 * fills the text views and images from the launching Intent's extras, builds the row's adapter
 * over the activity's list, and then calls preparealbums. That method fetches a JSON array through
 * the shared Volley queue, and AlbumsResponseListener appends the parsed items to the same list
 * the adapter reads. Tapping a related card opens another detail screen and hands it a fresh feed
 * address, so each detail screen loads its own related row the same way. The play and trailer
 * buttons read stored preferences on every tap to pick where to send the user.
 */
package com.brirozo.tv1;

import adrt.ADRTLogCatReader;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Nothing3  extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static String TAG = newp.class.getSimpleName();
    private RecyclerView recyclerView;
    /**
     * Holds the related items. The adapter keeps this same list object rather than a copy, so
     * items added by the response listener show up after notifyDataSetChanged.
     */
    private ArrayList<AlbumShows> list = new ArrayList<>();
    ArrayList<AlbumShows> albumList = new ArrayList<>();
    TextView titleView;
    TextView synopsisView;
    TextView directorsView;
    TextView runtimeView;
    LinearLayout behindthumbnail;
    ImageView imageView;
    /**
     * Poster image location from the "image" extra. It is loaded into the thumbnail view.
     */
    String image;
    /**
     * Backdrop image location from the "name" extra. It is loaded into the large imageView, not
     * shown as text.
     */
    String name;
    /**
     * Media address from the "url" extra, which PlayClickListener hands to the player.
     */
    String url;
    Context context;
    Button watch;
    Button trailerButton;
    private AlbumAdapterReal albumAdapter;
    ImageView thumbnail;
    RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this, "com.aide.ui");
        super.onCreate(savedInstanceState);

        // FLAG_LAYOUT_NO_LIMITS lets the window extend under the system bars, so the backdrop can
        // draw edge to edge.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.notes3);
        titleView = (TextView) findViewById(R.id.test);
        synopsisView = (TextView) findViewById(R.id.movie_synopsis);
        directorsView = (TextView) findViewById(R.id.directors);
        runtimeView = (TextView) findViewById(R.id.runtime);
        Intent i = getIntent();
        String movieName = i.getStringExtra("gl");
        String synopsis = i.getStringExtra("moviedescription");
        String directors = i.getStringExtra("directors");
        String runtime = i.getStringExtra("runtime");
        image = i.getStringExtra("image");
        name = i.getStringExtra("name");
        url = i.getStringExtra("url");
        titleView.setText(movieName);
        synopsisView.setText(synopsis);
        directorsView.setText(directors);
        runtimeView.setText(runtime);
        imageView = (ImageView) findViewById(R.id.ik);
        thumbnail = (ImageView) findViewById(R.id.thumbnail);
        Glide.with(this)
                .load(name).into(imageView);
        Glide.with(this)
                .load(image)
                .into(thumbnail);
        behindthumbnail = (LinearLayout) findViewById(R.id.behindthumbnail);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The preference defaults to false, so the poster shows until the user turns it off.
        // INVISIBLE hides the views but keeps their layout space.
        boolean showposter = prefs.getBoolean("showposter", false);
        if(showposter){
            behindthumbnail.setVisibility(View.INVISIBLE);
            thumbnail.setVisibility(View.INVISIBLE);
        } else {
            thumbnail.setVisibility(View.VISIBLE);
        }

        recyclerView = (RecyclerView) findViewById(R.id.related);
        // The list is recreated before the adapter is built, so the adapter and the response
        // listener share this one instance.
        list = new ArrayList<>();
        albumAdapter = new AlbumAdapterReal(this, list);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(albumAdapter);

        // queue has to be set before preparealbums runs, because that method adds its request to
        // it.
        queue = AppController.getInstance().getRequestQueue();

        preparealbums();
        trailerButton = (Button) findViewById(R.id.trailer);
        // The listener is given the title at creation time and encodes it once, so later changes
        // to titleView do not affect the trailer search.
        trailerButton.setOnClickListener(new TrailerClickListener(movieName));
        watch= (Button) findViewById(R.id.play);
        watch.setOnClickListener(new PlayClickListener());

    }
    public void preparealbums(){
        Intent intent = getIntent();
        // The feed address is whatever the previous screen put under this key. AlbumClickListener
        // fills it with one of its fixed endpoints.
        String urls = intent.getStringExtra("com.example.dell.manya");
        JsonArrayRequest request = new JsonArrayRequest(urls,
                new AlbumsResponseListener(),
                new AlbumsErrorListener());
        queue.add(request);
    }
    /**
     * Volley delivers this callback on the main thread, so it can change the list and notify the
     * adapter directly.
     */
    class AlbumsResponseListener implements Response.Listener<JSONArray> {

        @Override
        public void onResponse(JSONArray response) {
            Log.d(TAG, response.toString());
            for (int i = 0; i < response.length(); i++) {
                try {
                    JSONObject obj = response.getJSONObject(i);
                    // Every item needs all nine string keys. A missing key throws JSONException,
                    // and only that item is skipped: with five objects where the third lacks
                    // "year", four items are added.
                    AlbumShows album = new AlbumShows(obj.getString("name"), obj.getString("noofsongs"), obj.getString("json"),obj.getString("category"),obj.getString("year"),obj.getString("image"),obj.getString("urlvideo"),obj.getString("moviedescription"),obj.getString("title"));
                    list.add(album);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The adapter is notified once, after the whole array has been parsed.
            albumAdapter.notifyDataSetChanged();
        }
    }
    class AlbumsErrorListener implements Response.ErrorListener {

        @Override
        public void onErrorResponse(VolleyError error) {
            // Failures are only logged, so the related row stays empty.
            VolleyLog.d(TAG, "Error: " + error.getMessage());
        }
    }
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }
    class PlayClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Nothing3.this);
            // The "play" preference defaults to "1", the in-app player. "2" hands off to an
            // external app. Any other value does nothing.
            String playChoice = prefs.getString("play", "1");
            if(playChoice.equals("1")){
                Intent intent = new Intent(Nothing3.this,newppdkks.class);
                // The title is read from titleView at tap time, which is the "gl" extra set in
                // onCreate.
                intent.putExtra("url",url.toString());
                intent.putExtra("gl",titleView.getText().toString());
                startActivity(intent);
            } else if(playChoice.equals("2")){
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                intent.setDataAndType(Uri.parse(url), "video/*");
                intent.putExtra(url, url);
                startActivity(intent);
            }

        }
    }
    class TrailerClickListener implements View.OnClickListener {
        private final String movieName;

        TrailerClickListener(String movieName){
            // Uri.encode escapes every character that is not unreserved but leaves spaces alone.
            // For example, "Tom & Jerry" becomes "Tom %26 Jerry", so an ampersand cannot split the
            // search query.
            this.movieName = Uri.encode(movieName, " ");
        }

        @Override
        public void onClick(View view) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Nothing3.this);
            // With "1" (the default), YouTube search opens; with "2", clipmega search opens; any
            // other value does nothing. The title goes into the query with its query characters
            // escaped.
            String trailerprovider = prefs.getString("trailerprovider", "1");
            if(trailerprovider.equals("1")){
                // The encoded title is followed by " Trailer". The string is parsed as a URI, and
                // the activity is opened with ACTION_VIEW.
                String uri = "https://m.youtube.com/results?search_query="+movieName+" Trailer";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(uri));
                startActivity(intent);

            } else if(trailerprovider.equals("2")){
                String uri = "https://clipmega.com/search?q="+movieName+" Trailer";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(uri));
                startActivity(intent);

            }

        }

    }
    /**
     * Binds the related items to cards. Each bind loads the poster twice: Volley puts it in the
     * view, and Glide fetches a bitmap that is used only to pick the card's background colour.
     */
    public class AlbumAdapterReal extends RecyclerView.Adapter<AlbumAdapterReal.MyViewHolder> {
        private SharedPreferences permissionStatus;
        private static final int EXTERNAL_STORAGE_PERMISSION_CONSTANT = 100;
        private static final int REQUEST_PERMISSION_SETTING = 101;
        private boolean sentToSettings = false;
        public String Title = "urlvideo";
        public String Title2 = "name";
        public String Trailer = "trailer";
        DownloadManager downloadManager;
        String title;
        String name;
        String year;
        String trailer;
        ArrayList<AlbumShows> albumList = new ArrayList<>();
        private Context context;
        private int selectedItem;

        /**
         * Holds the views of one card. paletteTarget records the latest Glide load for this card,
         * so a colour result can be checked against it.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder  {
            public TextView gl;
            public NetworkImageView thumbnail;
            public RelativeLayout colors;
            // The latest bitmap load for this card; a palette from an earlier bind is dropped.
            ThumbnailTarget paletteTarget;
            public TextView runtime;
            public CardView cardview;
            private int selectedItem;
            ArrayList<AlbumShows> albumList = new ArrayList<>();
            public Button button;
            private static final String _MX_PLAYER_PACKAGE_NAME = "com.mxtech.videoplayer.ad";
            private static final String _MX_PLAYER_PACKAGE_NAME_PRO = "com.mxtech.videoplayer.pro";
            private static final String _MX_PLAYER_CLASS_NAME = "com.mxtech.videoplayer.ad.ActivityScreen";
            private static final String _MX_PLAYER_CLASS_NAME_PRO = "com.mxtech.videoplayer.pro.ActivityScreen";

            Context context;


            public MyViewHolder(View view) {
                super(view);
                cardview = (CardView) view.findViewById(R.id.card_view);
                thumbnail = (NetworkImageView) view.findViewById(R.id.thumbnail);
                gl = (TextView) view.findViewById(R.id.goi);
                runtime = (TextView) view.findViewById(R.id.runtime);
                colors = (RelativeLayout) view.findViewById(R.id.colors);
            }
        }

        /**
         * Replaces the adapter's list with a copy of the argument. The adapter then no longer
         * shares the activity's list, so later additions to that list do not appear here.
         */
        public void setfilter(ArrayList<AlbumShows> albumlist) {
            albumList = new ArrayList<>();
            albumList.addAll(albumlist);
            notifyDataSetChanged();
        }

        /**
         * Stores the caller's list by reference, which is how the response listener's additions
         * reach getItemCount and onBindViewHolder.
         */
        public AlbumAdapterReal(Context context, ArrayList<AlbumShows> albumList) {
            this.context = context;
            this.albumList = albumList;
            selectedItem = 0;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but without attaching gives the card correct layout params
            // and leaves attaching to the RecyclerView.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.album_card1, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            AlbumShows album = albumList.get(position);
            // These adapter fields are overwritten on each bind, so they only hold the values of
            // the most recently bound item.
            name = album.getUrls();
            trailer = album.getUrls();
            title = album.getTitle();
            year = album.getYear();
            holder.gl.setText(""+album.getTitle());
            permissionStatus = context.getSharedPreferences("permissionStatus",MODE_PRIVATE);
            ImageLoader imageLoader = AppController.getInstance().getImageLoader();
            // NetworkImageView loads the poster through Volley's ImageLoader and shows it in the
            // card.
            holder.thumbnail.setImageUrl(album.getNoofthumbnails(),imageLoader);
            // When there is a poster address, Glide fetches the bitmap with full disk caching. The
            // result goes to a ThumbnailTarget, not to the view.
            if(album.getNoofthumbnails() != null){
                holder.thumbnail.setVisibility(View.VISIBLE);
                Glide.with(this.context)
                        .load(album.getNoofthumbnails())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.paletteTarget = new ThumbnailTarget(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, holder));
            } else {
                Glide.clear(holder.thumbnail);
                holder.thumbnail.setVisibility(View.VISIBLE);
            }
            // The listener keeps the bound item itself rather than the position, so a tap opens
            // the item that was shown.
            holder.cardview.setOnClickListener(new AlbumClickListener(album));
        }
        class AlbumClickListener implements View.OnClickListener {

            private final AlbumShows album;
            AlbumClickListener(AlbumShows a){
                album = a;
            }

            @Override
                public void onClick(View view) {
                    String videoUrl = album.getUrls();
                    String[] urls = {
                            "https://next.json-generator.com/api/json/get/EyZ9Puu1_",
                            "https://next.json-generator.com/api/json/get/NJvy_O_1_",
                            "https://next.json-generator.com/api/json/get/Vyh7Du_JO",
                            "https://next.json-generator.com/api/json/get/E1vWvuuJO",
                            "https://next.json-generator.com/api/json/get/VJIDr6d1d",
                            "https://next.json-generator.com/api/json/get/4y5KBpOk_" };
                    // Math.random() is in [0, 1), so the index runs from 0 to 5. For example, 0.7
                    // × 6 = 4.2 gives index 4; the result never reaches 6.
                    String source = urls[(int) (Math.random() * urls.length)];
                        Intent intent = new Intent(context, Nothing.class);
                        // Title holds "urlvideo", so the media address is sent under that key and
                        // under "url" as well.
                        intent.putExtra(Title, videoUrl);
                        intent.putExtra("moviedescription",album.getMoviedescription());
                        intent.putExtra("gl",album.getTitle());
                        intent.putExtra("name",album.getName());
                        intent.putExtra("image",album.getNoofthumbnails());
                        intent.putExtra("url",album.getUrls());
                        // Sent under the key that preparealbums reads, so the opened screen loads
                        // its related row from the chosen endpoint.
                        intent.putExtra("com.example.dell.manya",source);
                        context.startActivity(intent);
                }

        }

                @Override
                public int getItemCount () {
                    // Counts whichever list the adapter currently holds: the shared list, or the
                    // copy made by setfilter.
                    return albumList.size();
                }
                class ThumbnailTarget extends SimpleTarget<Bitmap> {
                    private final MyViewHolder holder;

                    ThumbnailTarget(int width, int height, MyViewHolder holder) {
                        // Target.SIZE_ORIGINAL asks Glide for the bitmap at its full size, with no
                        // downscaling for a view.
                        super(width, height);
                        this.holder = holder;
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Tint the card background from the loaded poster
                        if (this.holder.colors != null) {
                            // Palette generates on a background thread and calls back with the
                            // result. The holder is captured, and takes the colour only while
                            // this is still its latest load.
                            Palette.from(resource).generate(new PaletteListener(this.holder));
                        }
                    }
                    class PaletteListener implements Palette.PaletteAsyncListener {

                        private final MyViewHolder holder;

                        PaletteListener(MyViewHolder holder) {
                            this.holder = holder;
                        }

                        @Override
                        public void onGenerated(Palette palette) {
                            // The comparison is against the enclosing ThumbnailTarget instance. If
                            // the card has been bound again since this load began, its
                            // paletteTarget differs, and the colour is dropped.
                            if (this.holder.paletteTarget != ThumbnailTarget.this) return;
                            // getDarkVibrantColor falls back to grey700 when the palette has no
                            // dark vibrant swatch, so the card always gets a colour.
                            this.holder.colors.setBackgroundColor(palette.getDarkVibrantColor(context.getResources().getColor(R.color.grey700)));
                        }

                    }

                }

            }
        }
