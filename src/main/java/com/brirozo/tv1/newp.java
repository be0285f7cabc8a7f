/*
 * Shows a grid of albums downloaded as one JSON array, lets the user narrow it by search text, a
 * genre spinner or a year dialog, and opens a detail screen for a tapped card. onCreate builds the
 * views and, through initcollapsingtoolbar and preparealbums, queues a Volley request. Its
 * AlbumsResponseListener parses each object into an Album, appends it to the shared field list and
 * hands a copy to albumAdapter. list is the master copy and only that listener grows it; every
 * filter (onQueryTextChange, SpinnerSelectionListener, YearFilterListener) scans all of it and
 * passes a new subset to albumAdapter.setfilter, so the latest filter replaces the previous one
 * rather than narrowing it. AlbumAdapter1 binds each card, loading the thumbnail through Volley
 * for display and through Glide for a palette that tints the card, and AlbumShowsAdapter1 repeats
 * that pattern for AlbumShows items. Back presses close an open navigation drawer first, and
 * otherwise a second press within PERIOD is needed to leave.
 */
package com.brirozo.tv1;

import adrt.ADRTLogCatReader;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import com.loveplusplus.update.UpdateChecker;
import com.brirozo.tv1.Settings.Settings;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for search text and for drawer items: onCreateOptionsMenu
 * registers it with the SearchView and onCreate registers it with the NavigationView, so both
 * callbacks run on the main thread against the same list and albumAdapter.
 */
