/*
 * Shows a detail page for one title, built from Intent extras: text fields, two image sources, a
 * stream URL and the address of a related-titles JSON feed. onCreate binds the extras to views,
 * attaches click listeners and sends a Volley request whose response fills the shared list behind
 * a horizontal RecyclerView. Play actions read the default preferences "play" and "defaultplayer"
 * at click time and either start newppdkks or send an ACTION_VIEW video intent, optionally pinned
 * to one app package. Trailer actions read "trailerprovider" and open a search page. Tapping a
 * related card starts another instance of this activity with that item's extras, so detail pages
 * stack.
 */
package com.brirozo.tv1;

import adrt.ADRTLogCatReader;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail activity; it also implements the shared-preference listener interface, whose callback
 * below has an empty body.
 */
public class Nothing extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The log tag is the simple name of class newp, so Log and VolleyLog lines from this screen
     * appear under that name.
     */
    private static String TAG = newp.class.getSimpleName();

    TextView titleView;
    /**
     * image is the thumbnail source, url is the stream address passed to players, and name is the
     * "name" extra, used both as imageView's Glide source and as the download URI in
     * proceedAfterPermission.
     */
    String image;
    String url;
    String name;
    TextView synopsisView;
    TextView directorsView;
    TextView runtimeView;
    TextView categoryView;
    ImageView imageView;
    ImageView thumbnail;
    RequestQueue queue;
    Button watch;
    Context context;
    ImageButton floatingaction;
    TextView autoplaytext;
    TextView imdbtext;
    ImageView trailerImage;
    Button trailerTvButton;
    ViewPager pager;
    TabLayout tab;
    TextView rating;
    private static final int REQUEST_PERMISSION_SETTING = 101;
    /**
     * Request code 100 links GrantPermissionListener's request to the check in
     * onRequestPermissionsResult; the two must stay equal.
     */
    private static int EXTERNAL_STORAGE_PERMISSION_CONSTANT = 100;
    private SharedPreferences permissionStatus;
    private boolean sentToSettings = false;
    DownloadManager downloadManager;

    private RecyclerView recyclerView;
    private AlbumAdapterReal albumAdapter;
    /**
     * The same list object is handed to albumAdapter, so items that AlbumsResponseListener appends
     * become visible once the adapter is notified.
     */
    private ArrayList<Album> list = new ArrayList<>();
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private RelativeLayout relativeLayout;
    ArrayList<Album> albumList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	ADRTLogCatReader.onContext(this,"com.aide.ui");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notes);
        context = this;
             transparentStatusAndNavigation();
             Toolbar toolbar= findViewById(R.id.toolbar);
             setSupportActionBar(toolbar);
             // getSupportActionBar() is non-null here only because setSupportActionBar ran on the
             // line before.
             getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                  titleView = findViewById(R.id.test);
                  synopsisView = findViewById(R.id.movie_synopsis);
                  directorsView= findViewById(R.id.directors);
                  runtimeView= findViewById(R.id.runtime);
                  categoryView= findViewById(R.id.category);
          Intent intent = getIntent();
                  // This local name holds the "gl" extra, the display title, and shadows the
                  // field; each click listener below receives this value, while this.name keeps
                  // the separate "name" extra.
                  String name = intent.getStringExtra("gl");
                  String movie_synopsis = intent.getStringExtra("moviedescription");
                  String directors=intent.getStringExtra("directors");
                  String runtime=intent.getStringExtra("runtime");
                  String category=intent.getStringExtra("category");
                  image=intent.getStringExtra("image");
                  this.name=intent.getStringExtra("name");
                  this.url = intent.getStringExtra("url");
                  titleView.setText(name);
                  synopsisView.setText(movie_synopsis);
                  directorsView.setText(directors);
                  runtimeView.setText(runtime);
                  categoryView.setText(category);
                  imageView = findViewById(R.id.ik);
                  thumbnail = findViewById(R.id.thumbnail);
             // Both images come from extras: imageView from this.name and thumbnail from the
             // "image" extra.
             Glide.with(this)
              .load(this.name)
              .into(imageView);
              Glide.with(this)
              .load(image)
              .into(thumbnail);
         queue = AppController.getInstance().getRequestQueue();
                      recyclerView = findViewById(R.id.related);
                      // list is replaced before the adapter is built, so the adapter and
                      // AlbumsResponseListener share this new list.
                      list = new ArrayList<>();
                      albumAdapter = new AlbumAdapterReal(this, list);
                      LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                               recyclerView.setLayoutManager(manager);
                               recyclerView.setItemAnimator(new DefaultItemAnimator());
                               recyclerView.setAdapter(albumAdapter);
                               queue = AppController.getInstance().getRequestQueue();
                               // Must run after queue is set, because preparealbums adds its
                               // request to queue; the adapter is already attached, so results
                               // arriving later appear when notifyDataSetChanged runs.
                               preparealbums();
                               floatingaction=findViewById(R.id.button);
                               // The play button and the floating action both launch the same
                               // player choice, with the title captured at this moment.
                               floatingaction.setOnClickListener(new PlayButtonClickListener(name));
                               watch = findViewById(R.id.play);
                               watch.setOnClickListener(new PlayClickListener(name));
                               trailerImage = findViewById(R.id.trailer);
                               trailerImage.setOnClickListener(new TrailerImageClickListener(name));
                               trailerTvButton = findViewById(R.id.trailertv);
                               trailerTvButton.setOnClickListener(new TrailerTvClickListener(name));
                               imdbtext = findViewById(R.id.trailertext);
                               imdbtext.setOnClickListener(new TrailerTextClickListener(name));
                               // trailerbutton is the same R.id.trailertv view as trailerTvButton,
                               // so this second setOnClickListener replaces TrailerTvClickListener
                               // and TrailerButtonClickListener handles those clicks.
                               Button trailerbutton = findViewById(R.id.trailertv);
                               trailerbutton.setOnClickListener(new TrailerButtonClickListener(name));
    }

    /**
     * Makes the bars see-through by API level. On 19–20 the translucent window flags are set. On
     * 19 and later the layout extends behind the status and navigation bars. On 21 and later the
     * translucent flags are cleared and both bars are painted transparent instead. On API 23, for
     * example, the first block is skipped and the other two both run.
     */
    private void transparentStatusAndNavigation() {
        //make full transparent statusBar
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, true);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }
        if (Build.VERSION.SDK_INT >= 21) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
    }
    /**
     * Sets or clears bits in the window flags and writes the attributes back; changes to the
     * object from getAttributes take effect only after setAttributes. With flags 0b1011 and bits
     * 0b0011, on gives 0b1011 and off gives 0b1000.
     */
    private void setWindowFlag(final int bits, boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.movie_details, menu);
        // Returning true makes the inflated movie_details menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen and returns true. The progress and share items do their work
        // and then fall through to the superclass call at the end.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
            return true;
        }
        if (id == R.id.progress) {
                // "play" defaults to "1". With "1", the "defaultplayer" key picks the target. With
                // "2", an unpinned video intent lets the system choose an app. Any other value
                // does nothing.
                String choice = PreferenceManager.getDefaultSharedPreferences(this).getString("play", "1");
                if (choice.equals("1")) {
                    // "defaultplayer" values "1" to "4" each map to one target: "1" is the
                    // newppdkks activity and "2" to "4" are fixed external packages. Other values
                    // start nothing.
                    String externalplayer = PreferenceManager.getDefaultSharedPreferences(this).getString("defaultplayer", "1");
                    if (externalplayer.equals("1")) {
                        // Player choice "1" opens the in-app player activity.
                        Intent in = new Intent(this, newppdkks.class);
                        // Requires the "url" extra, because url.toString() needs a non-null url.
                        in.putExtra("url", url.toString());
                        in.putExtra("gl", titleView.getText().toString());
                        startActivity(in);
                    } else if (externalplayer.equals("2")) {
                        Intent intent = getIntent();
                        Intent vlcIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        vlcIntent.setDataAndType(Uri.parse(url), "video/*");
                        vlcIntent.putExtra(url, url);
                        String name = intent.getStringExtra("gl");
                        vlcIntent.putExtra("title", name);
                        vlcIntent.putExtra("position", true);
                        // setPackage limits the intent to one app; if that app is not installed,
                        // startActivity throws ActivityNotFoundException.
                        vlcIntent.setPackage("com.nitroxenon.yesplayer");
                        startActivity(vlcIntent);
                    } else if (externalplayer.equals("3")) {
                        Intent intent = getIntent();
                        Intent vlcIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        vlcIntent.setDataAndType(Uri.parse(url), "video/*");
                        vlcIntent.putExtra(url, url);
                        String name = intent.getStringExtra("gl");
                        vlcIntent.putExtra("title", name);
                        vlcIntent.putExtra("position", true);
                        vlcIntent.setPackage("com.mxtech.videoplayer.ad");
                        startActivity(vlcIntent);
                    } else if (externalplayer.equals("4")) {
                        Intent intent = getIntent();
                        Intent vlcIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        vlcIntent.setDataAndType(Uri.parse(url), "video/*");
                        String name = intent.getStringExtra("gl");
                        vlcIntent.putExtra(url, url);
                        vlcIntent.putExtra("title", name);
                        vlcIntent.putExtra("position", true);
                        vlcIntent.setPackage("org.videolan.vlc");
                        startActivity(vlcIntent);
                    }
                } else if (choice.equals("2")) {
                    Intent intent = getIntent();
                    Intent vlcIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    vlcIntent.setDataAndType(Uri.parse(url), "video/*");
                    vlcIntent.putExtra(url, url);
                    String name = intent.getStringExtra("gl");
                    vlcIntent.putExtra("title", name);
                    vlcIntent.putExtra("position", true);
                    // No package is set, so the system's default video app or its chooser handles
                    // the stream.
                    startActivity(vlcIntent);
                }
            }
            if (id == R.id.share) {
                Intent intent = getIntent();
                String name = intent.getStringExtra("gl");
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The title is joined into a fixed sentence with a download link; a missing "gl"
                // extra shows up as the word "null".
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hello " + "Im Watching" + " " + name + " On " + "StreamBox,"+" "+ "Here Is The Link To Download This App" + " " + "https://downloads.example/streambox.apk");
                // createChooser makes the share sheet appear every time, even when a default app
                // for text/plain exists.
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
            return super.onOptionsItemSelected(item);
        }

        /**
         * Applies the same preference tree as the progress menu item. External players get the
         * title captured at construction, while newppdkks gets titleView's current text.
         */
        private class PlayButtonClickListener implements android.view.View.OnClickListener {
        	String mName;
	PlayButtonClickListener(String name) {
        mName = name;
    }

    @Override
    public void onClick(View v) {
        // Preferences are read on each click, so a changed setting applies without recreating the
        // screen.
        String playerChoice = PreferenceManager.getDefaultSharedPreferences(Nothing.this).getString("play", "1");
        if (playerChoice.equals("1")) {
            String externalplayer = PreferenceManager.getDefaultSharedPreferences(Nothing.this).getString("defaultplayer", "1");
            if (externalplayer.equals("1")) {
                Intent in = new Intent(Nothing.this, newppdkks.class);
                in.putExtra("url", url.toString());
                in.putExtra("gl", titleView.getText().toString());
                startActivity(in);
            } else if (externalplayer.equals("2")) {
                Intent vlcIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                vlcIntent.setDataAndType(Uri.parse(url), "video/*");
                vlcIntent.putExtra(url, url);
                vlcIntent.putExtra("title", mName);
                vlcIntent.putExtra("position", true);
                vlcIntent.setPackage("com.nitroxenon.yesplayer");
                startActivity(vlcIntent);
            } else if (externalplayer.equals("3")) {
                Intent vlcIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                vlcIntent.setDataAndType(Uri.parse(url), "video/*");
                vlcIntent.putExtra(url, url);
                vlcIntent.putExtra("title", mName);
                vlcIntent.putExtra("position", true);
                vlcIntent.setPackage("com.mxtech.videoplayer.ad");
                startActivity(vlcIntent);
            } else if (externalplayer.equals("4")) {
                Intent vlcIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                vlcIntent.setDataAndType(Uri.parse(url), "video/*");
                vlcIntent.putExtra(url, url);
                vlcIntent.putExtra("title", mName);
                vlcIntent.putExtra("position", true);
                vlcIntent.setPackage("org.videolan.vlc");
                startActivity(vlcIntent);
            }
        } else if (playerChoice.equals("2")) {
            Intent vlcIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            vlcIntent.setDataAndType(Uri.parse(url), "video/*");
            vlcIntent.putExtra(url, url);
            vlcIntent.putExtra("title", mName);
            vlcIntent.putExtra("position", true);
            startActivity(vlcIntent);
        }
    }
}
    /**
     * Same decision tree as PlayButtonClickListener, attached to the watch button.
     */
    private class PlayClickListener implements android.view.View.OnClickListener {
        private final String mName;
        PlayClickListener(String name) {
            mName = name;
        }

        @Override
        public void onClick(View v) {
            String playerChoice = PreferenceManager.getDefaultSharedPreferences(Nothing.this).getString("play", "1");
            if (playerChoice.equals("1")) {
                String externalplayer = PreferenceManager.getDefaultSharedPreferences(Nothing.this).getString("defaultplayer", "1");
                if (externalplayer.equals("1")) {
                    Intent in = new Intent(Nothing.this, newppdkks.class);
                    in.putExtra("url", url.toString());
                    in.putExtra("gl", titleView.getText().toString());
                    startActivity(in);
                } else if (externalplayer.equals("2")) {
                    Intent vlcIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    vlcIntent.setDataAndType(Uri.parse(url), "video/*");
                    vlcIntent.putExtra(url, url);
                    vlcIntent.putExtra("title", mName);
                    vlcIntent.putExtra("position", true);
                    vlcIntent.setPackage("com.nitroxenon.yesplayer");
                    startActivity(vlcIntent);
                } else if (externalplayer.equals("3")) {
                    Intent vlcIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    vlcIntent.setDataAndType(Uri.parse(url), "video/*");
                    vlcIntent.putExtra(url, url);
                    vlcIntent.putExtra("title", mName);
                    vlcIntent.putExtra("position", true);
                    vlcIntent.setPackage("com.mxtech.videoplayer.ad");
                    startActivity(vlcIntent);
                } else if (externalplayer.equals("4")) {
                    Intent vlcIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    vlcIntent.setDataAndType(Uri.parse(url), "video/*");
                    vlcIntent.putExtra(url, url);
                    vlcIntent.putExtra("title", mName);
                    vlcIntent.putExtra("position", true);
                    vlcIntent.setPackage("org.videolan.vlc");
                    startActivity(vlcIntent);
                }
            } else if (playerChoice.equals("2")) {
                Intent vlcIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                vlcIntent.setDataAndType(Uri.parse(url), "video/*");
                vlcIntent.putExtra(url, url);
                vlcIntent.putExtra("title", mName);
                vlcIntent.putExtra("position", true);
                startActivity(vlcIntent);
            }
        }
    }

    /**
     * Opens a trailer search in a browser or matching app. The title is encoded once, at
     * construction.
     */
    private class TrailerImageClickListener implements android.view.View.OnClickListener {
        private final String mName;
        TrailerImageClickListener(String name) {
            // The second argument keeps spaces raw while other reserved characters are escaped:
            // "Tom & Jerry" becomes "Tom %26 Jerry", giving search_query=Tom %26 Jerry Trailer.
            mName = Uri.encode(name, " ");
        }

        @Override
        public void onClick(View v) {
            // "trailerprovider" defaults to "1": "1" searches YouTube's mobile site, "2" another
            // search site, and "3" Reddit's trailer subreddit. Any other value opens nothing.
            String choice = PreferenceManager.getDefaultSharedPreferences(Nothing.this).getString("trailerprovider", "1");
            if (choice.equals("1")) {
                // The title is appended with its query characters (& # + ...) escaped. A null title
                // becomes the text "null Trailer".
                String url1 = "https://m.youtube.com/results?search_query=" + mName + " Trailer";
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Uri.parse does not validate, so the raw spaces stay in the string and the
                // receiving app interprets them.
                i.setData(Uri.parse(url1));
                startActivity(i);
            } else if (choice.equals("2")) {
                String url1 = "https://clipmega.com/search?q=" + mName + " Trailer";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url1));
                startActivity(i);
            } else if (choice.equals("3")) {
                String url1 = "https://www.reddit.com/r/trailer/search?q=" + mName + " Trailer";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url1));
                startActivity(i);
            }
        }
    }

    /**
     * Same logic as TrailerImageClickListener. Its registration on trailerTvButton is replaced
     * later in onCreate.
     */
    private class TrailerTvClickListener implements android.view.View.OnClickListener {
        private final String mName;
        TrailerTvClickListener(String name) {
            mName = Uri.encode(name, " ");
        }

        @Override
        public void onClick(View v) {
            String choice = PreferenceManager.getDefaultSharedPreferences(Nothing.this).getString("trailerprovider", "1");
            if (choice.equals("1")) {
                String url1 = "https://m.youtube.com/results?search_query=" + mName + " Trailer";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url1));
                startActivity(i);
            } else if (choice.equals("2")) {
                String url1 = "https://clipmega.com/search?q=" + mName + " Trailer";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url1));
                startActivity(i);
            } else if (choice.equals("3")) {
                String url1 = "https://www.reddit.com/r/trailer/search?q=" + mName + " Trailer";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url1));
                startActivity(i);
            }
        }
    }

    /**
     * Same trailer search as TrailerImageClickListener, attached to the trailertext view.
     */
    private class TrailerTextClickListener implements android.view.View.OnClickListener {
        private final String mName;
        TrailerTextClickListener(String name) {
            mName = Uri.encode(name, " ");
        }

        @Override
        public void onClick(View v) {
            String choice = PreferenceManager.getDefaultSharedPreferences(Nothing.this).getString("trailerprovider", "1");
            if (choice.equals("1")) {
                String url1 = "https://m.youtube.com/results?search_query=" + mName + " Trailer";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url1));
                startActivity(i);
            } else if (choice.equals("2")) {
                String url1 = "https://clipmega.com/search?q=" + mName + " Trailer";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url1));
                startActivity(i);
            } else if (choice.equals("3")) {
                String url1 = "https://www.reddit.com/r/trailer/search?q=" + mName + " Trailer";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url1));
                startActivity(i);
            }
        }
    }
