/*
 * Shows a detail screen for one title and a row of related titles. onCreate fills the views from
 * Intent extras, picks a grid or horizontal layout from a preference, and calls preparealbums,
 * which queues a Volley request for the JSON array at the "json" extra. AlbumsResponseListener
 * turns each array element into an AlbumShows1, adds it to list and hands the adapter a copy.
 * AlbumAdapter3 binds each album to a card, loads its poster, and tints the card from the poster's
 * palette through PosterTarget and PaletteListener. Tapping a card opens Nothing3, the trailer
 * button opens a web search, and the autoplay preference jumps straight to the player.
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
import android.support.v7.widget.GridLayoutManager;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields hold the views found in onCreate, the Intent extras and the shared request queue; list is
 * the activity's collection of parsed albums, and albumAdapter always shows a copy of it.
 */
public class Nothing2 extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    // The log tag is newp's simple name, not Nothing2's.
    private static String TAG = newp.class.getSimpleName();
    private RecyclerView recyclerView;
    private AlbumAdapter3 albumAdapter;
    /**
     * Replaced in onCreate before the adapter is built, so the adapter starts from that second
     * instance.
     */
    private ArrayList<AlbumShows1> list = new ArrayList<AlbumShows1>();
    TextView titleView,yearView,synopsisView,gl2,amount;
    RequestQueue queue;
    String category,name,image,json,url;
    LinearLayout behindthumbnail;
    ImageView imageView,thumbnail;
    Nothing2 myActivity;
    ArrayList<AlbumShows1> albumList = new ArrayList<AlbumShows1>();
    Context context;
    Button watch,trailerButton;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this,"com.aide.ui");

        super.onCreate(savedInstanceState);
        // Set before setContentView so the window may draw beyond the screen bounds, under the
        // system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.notes2);
        amount = (TextView) findViewById(R.id.amount);
        titleView = (TextView) findViewById(R.id.test);
        synopsisView = (TextView) findViewById(R.id.movie_synopsis);
        yearView = (TextView) findViewById(R.id.year);
        Intent intent = this.getIntent();
        // Title, description and year go straight into the text views; category, image, name, json
        // and url stay in fields, with json read again by preparealbums and url used by autoplay.
        String movieName = intent.getStringExtra("gl");
        String movieDescription = intent.getStringExtra("moviedescription");

        String movieYear = intent.getStringExtra("year");
        category = intent.getStringExtra("category");
        image = intent.getStringExtra("image");
        name = intent.getStringExtra("name");
        json = intent.getStringExtra("json");
        url = intent.getStringExtra("url");


        this.titleView.setText(movieName);
        this.synopsisView.setText(movieDescription);
        this.yearView.setText(movieYear);

        imageView = (ImageView) findViewById(R.id.ik);
        thumbnail = (ImageView) findViewById(R.id.thumbnail);
        // The "name" extra is the image URL for the large view and "image" the one for the small
        // thumbnail; Glide loads both asynchronously.
        Glide.with(this).load(name).into(imageView);
        Glide.with(this).load(image).into(thumbnail);
        behindthumbnail = (LinearLayout)findViewById(R.id.behindthumbnail);


        recyclerView = (RecyclerView) findViewById(R.id.related1);

        list = new ArrayList<AlbumShows1>();
        // The adapter first shares this list, until the first response replaces its list with a
        // copy through setfilter.
        albumAdapter = new AlbumAdapter3(this, list);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A true value shows related items in a 4-column grid. Otherwise they show in a horizontal
        // list with reverseLayout on, so the first item sits at the far end.
        if (preferences.getBoolean("horizontal", false)) {
            RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            this.recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
            this.recyclerView.setLayoutManager(linearLayoutManager);
        }


        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.albumAdapter);
        // The queue must be set before preparealbums runs, since that method adds its request to
        // it.
        this.queue = AppController.getInstance().getRequestQueue();
        this.preparealbums();
        // With readAgain false, defaults from settings.xml are written only if they were never
        // applied; the "horizontal" read above happens earlier, so on a first launch it gets its
        // own false fallback.
        PreferenceManager.setDefaultValues(this, R.xml.settings, false);

        boolean autoplay = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("autoplayrandomepisode", false);
        // When on, the player starts with the url and title extras and this screen finishes;
        // finish() returns normally, so the trailer setup below still runs.
        if (autoplay) {
            Intent playerIntent = new Intent(this, newppdkks.class);
            String videoUrl = this.url.toString();
            playerIntent.putExtra("url", videoUrl);
            playerIntent.putExtra("gl",  this.titleView.getText().toString());
            this.startActivity(playerIntent);
            this.finish();
        }
        trailerButton = (Button) findViewById(R.id.trailer);
        // The title is captured now; the provider preference is read only when the button is
        // clicked.
        trailerButton.setOnClickListener(new TrailerClickListener(movieName));

        PreferenceManager.setDefaultValues(this, R.xml.settings, false);
        boolean hidetrailer = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("hidetrailer", false);
        // INVISIBLE keeps the button's layout space, unlike GONE.
        if (hidetrailer)
        {
            trailerButton.setVisibility(View.INVISIBLE);

        }
        else
        {
            trailerButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds a GET for the JSON array at the "json" extra; Volley delivers the parsed array to
     * AlbumsResponseListener, or any failure to AlbumsErrorListener, on the main thread.
     */
    public void preparealbums() {


        String jsonUrl = this.getIntent().getStringExtra("json");
        Response.Listener<JSONArray> responseListener = new AlbumsResponseListener();
        Response.ErrorListener errorListener = new AlbumsErrorListener();
        JsonArrayRequest request = new JsonArrayRequest(jsonUrl, responseListener, errorListener);
        this.queue.add(request);
    }


    /**
     * Empty body, so a preference change that reaches this callback changes nothing on screen.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {





    }
    /**
     * Opens a trailer search for the title in the browser or any app that handles the URL.
     */
    class TrailerClickListener implements View.OnClickListener {
        TrailerClickListener(String movieName) {
            // Uri.encode with " " as the allowed set escapes everything except spaces, e.g. "Up &
            // Away" becomes "Up %26 Away".
            this.movieName = Uri.encode(movieName, " ");
        }

        @Override
        public void onClick(View view) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Nothing2.this);
            // Provider "1" is the default; any value other than "1" or "2" makes the click do
            // nothing.
            String trailerSource = preferences.getString("trailerprovider", "1");
            if (trailerSource.equals("1")) {
                String urlStr = "https://m.youtube.com/results?search_query=" + movieName;
                // The suffix is added after encoding, so its space stays raw in the string given
                // to Uri.parse.
                urlStr += " Trailer";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(urlStr));
                startActivity(intent);
            }
            else if (trailerSource.equals("2")) {
                String urlStr = "https://clipmega.com/search?q=" + movieName;
                urlStr += " Trailer";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(urlStr));
                startActivity(intent);
            }
        }

        private final String movieName;
    }
    class AlbumsErrorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Failures are only logged, and the related list stays as it was.
            VolleyLog.d(TAG, "Error: " + error.getMessage());
        }
    }
    /**
     * Binds AlbumShows1 items to album_card1 cards and holds the list it shows in its own
     * albumList field.
     */
    public class AlbumAdapter3 extends RecyclerView.Adapter<AlbumAdapter3.MyViewHolder> {
        /**
         * Assigns the adapter's own albumList, not the activity field of the same name, to a fresh
         * copy of the argument, so later changes to the caller's list do not show until the next
         * call.
         */
        public void setfilter (ArrayList<AlbumShows1> arrayList) {
            albumList = new ArrayList<>();
            albumList.addAll(arrayList);
            this.notifyDataSetChanged();

        }
        /**
         * One listener is made per bind and holds the album shown at that moment.
         */
        class CardClickListener implements View.OnClickListener {
            CardClickListener(AlbumShows1 album) {
                this.album = album;
            }
            @Override
            public void onClick(View view) {

                String videoUrl = this.album.getUrls();
                String[] sources = new String[]{"https://next.json-generator.com/api/json/get/EyZ9Puu1_","https://next.json-generator.com/api/json/get/NJvy_O_1_","https://next.json-generator.com/api/json/get/Vyh7Du_JO","https://next.json-generator.com/api/json/get/E1vWvuuJO","https://next.json-generator.com/api/json/get/VJIDr6d1d","https://next.json-generator.com/api/json/get/4y5KBpOk_"};
                // pick one of the sources at random
                int index = (int) (Math.random() * sources.length);

                String source = sources[index];
                // context is the adapter's context field, the activity passed to its constructor.
                Intent intent = new Intent(context, Nothing3.class);
                // Title holds "urlvideo", so the video URL travels under that key and again under
                // "url".
                intent.putExtra(Title, videoUrl);
                intent.putExtra("moviedescription", this.album.getMoviedescription());
                intent.putExtra("gl", this.album.getTitle());
                intent.putExtra("name", this.album.getName());
                intent.putExtra("image", this.album.getNoofthumbnails());
                intent.putExtra("url", this.album.getUrls());
                intent.putExtra("com.example.dell.manya", source);
                context.startActivity(intent);
            }

            private final AlbumShows1 album;
        }


        /**
         * Caches the card's views; only cardview, gl, thumbnail and colors are used by
         * onBindViewHolder and the palette code.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView gl, year, gl1;
            public NetworkImageView thumbnail;
            public RelativeLayout colors;
            // The latest bitmap load for this card; a palette from an earlier bind is dropped.
            PosterTarget paletteTarget;
            public CardView cardview;


            ArrayList<AlbumShows> albumList;
            private int selectedItem;
            private static final String _MX_PLAYER_PACKAGE_NAME = "com.mxtech.videoplayer.ad";
            private static final String _MX_PLAYER_CLASS_NAME = "com.mxtech.videoplayer.ad.ActivityScreen";
            private static final String _MX_PLAYER_PACKAGE_NAME_PRO = "com.mxtech.videoplayer.pro";
            private static final String _MX_PLAYER_CLASS_NAME_PRO = "com.mxtech.videoplayer.pro.ActivityScreen";
            Context context;

            public Button button;
            public MyViewHolder(View view) {
                super(view);
                albumList = new ArrayList<AlbumShows>();
                this.cardview = (CardView) view.findViewById(R.id.card_view);
                this.gl1 = (TextView) view.findViewById(R.id.movie_synosis);
                this.thumbnail = (NetworkImageView) view.findViewById(R.id.thumbnail);
                this.gl = (TextView) view.findViewById(R.id.goi);
                this.year = (TextView) view.findViewById(R.id.year);
                this.colors = (RelativeLayout) view.findViewById(R.id.colors);


                // Runs whenever a holder is created and shows the adapter's item count at that
                // moment, so the text reflects the size when the latest holder was made.
                amount.setText(String.valueOf(albumAdapter.getItemCount()));
            }
        }

        /**
         * Receives the full-size bitmap Glide decodes for a card and starts an asynchronous
         * palette extraction from it; it never puts the bitmap on a view.
         */
        class PosterTarget extends SimpleTarget<Bitmap> {
            private final MyViewHolder holder;

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // A card layout without a colors view skips palette work entirely.
                if (holder.colors != null) {
                    Palette.from(resource).generate(new PaletteListener(holder));
                }
            }

            PosterTarget(int width, int height, MyViewHolder holder) {
                super(width, height);
                this.holder = holder;
            }

            class PaletteListener implements Palette.PaletteAsyncListener {
                @Override
                public void onGenerated(Palette palette) {
                    // Compared by identity: if the holder was rebound and a newer PosterTarget
                    // stored, this palette belongs to an older album and is ignored.
                    if (holder.paletteTarget != PosterTarget.this) return;
                    // Falls back to grey700 when the palette has no dark vibrant swatch.
                    holder.colors.setBackgroundColor(palette.getDarkVibrantColor(context.getResources().getColor(R.color.grey700)));
                }

                PaletteListener(MyViewHolder holder) {

                    this.holder = holder;
                }


                private final MyViewHolder holder;
            }
        }

        private static final int EXTERNAL_STORAGE_PERMISSION_CONSTANT = 100;
        private static final int REQUEST_PERMISSION_SETTING = 101;
        public String Title = "urlvideo";
        public String Title2 = "name";
        public String Trailer = "trailer";
        private Context context;
        DownloadManager downloadManager;
        private boolean sentToSettings;
        private int selectedItem;
        ArrayList<AlbumShows1> albumList;
        String name;
        private SharedPreferences permissionStatus;

        String title;
        String trailer;
        String year;
        /**
         * albumList ends up as the passed list itself, shared with the caller; the empty list made
         * just before is discarded.
         */
        public AlbumAdapter3(Context context, ArrayList<AlbumShows1> albumList) {
            this.sentToSettings = false;
            this.albumList = new ArrayList<>();
            this.context = context;
            this.albumList = albumList;
            this.selectedItem = 0;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent,  int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_card1, parent, false);
            return new MyViewHolder(view);
        }


        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            // The name, trailer and title fields are overwritten on every bind, so they hold
            // whichever album was bound last.
            final AlbumShows1 album = this.albumList.get(position);

            name = album.getUrls();
            trailer = album.getUrls();
            title = album.getTitle();

            holder.gl.setText("" + album.getTitle());


            this.permissionStatus = this.context.getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);

            ImageLoader imageLoader = AppController.getInstance().getImageLoader();

            // The visible thumbnail comes from Volley's ImageLoader; the Glide request below
            // fetches the same URL again only to derive the card colour.
            holder.thumbnail.setImageUrl(album.getNoofthumbnails(), imageLoader);

            // Only a non-null URL starts the palette load and replaces holder.paletteTarget; the
            // target is stored before Glide can call back, so PaletteListener's identity check
            // sees it.
            if (album.getNoofthumbnails() != null) {
                holder.thumbnail.setVisibility(View.VISIBLE);

                // load the poster as a bitmap so the card background can take its palette colour
                Glide.with(this.context).load(album.getNoofthumbnails()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.paletteTarget = new PosterTarget(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL, holder));
            }

            else {

                // Cancels any Glide request tied to the thumbnail view; the view stays visible in
                // both branches.
                Glide.clear(holder.thumbnail);
                holder.thumbnail.setVisibility(View.VISIBLE);

            }



            // A fresh listener per bind ties the click to the album now at this position, not one
            // a recycled holder showed before.
            holder.cardview.setOnClickListener(new CardClickListener(album));
        }

        @Override
        public int getItemCount() {
            return this.albumList.size();
        }




    }
    /**
     * Parses the related-items array into AlbumShows1 objects and pushes them into the adapter as
     * they are read.
     */
    class AlbumsResponseListener implements Response.Listener<JSONArray> {
        @Override
        public void onResponse(JSONArray response) {
            Log.d(TAG, response.toString());
            // Each pass appends the current album, then hands the adapter a copy of the albums
            // collected so far.
            for (int i = 0; i < response.length(); i++) {
                try {
                    JSONObject item = response.getJSONObject(i);
                    // getString throws JSONException when a key is missing, so that element is
                    // skipped by the catch below, never added, and the loop goes on with the next
                    // index.
                    AlbumShows1 album = new AlbumShows1(item.getString("name"),
                            item.getString("noofsongs"),
                            item.getString("image"),
                            item.getString("urlvideo"),
                            item.getString("moviedescription"),
                            item.getString("title"));
                    list.add(album);

                    // hand the adapter a copy of the albums collected so far
                    ArrayList<AlbumShows1> filtered = new ArrayList<AlbumShows1>();
                    for (AlbumShows1 existing : list) {

                        if (existing.getTitle().toLowerCase().contains("")) {
                            filtered.add(existing);
                        }


                    }


                    // With n elements this copies 1, 2, … n albums in turn; three elements give
                    // copies of size 1, 2 and 3.
                    albumAdapter.setfilter(filtered);
                    albumAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            // Runs once after the loop, including for an empty array, where setfilter is never
            // called.
            albumAdapter.notifyDataSetChanged();
        }
    }
}