public class newp extends AppCompatActivity
        implements SearchView.OnQueryTextListener,NavigationView.OnNavigationItemSelectedListener {
    private TextView mErrorDisplay;
    private ProgressBar mProgressBar;
    private RecyclerView recyclerView;
    private AlbumAdapter1 albumAdapter;
    /**
     * Master list of every album parsed so far. onCreate swaps in a fresh empty list before
     * building the adapter, onResponse is the only place that adds to it, and the filters only
     * read it, so it always holds the unfiltered data.
     */
    private ArrayList<Album> list = new ArrayList<>();
    private SearchView searchView;
    /**
     * Milliseconds allowed between two back presses for the second one to close the screen; it is
     * compared with KeyEvent times, which all come from the same uptime clock.
     */
    private static final int PERIOD = 2000;
    private static String TAG = newp.class.getSimpleName();
    /**
     * Volley queue taken from AppController in initcollapsingtoolbar; preparealbums reads it, so
     * it must be assigned before any request is queued.
     */
    RequestQueue queue;
    Intent intent;
    /**
     * Event time of the last back press that showed the exit toast. It starts at 0, so the very
     * first press is measured against 0 and always shows the toast.
     */
    private long lastPressedTime;
    Spinner mySpinner;
    Toolbar mytoolbar;
    Spinner spinner;
    String SpinnerValue;
    String[] SPINNERVALUES = {"ANDROID", "PHP", "BLOGGER"};
    Button GOTO;
    /**
     * Views are looked up in activity_main1 only after setContentView, so no findViewById call may
     * move above it; the first-run block before it touches only preferences and starting another
     * screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this, "com.aide.ui");
        SharedPreferences wmbPreference = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
// The flag is read before it is written below, so it is true only on the first onCreate after
// install or after app data is cleared; the default of true covers the missing key on that first
// run.
boolean isFirstRun = wmbPreference.getBoolean("isFirstRun", true);
if (isFirstRun)
{
  // Starts the ActivityName screen on top of this one, while this activity still completes its own
  // setup underneath.
  startActivity(new Intent(newp.this, ActivityName.class));
  Toast.makeText(this,"First Run",Toast.LENGTH_LONG).show();
}
// The flag is written as false on every launch, not only on the first; commit writes
// synchronously, so the value is stored before the rest of onCreate runs.
SharedPreferences.Editor editor = getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit();
editor.putBoolean("isFirstRun", false);
editor.commit();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        // Checked once at startup. If no network is connected the empty-state text and image
        // become visible, but the album request below is still sent; a failed request shows the
        // same two views from AlbumsErrorListener.
        if(!isConnectedToInternet()){
            TextView noInternet=(TextView)findViewById(R.id.nointernettext);
            ImageView noInternetimg=(ImageView)findViewById(R.id.nointernet);
            noInternet.setVisibility(View.VISIBLE);
            noInternetimg.setVisibility(View.VISIBLE);
        }
       Spinner spinner=(Spinner) findViewById(R.id.spinner);
        // Create ArrayAdapter using the category list.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(newp.this,R.array.categories,android.R.layout.simple_spinner_dropdown_item);
        // Specify the layout to use when the list of choices appears.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The initial selection is set before the listener is attached, so that call cannot reach
        // SpinnerSelectionListener. The listener keeps the spinner so it can read the chosen item
        // later.
        spinner.setAdapter(adapter);
        spinner.setSelection(0,false);
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(spinner));
        Window window = getWindow();
        // Clearing translucent status and requesting system bar backgrounds are both needed for
        // setStatusBarColor to take effect; the colour string is parsed as ARGB.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#ff212121"));
        // With readAgain false the XML defaults are written only once, so later user changes are
        // kept. It runs before the checkupdate read, so that read finds the stored default rather
        // than relying only on the inline fallback.
        PreferenceManager.setDefaultValues(this, R.xml.settings, false);

        // The update check runs on every onCreate unless the user has switched the checkupdate
        // setting off.
        if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("checkupdate", true)){
            UpdateChecker.checkForDialog(this);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarnewp);
        setSupportActionBar(toolbar);

        // The title is hidden and the bar is painted with the primary colour. The drawer toggle
        // created at the end of onCreate supplies the navigation icon.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        // Called before recyclerView and albumAdapter exist. This works because Volley posts
        // responses to the main thread, so onResponse cannot run until onCreate has returned and
        // the adapter is in place.
        initcollapsingtoolbar();


        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // The adapter first holds this same list object. Its first setfilter call swaps in a
        // private copy, and from then on the two lists are separate.
        list = new ArrayList<>();
        albumAdapter = new AlbumAdapter1(this, list);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Marks the movies entry as checked, since this screen is the movies list.
        navigationView.setCheckedItem(R.id.movies);
        // Fifteen columns with a 1 dp gap and outer edges included; GridSpacingitemdecoration
        // explains how each gap is split between neighbours.
        recyclerView.addItemDecoration(new GridSpacingitemdecoration(15, dpToPx(1), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(albumAdapter);
        // With nested scrolling off, scrolling the grid does not drive the app bar, which
        // initcollapsingtoolbar has already collapsed.
        recyclerView.setNestedScrollingEnabled(false);
       


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation button to the drawer. syncState after
        // registering draws the indicator in the state that matches whether the drawer is
        // currently open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar,R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

    }

    /**
     * An open drawer absorbs the back press and is closed. Only when the drawer is already closed
     * does the default behaviour finish the activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        else{
            super.onBackPressed();
        }
    }

    /**
     * Collapses the app bar and starts loading the albums
     */
    private void initcollapsingtoolbar() {
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar2);
        // Collapses the bar at start, so the grid is visible without first scrolling the header
        // away.
        appBarLayout.setExpanded(false);

        // The queue is stored before preparealbums, which adds its request to it.
        queue = AppController.getInstance().getRequestQueue();
        preparealbums();

    }

    /**
     * Queues one GET for a JSON array at a fixed endpoint and returns at once; results arrive
     * later in AlbumsResponseListener or AlbumsErrorListener. Calling it again appends another
     * full set of albums to list, because onResponse never clears it.
     */
    public void preparealbums() {
        String url = "https://jsonblob.com/api/jsonBlob/90647a5a-3a06-11ea-a91b-f5fa38172e91";

        JsonArrayRequest req = new JsonArrayRequest(url,
                new AlbumsResponseListener(), new AlbumsErrorListener());

        queue.add(req);


    }
    /**
     * Receives the parsed array on the main thread and turns each element into an Album.
     */
    private class AlbumsResponseListener implements Response.Listener<JSONArray> {

        @Override
        public void onResponse(JSONArray response) {
            Log.d(TAG, response.toString());

            // Each element needs all nine string keys. getString throws JSONException when a key
            // is missing, and the catch inside the loop skips only that element. For example, with
            // three elements where the second lacks "title", the first and third are still added.
            for (int i = 0; i < response.length(); i++) {
                try {

                    JSONObject movie = response.getJSONObject(i);

                    // Arguments follow the constructor order name, noofsongs, category, runtime,
                    // directors, image, urlvideo, moviedescription, title. All of them are
                    // strings, so swapping two keys here still compiles and only puts a field in
                    // the wrong slot.
                    Album a = new Album(movie.getString("name"), movie.getString("noofsongs"),movie.getString("category"),movie.getString("runtime"),movie.getString("directors"),movie.getString("image"),movie.getString("urlvideo"),movie.getString("moviedescription"),movie.getString("title"));
                    list.add(a);
                    // After every added album, the whole of list is run again through the title
                    // loop and the result is passed to setfilter. The adapter's copy is therefore
                    // rebuilt once per parsed element rather than once per response, and any
                    // search, spinner or year filter set before the response arrived is replaced.
                    ArrayList<Album> filteredmodelList=new ArrayList<>();
                    for (Album per : list) {
                        final String text =(per.getTitle()).toLowerCase();
                        if (text.contains("")) {
                            filteredmodelList.add(per);
                        }
                    }

                    albumAdapter.setfilter(filteredmodelList);

                    albumAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // notify data changes to list adapater


            albumAdapter.notifyDataSetChanged();
        }

        private void hidePDialog() {

        }
    }

    /**
     * Any Volley failure, whether no connection, a timeout, a server error or a body that does not
     * parse as a JSON array, reveals the no-internet views whatever the real cause. A null error
     * message is logged as the text "null".
     */
    private class AlbumsErrorListener implements Response.ErrorListener {

        @Override
        public void onErrorResponse(VolleyError error) {
            VolleyLog.d(TAG, "Error: " + error.getMessage());
            TextView noInternet=(TextView)findViewById(R.id.nointernettext);
            ImageView noInternetimg=(ImageView)findViewById(R.id.nointernet);
            noInternet.setVisibility(View.VISIBLE);
            noInternetimg.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Filtering already happens on every keystroke in onQueryTextChange, so submit only redraws.
     * Returning false lets the SearchView carry out its own submit handling.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        albumAdapter.notifyDataSetChanged();
        return false;
    }

    /**
     * Chooses the field to search from the searchpriority setting, default "1": 1 searches titles,
     * 2 runtimes, 3 categories. Any other stored value leaves the grid unchanged. Every branch
     * scans the full list and not the grid's current contents, and true tells the SearchView the
     * change was handled.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String search = sharedPreferences.getString("searchpriority", "1");
        if (search.equals("1")) {


            // Both sides are lowercased, so a title search ignores case. The query "Bat" becomes
            // "bat" and matches a title "The Batman" through "the batman".
            query = query.toLowerCase();
            ArrayList<Album> filteredmodelList = new ArrayList<>();
            for (Album album : list) {
                final String text = (album.getTitle()).toLowerCase();
                if (text.contains(query)) {
                    filteredmodelList.add(album);
                }


            }
            albumAdapter.setfilter(filteredmodelList);
            albumAdapter.notifyDataSetChanged();

            return true;
        } else if (search.equals("2")) {

            ArrayList<Album> filteredmodelList = new ArrayList<>();
            for (Album album : list) {
                final String text = album.getRuntime().toLowerCase();
                if (text.contains(query)) {
                    filteredmodelList.add(album);
                }

                ;
            }
            albumAdapter.setfilter(filteredmodelList);

            albumAdapter.notifyDataSetChanged();

            return true;
        } else if (search.equals("3")) {
            // Neither side is lowercased in the category branch, so it is case-sensitive: "Drama"
            // matches a category "Crime, Drama", but "drama" does not.
            ArrayList<Album> filteredmodelList = new ArrayList<>();
            for (Album album : list) {
                final String text = (album.getCategory()).toString();
                if (text.contains(query)) {
                    filteredmodelList.add(album);
                }
                ;
            }
            albumAdapter.setfilter(filteredmodelList);

            albumAdapter.notifyDataSetChanged();

            return true;

        } else {
            // Unknown setting values still report the change as handled and leave the adapter as
            // it was.
            return true;
        }
    }


    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class GridSpacingitemdecoration extends RecyclerView.ItemDecoration {
        /**
         * Number of columns the offsets assume. Every item is treated as one span wide and laid
         * out in adapter order.
         */
        private int spancount;
        /**
         * Gap in pixels; onCreate passes dpToPx(1).
         */
        private int spacing;
        /**
         * Chooses whether the outer edges of the grid also get a gap, which selects one of the two
         * formulas in getItemOffsets.
         */
        private boolean includeedge;

        public GridSpacingitemdecoration(int spancount, int spacing, boolean includeedge) {
            this.spacing = spacing;
            this.includeedge = includeedge;
            this.spancount = spancount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column comes from the adapter position alone. For example, position 17 with
            // spancount 15 is column 2 of the second row.
            int position = parent.getChildAdapterPosition(view);// item position
            int column = position % spancount;
            if (includeedge) {
                // Left and right are shares of one spacing. The right share of column c and the
                // left share of column c+1 both use the same truncated (c+1)*spacing/spancount, so
                // together they make exactly one spacing. With spacing 3: column 0 gets left 3 and
                // right 0 (3/15 truncates to 0), and column 14 gets left 3 - 42/15 = 1 and right
                // 45/15 = 3.
                outRect.left = spacing - column * spacing / spancount;
                outRect.right = (column + 1) * spacing / spancount;

                // Only the first row gets a top gap. Later rows are separated by the bottom gap of
                // the row above them.
                if (position < spancount) {// top edge
                    outRect.top = spacing;
                }

                outRect.bottom = spacing;// bottom edge
            } else {
                // Without edges, the outer columns get no margin on their outer side: column 0 has
                // left 0, and the last column has right spacing - spacing = 0. Rows after the
                // first take a top gap instead of a bottom one.
                outRect.left = column * spacing / spancount;
                outRect.right = spacing - (column + 1) * spacing / spancount;
                if (position >= spancount) {
                    outRect.top = spacing;
                }
            }
        }
    }

    /**
     * Converts using the display density and rounds to the nearest pixel: 1 dp at density 2.625
     * gives 2.625, rounded to 3 px, and at density 0.75 it gives 1 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Inflates the menu and points the search action's view at this activity; returning true shows
     * the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        SearchView search = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        search.setOnQueryTextListener(this);
        return true;
    }

    /**
     * The settings item opens Settings, and the sort item opens the year dialog. The super result
     * is always returned, so the item is not reported as consumed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.settings) {
            startActivity(new Intent(this, Settings.class));
        } else if (id == R.id.sort) {
            // The ContextThemeWrapper applies AlertDialogCustom to the dialog only, without
            // changing the activity's theme.
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
            builder.setTitle("Year Filter");
            builder.setPositiveButton("OK", new OkClickListener());
            builder.setNegativeButton("CANCEL", new CancelClickListener());
            // There are 32 entries. Index 0 is "No Filter", and index k from 1 to 31 is the year
            // 2021 - k, which the switch in YearFilterListener mirrors case by case. Adding,
            // removing or reordering a year here needs the same change there. Tapping an entry
            // closes the dialog and passes its index.
            String[] years = {"No Filter","2020","2019","2018","2017","2016","2015","2014","2013","2012","2011","2010","2009","2008","2007","2006","2005","2004","2003","2002","2001","2000","1999","1998","1997","1996","1995","1994","1993","1992","1991","1990"};
            builder.setItems(years, new YearFilterListener());
            builder.create().show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each branch only starts or finishes something. The drawer is closed afterwards in every
     * case, and returning true marks the tapped item as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.movies) {
            // Starts this same activity class again through a new intent; how it stacks with the
            // current instance depends on its launch mode.
            startActivity(new Intent(this, newp.class));
        } else if (id == R.id.tvshows) {
            startActivity(new Intent(this, newp2.class));
        } else if (id == R.id.settings) {
            startActivity(new Intent(this, Settings.class));
        } else if (id == R.id.share) {
            // Shares a plain-text message through the system chooser, which shows the given title
            // above the list of apps.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hello ");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share App using"));
        } else if (id == R.id.exit) {
            // finish closes only this activity, and the drawer close below still runs on the
            // finishing instance.
            finish();
        } else if (id == R.id.nitro) {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher entry, and that case is reported with a toast.
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.crdevelopercr.nitrotv");
            if (launchIntent != null) {
                startActivity(launchIntent);
            } else {
                Toast.makeText(this, "You Dont Have Nitro TV Installed", Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.update) {
            UpdateChecker.checkForDialog(this);
        } else {
            // Reached for any drawer item id not matched above.
            Toast.makeText(this, "You Already Have The Latest", Toast.LENGTH_LONG).show();
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Returns true if any network the system lists is in the CONNECTED state, and false when the
     * service or its list is missing. It only checks for a connected network; it does not test
     * whether any server can actually be reached.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Back has to be pressed twice within PERIOD to leave the screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // An open drawer is left to onBackPressed, which closes it when the key comes up.
            if (((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
                return super.onKeyDown(keyCode, event);
            }
            // A second back press within PERIOD of the one that showed the toast finishes the
            // activity. Example: a press with down time 10000 ms against lastPressedTime 0 shows
            // the toast and stores 10000. A press at 11500 gives 1500 < 2000 and finishes; one at
            // 12500 gives 2500 instead, shows the toast again and starts a new window.
            switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    if (event.getDownTime() - lastPressedTime < PERIOD) {
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "Press again to exit.", Toast.LENGTH_SHORT).show();
                        // For a fresh ACTION_DOWN the event time equals the down time, so this
                        // stores the moment the two-second window begins.
                        lastPressedTime = event.getEventTime();
                    }
                    // Returning true consumes the press without calling super, so the activity
                    // never starts tracking the key and onBackPressed is not triggered by this
                    // press.
                    return true;
            }
        }
        // Keys other than back, and back events that are not ACTION_DOWN, are reported as
        // unhandled without calling super.onKeyDown.
        return false;
    }

    /**
     * Albums grid view adapter
     */
    public class AlbumAdapter1 extends RecyclerView.Adapter<AlbumAdapter1.MyViewHolder>{
        /**
         * Scratch fields overwritten on every bind with the values of the album bound most
         * recently; they do not describe any particular visible card.
         */
        String name,title,year,category,trailer;
        private Context context;
        /**
         * Intent extra key under which the click listener passes the album's video URL.
         */
        public  String Title="urlvideo";
        public String Title2="name";
        public String Trailer="trailer";
        private int selectedItem;


        /**
         * The adapter's own display list. The constructor stores the caller's list, and setfilter
         * replaces it with a copy, so after the first filter the activity's list and this one are
         * separate objects.
         */
        ArrayList<Album> albumList= new ArrayList<>();


        /**
         * Looks up a card's views once per inflated layout, so binding needs no further
         * findViewById calls.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            private static final String _MX_PLAYER_CLASS_NAME="com.mxtech.videoplayer.ad.ActivityScreen";
            private static final String _MX_PLAYER_CLASS_NAME_PRO="com.mxtech.videoplayer.pro.ActivityScreen";
            private static final String _MX_PLAYER_PACKAGE_NAME="com.mxtech.videoplayer.ad";
            private static final String  _MX_PLAYER_PACKAGE_NAME_PRO="com.mxtech.videoplayer.pro";
            Context context;
            private int selectedItem;
            public TextView gl,category,runtime;
           public Button button;
            public NetworkImageView thumbnail;
            public LinearLayout colors;
            // The latest bitmap load for this card; a palette from an earlier bind is dropped.
            AlbumImageTarget paletteTarget;
            ArrayList<Album> albumList= new ArrayList<>();
            public CardView cardview;
            String[]name={"7.0","7.1","7.2","7.3","7.4","7.5","7.6","7.7","7.8","7.9","8.0","8.1","8.2","8.3","8.4","8.5","8.6","8.7","8.8","8.9","9.0","9.1","9.2","9.3","9.4","9.5","9.6","9.7","9.8","9.9","10.0"};

            public MyViewHolder(View view) {
                super(view);
                cardview = (CardView) view.findViewById(R.id.card_view);
                thumbnail = (NetworkImageView) view.findViewById(R.id.thumbnail);
                gl = (TextView) view.findViewById(R.id.goi);
                category = (TextView) view.findViewById(R.id.category);
                runtime = (TextView) view.findViewById(R.id.runtime);
                // findViewById returns null when the layout lacks the id. onResourceReady checks
                // colors for null before building a palette.
                colors = (LinearLayout) view.findViewById(R.id.colors);


            }


        }
       /**
        * Keeps the passed list itself, not a copy, so until setfilter is first called, changes to
        * that list appear at the next notify.
        */
       public AlbumAdapter1(Context context, ArrayList<Album> albumList) {
            this.context = context;
            this.albumList = albumList;
            selectedItem = 0;


        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because RecyclerView adds the view itself; the parent is still
            // passed so the layout's params are resolved against it.
            final View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.album_card, parent, false);



            return new MyViewHolder(itemView);

        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            Album album = albumList.get(position);
            name = album.getUrls();
            trailer=album.getUrls();
            title=album.getTitle();
            year=album.getYear();
            category=album.getCategory();
            PreferenceManager.setDefaultValues(context, R.xml.settings, false);

            // The fade runs unless the lowprofile setting is on, and only on API levels above 21.
            // It restarts on every bind, including when a card is rebound while scrolling.
            if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("lowprofile", false) && Build.VERSION.SDK_INT > 21) {
            setFadeAnimation(holder.thumbnail);

        }
            // Concatenating with "" turns a null field into the text "null" instead of throwing.
            holder.category.setText("" + album.getCategory());
            holder.runtime.setText("" + album.getRuntime());
         holder.gl.setText("" + album.getTitle());


            permissionStatus = context.getSharedPreferences("permissionStatus",MODE_PRIVATE);
            ImageLoader imageLoader = AppController.getInstance().getImageLoader();

            // The same image URL is loaded twice: NetworkImageView shows it, while Glide decodes a
            // separate bitmap that is used only for palette colours.
            holder.thumbnail.setImageUrl(album.getNoofthumbnails(), imageLoader);
            // Integer.MIN_VALUE for both sizes is Glide's SIZE_ORIGINAL, so the bitmap is decoded
            // at full size. The new target is assigned to the holder inside the into() argument,
            // which means before Glide starts the request.
            Glide.with(context).load(album.getNoofthumbnails())
                    .asBitmap()
                    .placeholder(R.drawable.noimage)
                    .error(R.drawable.egg_error)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE )
                    .into(holder.paletteTarget = new AlbumImageTarget(Integer.MIN_VALUE, Integer.MIN_VALUE, holder));



            // The listener captures this album, so a click opens the item that was bound to the
            // card at bind time.
            holder.cardview.setOnClickListener(new AlbumItemClickListener(album));


        }


        /**
         * Fades the view from fully transparent to opaque over FADE_DURATION, 1000 ms.
         */
        private void setFadeAnimation(View view) {
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(FADE_DURATION);
            view.startAnimation(anim);
        }

        @Override
        public int getItemCount() {
            // Counts the adapter's own list, which after setfilter is the filtered copy and not
            // the activity's list.
            return albumList.size();
        }



        /**
         * Copies the given items into a new list, so later changes to the caller's list, such as
         * list growing in onResponse, do not reach the grid until the next setfilter. It already
         * calls notifyDataSetChanged itself. Passing an empty list clears the grid.
         */
        public void setfilter( ArrayList<Album> albumList){
            this.albumList=new ArrayList<>();
            this.albumList.addAll(albumList);
            notifyDataSetChanged();

        }
        DownloadManager downloadManager;
        private static final int EXTERNAL_STORAGE_PERMISSION_CONSTANT = 100;
        private static final int REQUEST_PERMISSION_SETTING = 101;
        private SharedPreferences permissionStatus;
        private boolean sentToSettings = false;
        /**
         * Length in milliseconds of the thumbnail fade.
         */
        private static   final  int FADE_DURATION=1000;
        /**
         * Glide target that receives the decoded bitmap for one holder and turns it into card
         * colours; it displays nothing itself.
         */
        class AlbumImageTarget extends SimpleTarget<Bitmap> {
            private final MyViewHolder holder;

            AlbumImageTarget(int width, int height, MyViewHolder holder) {
                super(width, height);
                this.holder = holder;
            }

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (holder.colors != null) {
                    // Palette.generate computes in the background and reports back in onGenerated,
                    // so the holder may have been rebound to another album by the time the colours
                    // arrive.
                    Palette.from(resource).generate(new PaletteColorListener(holder));
            }}
            class PaletteColorListener implements Palette.PaletteAsyncListener {
                private final MyViewHolder holder;

                PaletteColorListener(MyViewHolder holder) {
                    this.holder = holder;

                }

                @Override
                public void onGenerated(Palette palette) {
                    // Compares by reference the holder's current target with the target that
                    // started this palette. If a newer bind replaced it while the palette was
                    // being computed, this result belongs to an earlier album and is dropped.
                    if (holder.paletteTarget != AlbumImageTarget.this) return;
                    // Uses the dark muted swatch, and falls back to theme_primary when the palette
                    // has none.
                    holder.colors.setBackgroundColor(palette.getDarkMutedColor(context.getResources().getColor(R.color.theme_primary)));



                }
                private void applyColors(  Palette.Swatch swatch) {

                    if (swatch != null) {
                        // Set the background color of a layout based on the swatch color
                        holder.colors.setBackgroundColor(swatch.getRgb());
                        // Update the title TextView with the proper text color
                        holder.gl.setTextColor(swatch.getBodyTextColor());
                        // Update the runtime TextView with the proper text color
                        holder.runtime.setTextColor(swatch.getTitleTextColor());}}}



        }

        /**
         * Opens the detail screen for the album captured when the card was bound.
         */
        class AlbumItemClickListener implements View.OnClickListener {
            private final Album album;

            AlbumItemClickListener(Album album) {
                this.album = album;
            }

            @Override
            public void onClick(View v) {
                String urlvideo=album.getUrls();
                {

                    {

                        // context is the Activity given to the adapter, so starting Nothing needs
                        // no FLAG_ACTIVITY_NEW_TASK. The video URL goes under the Title key
                        // ("urlvideo") and again under "url".
                        Intent i=new Intent(context, Nothing.class);
                        i.putExtra(Title,urlvideo);
                        i.putExtra("directors",album.getDirectors());
                        i.putExtra("runtime",album.getRuntime());
                        i.putExtra("moviedescription",album.getMoviedescription());
                        i.putExtra("gl",album.getTitle());
                        i.putExtra("category",album.getCategory());
                        i.putExtra("directors",album.getDirectors());
                        i.putExtra("name",album.getName());

                        i.putExtra("image",album.getNoofthumbnails());
                        i.putExtra("url",album.getUrls());
                        // The same fixed address goes under this key for every album, unlike the
                        // per-album extras above.
                        i.putExtra("com.example.dell.manya","https://jsonblob.com/api/jsonBlob/0fa5ba67-3a08-11ea-a91b-d1b158b5baeb");
                        context.startActivity(i);
                    }

                }}


        }
    }


    /**
     * Cancel only dismisses the dialog. The year filter is applied by tapping a year, never by
     * either button.
     */
    class CancelClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    /**
     * OK also just cancels the dialog, exactly like CancelClickListener.
     */
    class OkClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.cancel();
        }
    }

    /**
     * Maps the tapped index from the years array to a year string and keeps the albums whose
     * lowercased title contains it, replacing whatever filter was active. This is a plain
     * substring test on the title, so albums whose titles do not contain the year never match,
     * even if they come from that year.
     */
    class YearFilterListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                // Index 0 is "No Filter"; it rebuilds the adapter from list using the same title
                // loop as the year cases.
                case 0:
                    ArrayList<Album> filteredmodelList0 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("")) {
                            filteredmodelList0.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList0);
                    albumAdapter.notifyDataSetChanged();
                    break;

                // Index 1 is "2020". Each following case k searches for the year 2021 - k, down to
                // case 31.
                case 1:
                    ArrayList<Album> filteredmodelList1 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("2020")) {
                            filteredmodelList1.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList1);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 2:
                    ArrayList<Album> filteredmodelList2 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("2019")) {
                            filteredmodelList2.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList2);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 3:
                    ArrayList<Album> filteredmodelList3 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("2018")) {
                            filteredmodelList3.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList3);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 4:
                    ArrayList<Album> filteredmodelList4 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("2017")) {
                            filteredmodelList4.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList4);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 5:
                    ArrayList<Album> filteredmodelList5 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("2016")) {
                            filteredmodelList5.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList5);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 6:
                    ArrayList<Album> filteredmodelList6 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("2015")) {
                            filteredmodelList6.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList6);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 7:
                    ArrayList<Album> filteredmodelList7 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("2014")) {
                            filteredmodelList7.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList7);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 8:
                    ArrayList<Album> filteredmodelList8 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("2013")) {
                            filteredmodelList8.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList8);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 9:
                    ArrayList<Album> filteredmodelList9 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("2012")) {
                            filteredmodelList9.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList9);
                    albumAdapter.notifyDataSetChanged();
                    break;

                // Case 10 checks 2021 - 10 = 2011, matching the eleventh entry of the years array.
                case 10:
                    ArrayList<Album> filteredmodelList10 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("2011")) {
                            filteredmodelList10.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList10);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 11:
                    ArrayList<Album> filteredmodelList11 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("2010")) {
                            filteredmodelList11.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList11);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 12:
                    ArrayList<Album> filteredmodelList12 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("2009")) {
                            filteredmodelList12.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList12);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 13:
                    ArrayList<Album> filteredmodelList13 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("2008")) {
                            filteredmodelList13.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList13);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 14:
                    ArrayList<Album> filteredmodelList14 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("2007")) {
                            filteredmodelList14.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList14);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 15:
                    ArrayList<Album> filteredmodelList15 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("2006")) {
                            filteredmodelList15.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList15);
                    albumAdapter.notifyDataSetChanged();
                    break;

                // Case 16 checks 2021 - 16 = 2005.
                case 16:
                    ArrayList<Album> filteredmodelList16 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("2005")) {
                            filteredmodelList16.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList16);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 17:
                    ArrayList<Album> filteredmodelList17 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("2004")) {
                            filteredmodelList17.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList17);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 18:
                    ArrayList<Album> filteredmodelList18 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("2003")) {
                            filteredmodelList18.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList18);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 19:
                    ArrayList<Album> filteredmodelList19 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("2002")) {
                            filteredmodelList19.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList19);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 20:
                    ArrayList<Album> filteredmodelList20 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("2001")) {
                            filteredmodelList20.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList20);
                    albumAdapter.notifyDataSetChanged();
                    break;

                // Case 21 checks 2021 - 21 = 2000; digits-only years need no lowercasing, so the
                // toLowerCase call does not affect the match.
                case 21:
                    ArrayList<Album> filteredmodelList21 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("2000")) {
                            filteredmodelList21.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList21);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 22:
                    ArrayList<Album> filteredmodelList22 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("1999")) {
                            filteredmodelList22.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList22);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 23:
                    ArrayList<Album> filteredmodelList23 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("1998")) {
                            filteredmodelList23.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList23);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 24:
                    ArrayList<Album> filteredmodelList24 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("1997")) {
                            filteredmodelList24.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList24);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 25:
                    ArrayList<Album> filteredmodelList25 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("1996")) {
                            filteredmodelList25.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList25);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 26:
                    ArrayList<Album> filteredmodelList26 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("1995")) {
                            filteredmodelList26.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList26);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 27:
                    ArrayList<Album> filteredmodelList27 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("1994")) {
                            filteredmodelList27.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList27);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 28:
                    ArrayList<Album> filteredmodelList28 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("1993")) {
                            filteredmodelList28.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList28);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 29:
                    ArrayList<Album> filteredmodelList29 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("1992")) {
                            filteredmodelList29.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList29);
                    albumAdapter.notifyDataSetChanged();
                    break;

                case 30:
                    ArrayList<Album> filteredmodelList30 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("1991")) {
                            filteredmodelList30.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList30);
                    albumAdapter.notifyDataSetChanged();
                    break;

                // Index 31 is "1990", the last of the 32 entries. An index with no case leaves the
                // grid unchanged.
                case 31:
                    ArrayList<Album> filteredmodelList31 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("1990")) {
                            filteredmodelList31.add(a);
                        }

                    }
                    albumAdapter.setfilter(filteredmodelList31);
                    albumAdapter.notifyDataSetChanged();
                    break;

            }
        }
    }

    /**
     * Follows the same pattern as AlbumAdapter1 but for AlbumShows items: it uses the
     * album_card_shows layout, shows a year instead of a runtime, tints an extra tv view from the
     * palette, and opens Nothing2 on click.
     */
    public class AlbumShowsAdapter1 extends RecyclerView.Adapter<AlbumShowsAdapter1.MyViewHolder> {
        /**
         * Scratch fields rewritten on every bind, as in AlbumAdapter1.
         */
        String name,title,year,category,trailer;
        private Context context;
        public  String Title="urlvideo";
        public String Title2="name";
        public String Trailer="trailer";
        private int selectedItem;
        DownloadManager downloadManager;
        ArrayList<AlbumShows> albumList= new ArrayList<>();


        /**
         * Holds the card views; year and tv take the place of AlbumAdapter1's runtime view.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            private static final String _MX_PLAYER_CLASS_NAME="com.mxtech.videoplayer.ad.ActivityScreen";
            private static final String _MX_PLAYER_CLASS_NAME_PRO="com.mxtech.videoplayer.pro.ActivityScreen";
            private static final String _MX_PLAYER_PACKAGE_NAME="com.mxtech.videoplayer.ad";
            private static final String  _MX_PLAYER_PACKAGE_NAME_PRO="com.mxtech.videoplayer.pro";
            Context context;
            private int selectedItem;
            public TextView gl,category,year,tv;
            public Button button;
            public NetworkImageView thumbnail;
            public LinearLayout colors;
            ArrayList<AlbumShows> albumList= new ArrayList<>();
            public CardView cardview;
            String[]name={"7.0","7.1","7.2","7.3","7.4","7.5","7.6","7.7","7.8","7.9","8.0","8.1","8.2","8.3","8.4","8.5","8.6","8.7","8.8","8.9","9.0","9.1","9.2","9.3","9.4","9.5","9.6","9.7","9.8","9.9","10.0"};

            public MyViewHolder(View view) {
                super(view);
                cardview = (CardView) view.findViewById(R.id.card_view);
                tv=(TextView) view.findViewById(R.id.tv);
                thumbnail = (NetworkImageView) view.findViewById(R.id.thumbnail);
                gl = (TextView) view.findViewById(R.id.goi);
                category = (TextView) view.findViewById(R.id.category);
                year = (TextView) view.findViewById(R.id.year);
                colors = (LinearLayout) view.findViewById(R.id.colors);


            }


        }
        /**
         * Stores the caller's list itself; setfilter later swaps in a copy.
         */
        public AlbumShowsAdapter1(Context context, ArrayList<AlbumShows> albumList) {
            this.context = context;
            this.albumList = albumList;
            selectedItem = 0;


        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            final View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.album_card_shows, parent, false);



            return new MyViewHolder(itemView);

        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            // Same binding steps as AlbumAdapter1: fade unless lowprofile is set and the API level
            // is above 21, text that tolerates nulls through concatenation, Volley for the visible
            // thumbnail and Glide for a full-size palette bitmap.
            AlbumShows albumShows = albumList.get(position);
            name=albumShows.getUrls();
            trailer=albumShows.getUrls();
            title=albumShows.getTitle();
            year=albumShows.getYear();
            category=albumShows.getCategory();
            PreferenceManager.setDefaultValues(context, R.xml.settings, false);

            if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("lowprofile", false) && Build.VERSION.SDK_INT > 21) {
                setFadeAnimation(holder.thumbnail);

            }
            holder.category.setText("" + albumShows.getCategory());
            holder.year.setText("" + albumShows.getYear());
            holder.gl.setText("" + albumShows.getTitle());


            permissionStatus = context.getSharedPreferences("permissionStatus",MODE_PRIVATE);
            ImageLoader imageLoader = AppController.getInstance().getImageLoader();

            holder.thumbnail.setImageUrl(albumShows.getNoofthumbnails(), imageLoader);
            // DiskCacheStrategy.ALL keeps both the source image and the decoded result on disk,
            // whereas AlbumAdapter1 caches only the source. No placeholder or error drawable is
            // set for this load.
            Glide.with(context).load(albumShows.getNoofthumbnails())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL )
                    .into(new AlbumShowImageTarget(Integer.MIN_VALUE, Integer.MIN_VALUE, holder));

            // The click captures the AlbumShows item bound here.
            holder.cardview.setOnClickListener(new AlbumShowItemClickListener(albumShows));

        }


        private void setFadeAnimation(View view) {
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(FADE_DURATION);
            view.startAnimation(anim);
        }

        @Override
        public int getItemCount() {
            return albumList.size();
        }



        /**
         * Same copying behaviour as AlbumAdapter1.setfilter, for AlbumShows items.
         */
        public void setfilter( ArrayList<AlbumShows> albumList){
            this.albumList=new ArrayList<>();
            this.albumList.addAll(albumList);
            notifyDataSetChanged();

        }
        private static final int EXTERNAL_STORAGE_PERMISSION_CONSTANT = 100;
        private static final int REQUEST_PERMISSION_SETTING = 101;
        private SharedPreferences permissionStatus;
        private boolean sentToSettings = false;
        private static   final  int FADE_DURATION=1000;
        /**
         * Glide target that passes the decoded bitmap to a palette listener for one holder.
         */
        class AlbumShowImageTarget extends SimpleTarget<Bitmap> {
            private final MyViewHolder holder;

            AlbumShowImageTarget(int width, int height, MyViewHolder holder) {
                super(width, height);
                this.holder = holder;
            }

            @Override
            public void onResourceReady(final Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                // Palette work is skipped when the layout has no colors view.
                if (holder.colors != null) {
                Palette.from(bitmap).generate(new AlbumShowPaletteListener(holder));
            }}






            class AlbumShowPaletteListener implements Palette.PaletteAsyncListener {
                private final MyViewHolder holder;

                AlbumShowPaletteListener(MyViewHolder holder) {
                    this.holder = holder;
                }

                @Override
                public void onGenerated(Palette palette) {

                    // The card background uses the dark vibrant swatch with a theme_primary
                    // fallback. The tv label gets its own rounded rectangle in the same swatch
                    // with a grey700 fallback, so a palette without a dark vibrant swatch gives
                    // the two views different colours. The 15f radius is in pixels, so it looks
                    // smaller on denser screens.
                    holder.colors.setBackgroundColor(palette.getDarkVibrantColor(context.getResources().getColor(R.color.theme_primary)));
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setColor(palette.getDarkVibrantColor(context.getResources().getColor(R.color.grey700)));
                    gradientDrawable.setCornerRadius( 15f );
                    holder.tv.setBackground(gradientDrawable);
                }
            }
        }

        class AlbumShowItemClickListener implements View.OnClickListener {
            private final AlbumShows album;

            AlbumShowItemClickListener(AlbumShows album) {
                this.album = album;
            }

            @Override
            public void onClick(View v) {
                String title = album.getTitle().toString();
                String name = null;

                {

                    // Sends the show's fields to Nothing2, including the item's own "json" value.
                    // Under "com.example.dell.manya" it puts the local name, which is null, so the
                    // receiver reads null for that key.
                    Intent i = new Intent(context, Nothing2.class);
                    i.putExtra("image", album.getNoofthumbnails());
                    i.putExtra("year", album.getYear());
                    i.putExtra("json", album.getJson());
                    i.putExtra("category", album.getCategory());
                    i.putExtra("moviedescription", album.getMoviedescription());
                    i.putExtra("gl", album.getTitle());
                    i.putExtra("name", album.getName());
                    i.putExtra("url",album.getUrls());
                    i.putExtra("com.example.dell.manya", name);
                    context.startActivity(i);


                }
            }

        }

    }