/**
 * Same trailer search again. It ends up as the handler for the trailertv button.
 */
private class TrailerButtonClickListener implements android.view.View.OnClickListener {
	TrailerButtonClickListener(String name) {
        mName = Uri.encode(name, " ");
    }
	/**
	 * The field is declared after the constructor; Java field order does not matter here, and the
	 * constructor assigns it.
	 */
	String mName;@Override
	public void onClick(View v) {
		String choice = PreferenceManager.getDefaultSharedPreferences(Nothing.this).getString("trailerprovider", "1");
		if (choice.equals("1")) {
			String url1 = "https://m.youtube.com/results?search_query=" + mName + " Trailer";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url1));
			startActivity(i);

		} else if (choice.equals("2")) {
			String url1 = "https://clipmega.com/search?q=" + mName + " Trailer";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url1));
			startActivity(i);
		} else if (choice.equals("3")) {
			String url1 = "https://www.reddit.com/r/trailer/search?q=" + mName + " Trailer";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url1));
			startActivity(i);
		}
	}
}
	/**
	 * Queues a system download of the URL held in the name field. The file name comes from the
	 * URL's last path segment: a URL ending in /movies/clip.mp4 saves as clip.mp4 in the public
	 * Downloads folder.
	 */
	public void proceedAfterPermission(){
 		Toast.makeText(context,"Downloading",Toast.LENGTH_SHORT).show();
 		downloadManager= (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
 	Uri uri=Uri.parse(name);
			String fileName = URLUtil.guessFileName(name, null, MimeTypeMap.getFileExtensionFromUrl(name));
		DownloadManager.Request request=new DownloadManager.Request(uri);
		request.setTitle(fileName);
		request.setDescription("Thanks for Downloading");
	request.allowScanningByMediaScanner();
		// The notification shows during the download and stays after it completes.
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,fileName);
		DownloadManager downloadManager= (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		// The ID that enqueue returns is not kept, so this screen does not track the download.
		downloadManager.enqueue(request);
}




         @Override
         public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
             // Only request code 100 is handled. An empty grantResults array, as when the request
             // is interrupted, takes the denial branch.
             if (requestCode == EXTERNAL_STORAGE_PERMISSION_CONSTANT) {
                 if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                     //The External Storage Write Permission is granted to you... Continue your left job...
                     proceedAfterPermission();
                 } else {
                     // Rationale is true after a plain denial, which shows the dialog again. It is
                     // false once the user has chosen not to be asked again, which leads to the
                     // toast.
                     if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                         AlertDialog.Builder builder = new AlertDialog.Builder(context);
                         builder.setTitle("Need Storage Permission");
                         builder.setMessage("This app needs storage permission");
                         builder.setPositiveButton("Grant", new GrantPermissionListener());
                         builder.setNegativeButton("Cancel", new CancelPermissionListener());
                         builder.show();
                     } else {
                         Toast.makeText(context,"Unable to get Permission", Toast.LENGTH_LONG).show();
                     }
                 }
             }
         }
         
         class CancelPermissionListener implements DialogInterface.OnClickListener{
 		
         @Override
         public void onClick(DialogInterface dialog, int which) {
             // Cancel only closes the dialog; no download starts.
             dialog.cancel();
         }
     }
     class GrantPermissionListener implements DialogInterface.OnClickListener{
 		
         @Override
         public void onClick(DialogInterface dialog, int which) {
             dialog.cancel();
             // Asks again with the same request code, so the answer returns to
             // onRequestPermissionsResult. This repeats until the user grants or blocks the
             // permission.
             ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_CONSTANT);
         }
     }
          @Override
             public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {

             }
	/**
	 * The feed address comes from the "com.example.dell.manya" extra; the local url shadows the
	 * stream-URL field. Volley delivers the response and error listeners on the main thread.
	 */
	public void preparealbums() {
				Intent intent = getIntent();
        String url = intent.getStringExtra("com.example.dell.manya");
        JsonArrayRequest request = new JsonArrayRequest(url,
                new AlbumsResponseListener(), new AlbumsErrorListener());
        queue.add(request);
				}
         
         /**
          * Renders Album items as horizontal cards. It keeps the list reference passed in, so
          * appends to Nothing's list show up after notifyDataSetChanged. After setfilter it holds
          * its own copy, so later additions to the original list no longer appear.
          */
         public class AlbumAdapterReal
         extends RecyclerView.Adapter<AlbumAdapterReal.MyViewHolder> {
    private static final int EXTERNAL_STORAGE_PERMISSION_CONSTANT = 100;
    private static final int REQUEST_PERMISSION_SETTING = 101;
    private Context context;
    public String Title;
    String title;
    String name;
    public String Title2;
    public String Trailer;
    String trailer;
    DownloadManager downloadManager;
    String year;
    private SharedPreferences permissionStatus;
    private boolean sentToSettings = false;
    private int selectedItem;


    ArrayList<Album> albumList = new ArrayList<>();
  
    public AlbumAdapterReal(Context context, ArrayList<Album> albumList) {
        this.context = context;
        this.albumList = albumList;
        // Title holds the extra key "urlvideo", which AlbumClickListener uses for the item's
        // stream URL.
        this.Title = "urlvideo";
        this.Title2 = "name";
        this.Trailer = "trailer";
        this.selectedItem = 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.album_card1, parent, false);
        return new MyViewHolder(itemView);
    }

  @Override
public void onBindViewHolder(final MyViewHolder holder, int position) {
    final Album album = albumList.get(position);
    // These fields are overwritten on every bind, so they hold the last bound item's values, not
    // any particular row's.
    this.name = album.getUrls();
    this.trailer = album.getUrls();
    this.title = album.getTitle();
    // Appending "" turns a null title into the text "null" instead of passing null.
    holder.gl.setText(album.getTitle() + "");
    this.permissionStatus = context.getSharedPreferences("permissionStatus",Context.MODE_PRIVATE);
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    // Volley's ImageLoader draws the visible thumbnail. The Glide load below only fetches a bitmap
    // for Palette and never sets the view.
    holder.thumbnail.setImageUrl(album.getNoofthumbnails(), imageLoader);
        
 
         if (album.getNoofthumbnails() != null) {
            holder.thumbnail.setVisibility(View.VISIBLE);
            // The holder records this new target before loading, so the palette check can tell
            // this load from loads started by earlier binds of the same card. SIZE_ORIGINAL loads
            // the full-size bitmap, and DiskCacheStrategy.ALL caches it on disk.
            Glide.with(context)
                    .load(album.getNoofthumbnails())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.paletteTarget = new ThumbnailTarget(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL, holder));
        } else {
            // With no thumbnail URL, no palette load starts for this item and the view stays
            // visible.
            Glide.clear(holder.thumbnail);
            holder.thumbnail.setVisibility(View.VISIBLE);
        }
        
                  // The listener captures this album, so a click opens the item this card showed
                  // when it was last bound.
                  holder.cardview.setOnClickListener( new AlbumClickListener(album));
}
    

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    /**
     * Copies the filtered items into a new list and rebinds every row; an empty filteredList
     * leaves the strip with no cards.
     */
    public void setfilter(ArrayList<Album> filteredList) {
        albumList = new ArrayList<>();
        albumList.addAll(filteredList);
        notifyDataSetChanged();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView gl;
        public TextView runtime;

        public CardView cardview;
       public RelativeLayout colors;
       // The latest bitmap load for this card; a palette from an earlier bind is dropped.
       ThumbnailTarget paletteTarget;
       public Button button;
       public NetworkImageView thumbnail;
         Context context;
         ArrayList<Album> albumList = new ArrayList<>();
         private static final String _MX_PLAYER_PACKAGE_NAME_PRO = "com.mxtech.videoplayer.pro";
         private static final String _MX_PLAYER_PACKAGE_NAME = "com.mxtech.videoplayer.ad";
         private static final String _MX_PLAYER_CLASS_NAME = "com.mxtech.videoplayer.ad.ActivityScreen";
         private static final String _MX_PLAYER_CLASS_NAME_PRO = "com.mxtech.videoplayer.pro.ActivityScreen";
         private int selectedItem;


        /**
         * Looks up the card, thumbnail, title text and color strip once per inflated view. The
         * other fields keep their defaults.
         */
        public MyViewHolder(View view) {
            super(view);

            cardview = (CardView) view.findViewById(R.id.card_view);
            thumbnail = (NetworkImageView) view.findViewById(R.id.thumbnail);
            gl = (TextView) view.findViewById(R.id.goi);
            colors = (RelativeLayout)view.findViewById(R.id.colors);
            
        }
      
    }
 /**
  * Receives the loaded bitmap and starts an asynchronous Palette pass that tints the card's color
  * strip.
  */
 class ThumbnailTarget extends SimpleTarget<Bitmap> {

        private MyViewHolder holder;

        ThumbnailTarget(int width, int height, MyViewHolder holder) {
            super(width, height);
            this.holder = holder;
        }

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
            // Palette runs only if the inflated card has the colors layout.
            if (this.holder.colors != null) {
                Palette.from(resource).generate(new PaletteListener(this.holder));
            }
        }
       
         class PaletteListener implements Palette.PaletteAsyncListener {

        private MyViewHolder holder;

        PaletteListener(MyViewHolder holder) {
            this.holder = holder;
        }
        @Override
        public void onGenerated(Palette palette) {
            // Example: a card bound to item A is recycled for item B before A's palette finishes.
            // paletteTarget now points to B's target, so A's result returns here without changing
            // the color.
            if (this.holder.paletteTarget != ThumbnailTarget.this) return;
            // If the bitmap has no dark vibrant swatch, the grey700 color resource is used.
            this.holder.colors.setBackgroundColor(palette.getDarkVibrantColor(context.getResources().getColor(R.color.grey700)));
        }
    }
    }
  
    
       /**
        * Opens another detail screen for the tapped item. The stream URL goes under both
        * "urlvideo" and "url", and the feed extra is set to a fixed address, so the next screen
        * loads its related list from there.
        */
       class AlbumClickListener implements View.OnClickListener {
        private final Album album;
        AlbumClickListener(Album album) {
            this.album = album;
        }

        @Override
        public void onClick(View v) {
             String play = album.getUrls();
            Intent in = new Intent(context, Nothing.class);
            in.putExtra(Title, play);
            in.putExtra("directors", album.getDirectors());
            in.putExtra("runtime", album.getRuntime());
            in.putExtra("moviedescription",album.getMoviedescription());
            in.putExtra("gl", album.getTitle());
            in.putExtra("category", album.getCategory());
            in.putExtra("name", album.getName());
            in.putExtra("image", album.getNoofthumbnails());
            in.putExtra("url", album.getUrls());
            in.putExtra("com.example.dell.manya", "https://jsonblob.com/api/jsonBlob/YOUR_BLOB_ID");
            // The context is the activity that created the adapter, so starting an activity needs
            // no new-task flag.
            context.startActivity(in);


        }
    }
    }
    class AlbumsErrorListener implements Response.ErrorListener{
         
         @Override
         public void onErrorResponse(VolleyError error) {
             // Errors are only logged; the list and the adapter stay as they were.
             VolleyLog.d(TAG, "Error: " + error.getMessage());
         }
     }
     class AlbumsResponseListener implements Response.Listener<JSONArray>{
         
         @Override
         public void onResponse(JSONArray response) {
             Log.d(TAG, response.toString());
             // Each element needs all nine string keys. A missing key makes getString throw
             // JSONException, which is caught per element, so that item is skipped and the loop
             // continues.
             for (int i = 0; i < response.length(); i++) {
                 try {
                     JSONObject jsonObject = response.getJSONObject(i);
                     // The arguments are positional, so their order must match Album's
                     // constructor.
                     Album album = new Album(
                jsonObject.getString("name"),
                jsonObject.getString("noofsongs"),
                jsonObject.getString("category"),
                jsonObject.getString("runtime"),
                jsonObject.getString("directors"),
                jsonObject.getString("image"),              
                 jsonObject.getString("urlvideo"),
                jsonObject.getString("moviedescription"),
                jsonObject.getString("title"));
                     // Results are appended, so each response adds to whatever the list already
                     // holds.
                     list.add(album);
                     
                 } catch (JSONException e) {
                     e.printStackTrace();

                 }
             }

             // refreshing recycler view
             
             albumAdapter.notifyDataSetChanged();
         }
     }
 }