/**
 * Inner class of the activity that reads list and albumAdapter directly. pos indexes the
 * categories array resource bound in onCreate, and cases 1 to 20 keep albums whose category
 * contains a fixed genre word, so the case order must match that resource's order. A position with
 * no case leaves the grid as it is.
 */
class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

        private final Spinner spinner;

        SpinnerSelectionListener(Spinner spinner) {
            this.spinner = spinner;
        }
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            String selectedValue = spinner.getSelectedItem().toString();
            switch (pos) {
                // Position 0 runs the full list through the title loop, the same step as "No
                // Filter" in the year dialog.
                case 0:

                    ArrayList<Album> filteredmodelList = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getTitle()).toLowerCase();
                        if (text.contains("")) {
                            filteredmodelList.add(a);
                        }

                        ;
                    }
                    albumAdapter.setfilter(filteredmodelList);

                    albumAdapter.notifyDataSetChanged();
                    break;

                // The category tests are case-sensitive substring tests. A category "Action,
                // Adventure" is kept by both case 1 and case 2, so one album can appear under
                // several genres.
                case 1:
                    ArrayList<Album> filteredmodelList1 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getCategory()).toString();
                        if (text.contains("Action")) {
                            filteredmodelList1.add(a);
                        }
                        ;
                    }
                    albumAdapter.setfilter(filteredmodelList1);

                    albumAdapter.notifyDataSetChanged();
                    break;

                case 2:
                    ArrayList<Album> filteredmodelList2 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getCategory()).toString();
                        if (text.contains("Adventure")) {
                            filteredmodelList2.add(a);
                        }
                        ;
                    }
                    albumAdapter.setfilter(filteredmodelList2);

                    albumAdapter.notifyDataSetChanged();

                    break;

                case 3:
                    ArrayList<Album> filteredmodelList3 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getCategory()).toString();
                        if (text.contains("Animation")) {
                            filteredmodelList3.add(a);
                        }
                        ;
                    }
                    albumAdapter.setfilter(filteredmodelList3);

                    albumAdapter.notifyDataSetChanged();
                    break;

                case 4:
                    ArrayList<Album> filteredmodelList4 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getCategory()).toString();
                        if (text.contains("Comedy")) {
                            filteredmodelList4.add(a);
                        }
                        ;
                    }
                    albumAdapter.setfilter(filteredmodelList4);

                    albumAdapter.notifyDataSetChanged();
                    break;

                case 5:
                    ArrayList<Album> filteredmodelList5 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getCategory()).toString();
                        if (text.contains("Crime")) {
                            filteredmodelList5.add(a);
                        }
                        ;
                    }
                    albumAdapter.setfilter(filteredmodelList5);

                    albumAdapter.notifyDataSetChanged();
                    break;

                case 6:
                    ArrayList<Album> filteredmodelList6 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getCategory()).toString();
                        if (text.contains("Disney")) {
                            filteredmodelList6.add(a);
                        }
                        ;
                    }
                    albumAdapter.setfilter(filteredmodelList6);

                    albumAdapter.notifyDataSetChanged();
                    break;
                case 7:
                    ArrayList<Album> filteredmodelList7 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getCategory()).toString();
                        if (text.contains("Documentary")) {
                            filteredmodelList7.add(a);
                        }
                        ;
                    }
                    albumAdapter.setfilter(filteredmodelList7);

                    albumAdapter.notifyDataSetChanged();
                    break;

                case 8:
                    ArrayList<Album> filteredmodelList8 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getCategory()).toString();
                        if (text.contains("Drama")) {
                            filteredmodelList8.add(a);
                        }
                        ;
                    }
                    albumAdapter.setfilter(filteredmodelList8);

                    albumAdapter.notifyDataSetChanged();
                    break;
                case 9:
                    ArrayList<Album> filteredmodelList9 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getCategory()).toString();
                        if (text.contains("Family")) {
                            filteredmodelList9.add(a);
                        }
                        ;
                    }
                    albumAdapter.setfilter(filteredmodelList9);

                    albumAdapter.notifyDataSetChanged();
                    break;

                case 10:
                    ArrayList<Album> filteredmodelList10 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getCategory()).toString();
                        if (text.contains("Fantasy")) {
                            filteredmodelList10.add(a);
                        }
                        ;
                    }
                    albumAdapter.setfilter(filteredmodelList10);

                    albumAdapter.notifyDataSetChanged();
                    break;


                case 11:
                    ArrayList<Album> filteredmodelList11 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getCategory()).toString();
                        if (text.contains("History")) {
                            filteredmodelList11.add(a);
                        }
                        ;
                    }
                    albumAdapter.setfilter(filteredmodelList11);

                    albumAdapter.notifyDataSetChanged();
                    break;
                case 12:
                    ArrayList<Album> filteredmodelList12 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getCategory()).toString();
                        if (text.contains("Horror")) {
                            filteredmodelList12.add(a);
                        }
                        ;
                    }
                    albumAdapter.setfilter(filteredmodelList12);

                    albumAdapter.notifyDataSetChanged();
                    break;

                case 13:
                    ArrayList<Album> filteredmodelList13 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getCategory()).toString();
                        if (text.contains("Music")) {
                            filteredmodelList13.add(a);
                        }
                        ;
                    }
                    albumAdapter.setfilter(filteredmodelList13);

                    albumAdapter.notifyDataSetChanged();
                    break;

                case 14:
                    ArrayList<Album> filteredmodelList14 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getCategory()).toString();
                        if (text.contains("Mystery")) {
                            filteredmodelList14.add(a);
                        }
                        ;
                    }
                    albumAdapter.setfilter(filteredmodelList14);

                    albumAdapter.notifyDataSetChanged();
                    break;

                case 15:
                    ArrayList<Album> filteredmodelList15 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getCategory()).toString();
                        if (text.contains("Romance")) {
                            filteredmodelList15.add(a);
                        }
                        ;
                    }
                    albumAdapter.setfilter(filteredmodelList15);

                    albumAdapter.notifyDataSetChanged();
                    break;

                case 16:
                    ArrayList<Album> filteredmodelList16 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getCategory()).toString();
                        // The two words must appear together with their single space and capitals
                        // to match.
                        if (text.contains("Science Fiction")) {
                            filteredmodelList16.add(a);
                        }
                        ;
                    }
                    albumAdapter.setfilter(filteredmodelList16);

                    albumAdapter.notifyDataSetChanged();
                    break;


                case 17:
                    ArrayList<Album> filteredmodelList17 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getCategory()).toString();
                        if (text.contains("TV Movie")) {
                            filteredmodelList17.add(a);
                        }
                        ;
                    }
                    albumAdapter.setfilter(filteredmodelList17);

                    albumAdapter.notifyDataSetChanged();
                    break;

                case 18:
                    ArrayList<Album> filteredmodelList18 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getCategory()).toString();
                        if (text.contains("Thriller")) {
                            filteredmodelList18.add(a);
                        }
                        ;
                    }
                    albumAdapter.setfilter(filteredmodelList18);

                    albumAdapter.notifyDataSetChanged();
                    break;

                case 19:
                    ArrayList<Album> filteredmodelList19 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getCategory()).toString();
                        // As a substring rule, any category containing the letters "War" passes,
                        // including a word that only begins with them.
                        if (text.contains("War")) {
                            filteredmodelList19.add(a);
                        }
                        ;
                    }
                    albumAdapter.setfilter(filteredmodelList19);

                    albumAdapter.notifyDataSetChanged();
                    break;
                case 20:
                    ArrayList<Album> filteredmodelList20 = new ArrayList<>();

                    for (Album a : list) {
                        final String text = (a.getCategory()).toString();
                        // Position 20 is the last one handled; a categories array with more
                        // entries would reach no case.
                        if (text.contains("Western")) {
                            filteredmodelList20.add(a);
                        }
                        ;
                    }
                    albumAdapter.setfilter(filteredmodelList20);

                    albumAdapter.notifyDataSetChanged();
                    break;



            }
        }

        /**
         * Called when the spinner loses its selection, for example when its adapter becomes empty.
         * It runs the same full-list rebuild as case 0, but tests each album's category text
         * instead of its title.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            ArrayList<Album> filteredmodelList = new ArrayList<>();

            for (Album a : list) {
                final String text = (a.getCategory()).toString();
                if (text.contains("")) {
                    filteredmodelList.add(a);
                }

                ;
            }
            albumAdapter.setfilter(filteredmodelList);

            albumAdapter.notifyDataSetChanged();



        }

    }
}
