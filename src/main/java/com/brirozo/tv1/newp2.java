/*
 * Builds a screen that shows a grid of TV show cards, fetched as one JSON array over HTTP with
 * Volley, and lets the user narrow that grid. The activity keeps the full catalogue in list. The
 * search box, the category spinner and the year dialog each build a fresh subset from that full
 * list and hand it to AlbumShowsAdapter1.setfilter, so a new filter replaces the previous one
 * instead of narrowing it further. The nested adapter binds each card, loads its thumbnail twice
 * (once through Volley for display, once through Glide to pick palette colours) and opens Nothing2
 * with the item's fields when a card is tapped. Around this sit a first-run redirect, a navigation
 * drawer, an update check and a two-press back exit.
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
import com.bumptech.glide.request.target.Target;
import com.loveplusplus.update.UpdateChecker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class newp2 extends AppCompatActivity implements SearchView.OnQueryTextListener
,NavigationView.OnNavigationItemSelectedListener{

	private RecyclerView recyclerView;
	private AlbumShowsAdapter1 albumAdapter;
	/**
	 * Full, unfiltered catalogue; only AlbumsResponseListener adds to it and every filter reads
	 * from it. onCreate replaces it with a new list just before building the adapter, so the
	 * adapter starts out sharing this very object until its first setfilter call.
	 */
	private ArrayList<AlbumShows> list = new ArrayList<>();
	private TextView mErrorDisplay;
	private ProgressBar mProgressBar;
	Button GOTO;
	String[] SPINNERVALUES={"ANDROID","PHP","BLOGGER"};
	Spinner spinner;
	Spinner mySpinner;
	String SpinnerValue;
	RequestQueue queue;
	private SearchView searchView;
	private static String TAG;
	/**
	 * Event time in milliseconds of the last back press that showed the exit toast; it stays 0
	 * until the first press.
	 */
	private long lastPressedTime;
	/**
	 * Window in milliseconds within which a second back press closes the screen.
	 */
	private static final int PERIOD = 2000;
	static {
		TAG = newp.class.getSimpleName();
	}

	Toolbar mytoolbar;
	Intent intent;




	@Override
	protected void onCreate(Bundle bundle) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		// The first-run flag lives in a private preferences file separate from the default
		// settings read below.
		SharedPreferences settings = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
		boolean isFirstRun = settings.getBoolean("isFirstRun", true);
		if(isFirstRun)
		{
			// ActivityName is started on top of this screen, which still finishes its own setup
			// underneath.
			startActivity(new Intent(this, ActivityName.class));
			Toast.makeText(newp2.this, "First Run", Toast.LENGTH_LONG).show();
		}

		// The flag is written on every launch, with commit() saving it synchronously, so the
		// redirect above happens only on the very first onCreate.
		getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
		super.onCreate(bundle);
		setContentView(R.layout.activity_main1);

		// The no-internet views are only ever made visible, never hidden again, here or in
		// AlbumsErrorListener.
		if(!isConnectedToInternet()){
			TextView textView =(TextView)findViewById(R.id.nointernettext);
			ImageView imageView = (ImageView) findViewById(R.id.nointernet);
			textView.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.VISIBLE);
		}

		// A local variable that holds the spinner; the listener gets the spinner through its
		// constructor.
		Spinner spinner = (Spinner) findViewById(R.id.spinner);

		// Creating adapter for spinner
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
				R.array.categoriestv,
				android.R.layout.simple_spinner_dropdown_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		// The initial selection is set before the listener is attached below.
		spinner.setSelection(0,false);
		// The listener maps spinner positions to fixed category strings, so the order of
		// R.array.categoriestv has to match its case labels.
		spinner.setOnItemSelectedListener(new CategoryFilterListener(spinner));
		Window window = getWindow();
		// The translucent flag is cleared and the draws-system-bar-backgrounds flag added because
		// setStatusBarColor only takes effect with that flag set.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.parseColor("#ff212121"));
		// With readAgain false, the defaults from R.xml.settings are written only the first time,
		// so a value the user has changed is never overwritten.
		PreferenceManager.setDefaultValues(this, R.xml.settings, false);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		boolean checkUpdate = preferences.getBoolean("checkupdate", true);
		if (checkUpdate)
		{
			// Runs on every launch unless the user turned off the checkupdate preference.
			UpdateChecker.checkForDialog(this);
		}
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarnewp);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		// Queues the network request at this point, before recyclerView, list and albumAdapter are
		// assigned below; the response listener reads those fields when it runs, not when the
		// request is queued.
		initcollapsingtoolbar();

		recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
		list = new ArrayList<>();
		albumAdapter = new AlbumShowsAdapter1(this, list);
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		NavigationView navigationView1 = (NavigationView) findViewById(R.id.nav_view);
		navigationView1.setNavigationItemSelectedListener(this);
		navigationView1.setCheckedItem(R.id.tvshows);
		// The toggle ties the toolbar's navigation button to the drawer, and syncState draws the
		// button for the drawer's current open or closed state.
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.setDrawerListener(toggle);
		toggle.syncState();



		// The decoration does its column arithmetic with 15 columns and a spacing of 1 dp
		// converted to pixels.
		recyclerView.addItemDecoration(new GridSpacingitemdecoration(15, dpToPx(1), true));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(albumAdapter);
		// The RecyclerView no longer passes nested scroll events to its parent.
		recyclerView.setNestedScrollingEnabled(false);


	}

	@Override
	public void onBackPressed() {
		// An open drawer takes the back press for itself; only when it is closed does the default
		// handling finish the activity.
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Collapses the app bar, takes the shared request queue from AppController and starts the
	 * fetch. The queue has to be assigned before preparealbums runs, because that method adds to
	 * it.
	 */
	private void initcollapsingtoolbar() {
		AppBarLayout mAppBarLayout = (AppBarLayout) findViewById(R.id.app_bar2);
		mAppBarLayout.setExpanded(false);

		queue = AppController.getInstance().getRequestQueue();

		preparealbums();
	}


	public void preparealbums(){



		// GET request that expects a JSON array at the top level. Success goes to
		// AlbumsResponseListener; a network failure, an HTTP error or a body that does not parse
		// as an array goes to AlbumsErrorListener.
		JsonArrayRequest request = new JsonArrayRequest("https://jsonblob.com/api/jsonBlob/fb64598a-5b45-11ea-bd38-dd33535c0537",
				new AlbumsResponseListener(),
				new AlbumsErrorListener());
		queue.add(request);
	}

	/**
	 * Turns each array element into an AlbumShows, appends it to list and pushes the whole list to
	 * the adapter again. Several pages are not merged: each response is appended to whatever list
	 * already holds.
	 */
	class AlbumsResponseListener implements Response.Listener<JSONArray> {
		@Override
		public void onResponse(JSONArray response) {
			Log.d(TAG, response.toString());

			// An element that throws JSONException, for example one missing any of the nine keys
			// read below, is skipped; the elements before and after it are still added.
			for (int i = 0; i < response.length(); i++) {
				try {
					JSONObject obj = response.getJSONObject(i);
					AlbumShows album = new AlbumShows(obj.getString("name"),
							obj.getString("noofsongs"),
							obj.getString("json"),
							obj.getString("category"),
							obj.getString("year"),obj.getString("image"),
							obj.getString("urlvideo")
							,obj.getString("moviedescription"),obj.getString("title"));
					list.add(album);
					// The empty filter string is contained in every title, so this loop copies all
					// of list. With three valid elements the adapter receives lists of size 1, 2
					// and 3 in turn, and any search text typed earlier is not applied to the new
					// data.
					String filterstring = "";
					final ArrayList<AlbumShows> filterlist = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getTitle().toLowerCase();
						if (text.contains(filterstring)) {
							filterlist.add(s);
						}
					}
					albumAdapter.setfilter(filterlist);
					albumAdapter.notifyDataSetChanged();

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// This runs even when the array is empty and no element got through the loop.
			albumAdapter.notifyDataSetChanged();
		}

		private void hidePDialog() {

		}
	}


	class AlbumsErrorListener implements Response.ErrorListener {
		@Override
		public void onErrorResponse(VolleyError error) {
			// Beyond the log line, the error only reveals the no-internet text and image; list and
			// the grid stay as they were.
			VolleyLog.d(TAG, "Error: " + error.getMessage());
			TextView textView =(TextView)findViewById(R.id.nointernettext);
			ImageView imageView = (ImageView) findViewById(R.id.nointernet);
			textView.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onQueryTextSubmit(String query) {

		albumAdapter.notifyDataSetChanged();
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		final String searchPriority = preferences.getString("searchprioritytv", "1");
		// Example: the query "Star" becomes "star", so a title "Star Trek" passes while "Lost
		// Stars" also passes, because the match is a substring match.
		if (searchPriority.equals("1"))
		{
			final String filterstring = newText.toLowerCase();
			final ArrayList<AlbumShows> filterlist = new ArrayList<>();
			for (final AlbumShows s : list) {
				final String text = s.getTitle().toLowerCase();
				if (text.contains(filterstring)) {
					filterlist.add(s);
				}
			}
			albumAdapter.setfilter(filterlist);
			albumAdapter.notifyDataSetChanged();
			return true;
		}
		else if(searchPriority.equals("2")){
			final ArrayList<AlbumShows> filterlist = new ArrayList<>();
			for (final AlbumShows s : list) {
				final String text = s.getYear().toLowerCase();
				if (text.contains(newText)) {
					filterlist.add(s);
				}
			}
			albumAdapter.setfilter(filterlist);
			albumAdapter.notifyDataSetChanged();
			return true;
		}
		else if(searchPriority.equals("3")){
			final ArrayList<AlbumShows> filterlist = new ArrayList<>();
			for (final AlbumShows s : list) {
				final String text = s.getCategory().toString();
				if (text.contains(newText)) {
					filterlist.add(s);
				}
			}
			albumAdapter.setfilter(filterlist);
			albumAdapter.notifyDataSetChanged();
			return true;
		}
		else{
			return true;
		}
	}
	/**
	 * Applies one of 21 fixed category filters chosen by spinner position, each built from the
	 * full list. Position 0 shows everything; positions 1 to 20 keep items whose category string
	 * contains a fixed, case-sensitive substring. Positions past 20 fall through the switch and
	 * leave the grid unchanged.
	 */
	class CategoryFilterListener implements AdapterView.OnItemSelectedListener
	{


		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
		{
			// Reads the selection through the spinner passed in at construction; the switch below
			// goes by position, not by this text.
			String selectedItem = spinner.getSelectedItem().toString();
			switch (position) {
				case 0:
					// Matching the empty string against the year lets every item through, which
					// undoes any category or year filter.
					final String filterstring = "";
					final ArrayList<AlbumShows> filterlist = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains(filterstring)) {
							filterlist.add(s);
						}
					}
					albumAdapter.setfilter(filterlist);
					albumAdapter.notifyDataSetChanged();

					break;
				case 1:
					final ArrayList<AlbumShows> filterlist1 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getCategory().toString();
						if (text.contains("Action & Adventure")) {
							filterlist1.add(s);
						}
					}
					albumAdapter.setfilter(filterlist1);
					albumAdapter.notifyDataSetChanged();

					break;
				case 2:
					final ArrayList<AlbumShows> filterlist2 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getCategory().toString();
						// Substring match: a category such as "Action & Adventure" also contains
						// "Adventure", so those items appear under both positions 1 and 2.
						if (text.contains("Adventure")) {
							filterlist2.add(s);
						}
					}
					albumAdapter.setfilter(filterlist2);
					albumAdapter.notifyDataSetChanged();

					break;
				case 3:
					final ArrayList<AlbumShows> filterlist3 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getCategory().toString();
						if (text.contains("Animation")) {
							filterlist3.add(s);
						}
					}
					albumAdapter.setfilter(filterlist3);
					albumAdapter.notifyDataSetChanged();

					break;
				case 4:
					final ArrayList<AlbumShows> filterlist4 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getCategory().toString();
						if (text.contains("Comedy")) {
							filterlist4.add(s);
						}
					}
					albumAdapter.setfilter(filterlist4);
					albumAdapter.notifyDataSetChanged();

					break;
				case 5:
					final ArrayList<AlbumShows> filterlist5 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getCategory().toString();
						if (text.contains("Crime")) {
							filterlist5.add(s);
						}
					}
					albumAdapter.setfilter(filterlist5);
					albumAdapter.notifyDataSetChanged();

					break;
				case 6:
					final ArrayList<AlbumShows> filterlist6 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getCategory().toString();
						if (text.contains("Disney")) {
							filterlist6.add(s);
						}
					}
					albumAdapter.setfilter(filterlist6);
					albumAdapter.notifyDataSetChanged();

					break;
				case 7:
					final ArrayList<AlbumShows> filterlist7 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getCategory().toString();
						if (text.contains("Documentary")) {
							filterlist7.add(s);
						}
					}
					albumAdapter.setfilter(filterlist7);
					albumAdapter.notifyDataSetChanged();

					break;
				case 8:
					final ArrayList<AlbumShows> filterlist8 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getCategory().toString();
						if (text.contains("Drama")) {
							filterlist8.add(s);
						}
					}
					albumAdapter.setfilter(filterlist8);
					albumAdapter.notifyDataSetChanged();

					break;
				case 9:
					final ArrayList<AlbumShows> filterlist9 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getCategory().toString();
						if (text.contains("Family")) {
							filterlist9.add(s);
						}
					}
					albumAdapter.setfilter(filterlist9);
					albumAdapter.notifyDataSetChanged();

					break;
				case 10:
					final ArrayList<AlbumShows> filterlist10 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getCategory().toString();
						// Also matches categories containing "Sci-Fi & Fantasy", so those items
						// appear under both positions 10 and 16.
						if (text.contains("Fantasy")) {
							filterlist10.add(s);
						}
					}
					albumAdapter.setfilter(filterlist10);
					albumAdapter.notifyDataSetChanged();

					break;
				case 11:
					final ArrayList<AlbumShows> filterlist11 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getCategory().toString();
						if (text.contains("History")) {
							filterlist11.add(s);
						}
					}
					albumAdapter.setfilter(filterlist11);
					albumAdapter.notifyDataSetChanged();

					break;
				case 12:
					final ArrayList<AlbumShows> filterlist12 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getCategory().toString();
						if (text.contains("Horror")) {
							filterlist12.add(s);
						}
					}
					albumAdapter.setfilter(filterlist12);
					albumAdapter.notifyDataSetChanged();

					break;
				case 13:
					final ArrayList<AlbumShows> filterlist13 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getCategory().toString();
						if (text.contains("Music")) {
							filterlist13.add(s);
						}
					}
					albumAdapter.setfilter(filterlist13);
					albumAdapter.notifyDataSetChanged();

					break;
				case 14:
					final ArrayList<AlbumShows> filterlist14 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getCategory().toString();
						if (text.contains("Mystery")) {
							filterlist14.add(s);
						}
					}
					albumAdapter.setfilter(filterlist14);
					albumAdapter.notifyDataSetChanged();

					break;
				case 15:
					final ArrayList<AlbumShows> filterlist15 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getCategory().toString();
						if (text.contains("Romance")) {
							filterlist15.add(s);
						}
					}
					albumAdapter.setfilter(filterlist15);
					albumAdapter.notifyDataSetChanged();

					break;
				case 16:
					final ArrayList<AlbumShows> filterlist16 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getCategory().toString();
						if (text.contains("Sci-Fi & Fantasy")) {
							filterlist16.add(s);
						}
					}
					albumAdapter.setfilter(filterlist16);
					albumAdapter.notifyDataSetChanged();

					break;
				case 17:
					final ArrayList<AlbumShows> filterlist17 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getCategory().toString();
						if (text.contains("TV Movie")) {
							filterlist17.add(s);
						}
					}
					albumAdapter.setfilter(filterlist17);
					albumAdapter.notifyDataSetChanged();

					break;
				case 18:
					final ArrayList<AlbumShows> filterlist18 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getCategory().toString();
						if (text.contains("Thriller")) {
							filterlist18.add(s);
						}
					}
					albumAdapter.setfilter(filterlist18);
					albumAdapter.notifyDataSetChanged();

					break;
				case 19:
					final ArrayList<AlbumShows> filterlist19 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getCategory().toString();
						if (text.contains("War")) {
							filterlist19.add(s);
						}
					}
					albumAdapter.setfilter(filterlist19);
					albumAdapter.notifyDataSetChanged();

					break;
				case 20:
					final ArrayList<AlbumShows> filterlist20 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getCategory().toString();
						if (text.contains("Western")) {
							filterlist20.add(s);
						}
					}
					albumAdapter.setfilter(filterlist20);
					albumAdapter.notifyDataSetChanged();

					break;



			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			final String filterstring = "";
			final ArrayList<AlbumShows> filterlist = new ArrayList<>();
			for (final AlbumShows s : list) {
				final String text = s.getYear().toLowerCase();
				if (text.contains(filterstring)) {
					filterlist.add(s);
				}
			}
			albumAdapter.setfilter(filterlist);
			albumAdapter.notifyDataSetChanged();

		}

		private final Spinner spinner;

		CategoryFilterListener(Spinner spinner)
		{
			this.spinner = spinner;
		}
	}

	/**
	 * RecyclerView item decoration - give equal margin around grid item
	 */
	public class GridSpacingitemdecoration extends RecyclerView.ItemDecoration {

		/**
		 * Number of columns the offset arithmetic assumes; the position of a child modulo this
		 * value is taken to be its column.
		 */
		private int spancount;
		/**
		 * Gap between items, in pixels.
		 */
		private int spacing;
		/**
		 * When true, the outer edges get a full spacing too; when false, gaps appear only between
		 * items.
		 */
		private boolean includeedge;

		public GridSpacingitemdecoration(int spancount, int spacing, boolean includeedge) {
			this.spacing = spacing;
			this.includeedge = includeedge;
			this.spancount = spancount;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			int column = parent.getChildAdapterPosition(view) % spancount;

			if (includeedge) {
				outRect.left = spacing - column * spacing / spancount;
				outRect.right = (column + 1) * spacing / spancount;

				// Only the first row gets top spacing in edge mode; every row gets bottom spacing,
				// so the vertical gaps stay even.
				if (parent.getChildAdapterPosition(view) < spancount) {
					outRect.top = spacing;
				}
				outRect.bottom = spacing;
			} else {
				outRect.left = column * spacing / spancount;
				outRect.right = spacing - (column + 1) * spacing / spancount;
				// Without edges, every row except the first gets top spacing, which leaves space
				// only between rows.
				if (parent.getChildAdapterPosition(view) >= spancount) {
					outRect.top = spacing;
				}
			}
		}
	}

	/**
	 * Converts density-independent pixels to whole pixels, rounding to the nearest pixel: 1 dp is
	 * 2 px at density 2.0, and 1.5 px at density 1.5 rounds to 2.
	 */
	private int dpToPx(int dp) {
		Resources r = getResources();
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
	}


	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		MenuItem searchItem = menu.findItem(R.id.action_search);
		// Each time the menu is created, the search action view is hooked to this activity, which
		// is how onQueryTextChange receives the typed text.
		SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
		searchView.setOnQueryTextListener(newp2.this);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		final int id = item.getItemId();
		//noinspection SimplifiableIfStatement
		if (id == R.id.settings) {
			Intent intent = new Intent(this, com.brirozo.tv1.Settings.Settings.class);
			startActivity(intent);
		}
		else if(id == R.id.sort) {
			ContextThemeWrapper ctw = new ContextThemeWrapper( this, R.style.AlertDialogCustom );

			AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
			builder.setTitle("Year Filter");
			builder.setPositiveButton("OK", new OkClickListener());

			builder.setNegativeButton("CANCEL", new CancelClickListener());

			// The index of each entry is the which value YearFilterListener receives, so this
			// array and the case labels there have to stay in the same order.
			String[] years = {"No Filter","2020","2019","2018","2017","2016","2015","2014","2013","2012","2011","2010","2009","2008","2007","2006","2005","2004","2003","2002","2001","2000","1999","1998","1997","1996","1995","1994","1993","1992","1991","1990"};

			// Tapping an entry both applies that year and closes the dialog, while OK and CANCEL
			// only close it.
			builder.setItems(years, new YearFilterListener());

			AlertDialog dialog = builder.create();
			dialog.show();
		}





		return super.onOptionsItemSelected(item);

	}

	class OkClickListener implements DialogInterface.OnClickListener

	{

		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			// OK has no action of its own here: the filter is applied when a year entry is tapped,
			// so both buttons just cancel the dialog.
			dialog.cancel();
		}

	}

	class CancelClickListener implements DialogInterface.OnClickListener
	{
		public void onClick(DialogInterface dialog, int which)
		{
			dialog.cancel();
		}
	}

	/**
	 * Maps the tapped year entry to a substring filter on the lower-cased year field, built from
	 * the full list. Index 0 ("No Filter") matches everything; indexes 1 to 31 match 2020 down to
	 * 1990. A year value such as "2019-05-01" passes the "2019" filter because contains does a
	 * substring match. A year filter replaces any active category or search filter rather than
	 * combining with it.
	 */
	class YearFilterListener implements DialogInterface.OnClickListener
	{
		public void onClick(DialogInterface dialog, int which)
		{
			switch (which) {
				case 0:
                    final String filterstring = "";
                    final ArrayList<AlbumShows> filterlist = new ArrayList<>();
                    for (final AlbumShows s : list) {
                        final String text = s.getYear().toLowerCase();
                        if (text.contains(filterstring)) {
                            filterlist.add(s);
                        }
                    }
                    albumAdapter.setfilter(filterlist);
                    albumAdapter.notifyDataSetChanged();

					break;
				case 1:
					final ArrayList<AlbumShows> filterlist1 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("2020")) {
							filterlist1.add(s);
						}
					}
					albumAdapter.setfilter(filterlist1);
					albumAdapter.notifyDataSetChanged();

					break;
				case 2:
					final ArrayList<AlbumShows> filterlist2 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("2019")) {
							filterlist2.add(s);
						}
					}
					albumAdapter.setfilter(filterlist2);
					albumAdapter.notifyDataSetChanged();

					break;
				case 3:
					final ArrayList<AlbumShows> filterlist3 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("2018")) {
							filterlist3.add(s);
						}
					}
					albumAdapter.setfilter(filterlist3);
					albumAdapter.notifyDataSetChanged();

					break;
				case 4:
					final ArrayList<AlbumShows> filterlist4 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("2017")) {
							filterlist4.add(s);
						}
					}
					albumAdapter.setfilter(filterlist4);
					albumAdapter.notifyDataSetChanged();

					break;
				case 5:
					final ArrayList<AlbumShows> filterlist5 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("2016")) {
							filterlist5.add(s);
						}
					}
					albumAdapter.setfilter(filterlist5);
					albumAdapter.notifyDataSetChanged();

					break;
				case 6:
					final ArrayList<AlbumShows> filterlist6 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("2015")) {
							filterlist6.add(s);
						}
					}
					albumAdapter.setfilter(filterlist6);
					albumAdapter.notifyDataSetChanged();

					break;
				case 7:
					final ArrayList<AlbumShows> filterlist7 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("2014")) {
							filterlist7.add(s);
						}
					}
					albumAdapter.setfilter(filterlist7);
					albumAdapter.notifyDataSetChanged();

					break;
				case 8:
					final ArrayList<AlbumShows> filterlist8 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("2013")) {
							filterlist8.add(s);
						}
					}
					albumAdapter.setfilter(filterlist8);
					albumAdapter.notifyDataSetChanged();

					break;
				case 9:
					final ArrayList<AlbumShows> filterlist9 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("2012")) {
							filterlist9.add(s);
						}
					}
					albumAdapter.setfilter(filterlist9);
					albumAdapter.notifyDataSetChanged();

					break;
				case 10:
					final ArrayList<AlbumShows> filterlist10 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("2011")) {
							filterlist10.add(s);
						}
					}
					albumAdapter.setfilter(filterlist10);
					albumAdapter.notifyDataSetChanged();

					break;
				case 11:
					final ArrayList<AlbumShows> filterlist11 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("2010")) {
							filterlist11.add(s);
						}
					}
					albumAdapter.setfilter(filterlist11);
					albumAdapter.notifyDataSetChanged();

					break;
				case 12:
					final ArrayList<AlbumShows> filterlist12 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("2009")) {
							filterlist12.add(s);
						}
					}
					albumAdapter.setfilter(filterlist12);
					albumAdapter.notifyDataSetChanged();

					break;
				case 13:
					final ArrayList<AlbumShows> filterlist13 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("2008")) {
							filterlist13.add(s);
						}
					}
					albumAdapter.setfilter(filterlist13);
					albumAdapter.notifyDataSetChanged();

					break;
				case 14:
					final ArrayList<AlbumShows> filterlist14 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("2007")) {
							filterlist14.add(s);
						}
					}
					albumAdapter.setfilter(filterlist14);
					albumAdapter.notifyDataSetChanged();

					break;
				case 15:
					final ArrayList<AlbumShows> filterlist15 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("2006")) {
							filterlist15.add(s);
						}
					}
					albumAdapter.setfilter(filterlist15);
					albumAdapter.notifyDataSetChanged();

					break;
				case 16:
					final ArrayList<AlbumShows> filterlist16 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("2005")) {
							filterlist16.add(s);
						}
					}
					albumAdapter.setfilter(filterlist16);
					albumAdapter.notifyDataSetChanged();

					break;
				case 17:
					final ArrayList<AlbumShows> filterlist17 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("2004")) {
							filterlist17.add(s);
						}
					}
					albumAdapter.setfilter(filterlist17);
					albumAdapter.notifyDataSetChanged();

					break;
				case 18:
					final ArrayList<AlbumShows> filterlist18 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("2003")) {
							filterlist18.add(s);
						}
					}
					albumAdapter.setfilter(filterlist18);
					albumAdapter.notifyDataSetChanged();

					break;
				case 19:
					final ArrayList<AlbumShows> filterlist19 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("2002")) {
							filterlist19.add(s);
						}
					}
					albumAdapter.setfilter(filterlist19);
					albumAdapter.notifyDataSetChanged();

					break;
				case 20:
					final ArrayList<AlbumShows> filterlist20 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("2001")) {
							filterlist20.add(s);
						}
					}
					albumAdapter.setfilter(filterlist20);
					albumAdapter.notifyDataSetChanged();

					break;
				case 21:
					final ArrayList<AlbumShows> filterlist21 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("2000")) {
							filterlist21.add(s);
						}
					}
					albumAdapter.setfilter(filterlist21);
					albumAdapter.notifyDataSetChanged();

					break;
				case 22:
					final ArrayList<AlbumShows> filterlist22 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("1999")) {
							filterlist22.add(s);
						}
					}
					albumAdapter.setfilter(filterlist22);
					albumAdapter.notifyDataSetChanged();

					break;
				case 23:
					final ArrayList<AlbumShows> filterlist23 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("1998")) {
							filterlist23.add(s);
						}
					}
					albumAdapter.setfilter(filterlist23);
					albumAdapter.notifyDataSetChanged();

					break;
				case 24:
					final ArrayList<AlbumShows> filterlist24 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("1997")) {
							filterlist24.add(s);
						}
					}
					albumAdapter.setfilter(filterlist24);
					albumAdapter.notifyDataSetChanged();

					break;
				case 25:
					final ArrayList<AlbumShows> filterlist25 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("1996")) {
							filterlist25.add(s);
						}
					}
					albumAdapter.setfilter(filterlist25);
					albumAdapter.notifyDataSetChanged();

					break;
				case 26:
					final ArrayList<AlbumShows> filterlist26 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("1995")) {
							filterlist26.add(s);
						}
					}
					albumAdapter.setfilter(filterlist26);
					albumAdapter.notifyDataSetChanged();

					break;
				case 27:
					final ArrayList<AlbumShows> filterlist27 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("1994")) {
							filterlist27.add(s);
						}
					}
					albumAdapter.setfilter(filterlist27);
					albumAdapter.notifyDataSetChanged();

					break;
				case 28:
					final ArrayList<AlbumShows> filterlist28 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("1993")) {
							filterlist28.add(s);
						}
					}
					albumAdapter.setfilter(filterlist28);
					albumAdapter.notifyDataSetChanged();

					break;
				case 29:
					final ArrayList<AlbumShows> filterlist29 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("1992")) {
							filterlist29.add(s);
						}
					}
					albumAdapter.setfilter(filterlist29);
					albumAdapter.notifyDataSetChanged();

					break;
				case 30:
					final ArrayList<AlbumShows> filterlist30 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("1991")) {
							filterlist30.add(s);
						}
					}
					albumAdapter.setfilter(filterlist30);
					albumAdapter.notifyDataSetChanged();

					break;
				case 31:
					final ArrayList<AlbumShows> filterlist31 = new ArrayList<>();
					for (final AlbumShows s : list) {
						final String text = s.getYear().toLowerCase();
						if (text.contains("1990")) {
							filterlist31.add(s);
						}
					}
					albumAdapter.setfilter(filterlist31);
					albumAdapter.notifyDataSetChanged();

					break;

			}


		}
	}

	@SuppressWarnings("StatementWithEmptyBody")
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Handle navigation view item clicks here.
		int id = item.getItemId();

		if (id == R.id.movies) {
			Intent intent = new Intent(this, newp.class);
			startActivity(intent);
		} else if (id == R.id.tvshows) {
			// Starts a new instance of this same activity on top of the current one.
			Intent intent = new Intent(this, newp2.class);
			startActivity(intent);
		}
		else if (id == R.id.settings) {
			Intent intent = new Intent(this, com.brirozo.tv1.Settings.Settings.class);
			startActivity(intent);
		}


		else if (id == R.id.share) {
			// Plain-text share intent, shown through a chooser so the user picks the target app
			// every time.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_TEXT,"Hello " );
			intent.setType("text/plain");
			startActivity(Intent.createChooser(intent,"Share App using"));
		} else if (id == R.id.exit) {
			finish();
		}

		else if (id == R.id.nitro) {
			// getLaunchIntentForPackage returns null when no launchable package by that name is
			// installed, and that null is what selects the toast branch.
			Intent intent = getPackageManager().getLaunchIntentForPackage("com.crdevelopercr.nitrotv");
			if (intent != null) {
				startActivity(intent);
			} else
			{
				Toast.makeText(this, "You Dont Have Nitro TV Installed", Toast.LENGTH_LONG).show();
			}
		}

		else if (id == R.id.update) {
			UpdateChecker.checkForDialog(this);
		} else
		{
			Toast.makeText(this, "You Already Have The Latest",Toast.LENGTH_LONG).show();
		}

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}

	/**
	 * Returns true as soon as any network reported by the ConnectivityManager is in the CONNECTED
	 * state. A null manager, a null array or an empty array all give false.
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

	// back key has to be pressed twice within PERIOD to leave the screen
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled here; every other key returns false so the framework goes
		// on with its usual handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// An open drawer is left to onBackPressed, which closes it when the key comes up.
			if (((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
				return super.onKeyDown(keyCode, event);
			}
			// Only ACTION_DOWN is matched, so a key event with any other action falls through to
			// return false.
			switch (event.getAction()) {
				case KeyEvent.ACTION_DOWN:
					// lastPressedTime starts at 0 and getDownTime is measured from boot, so the
					// first press normally shows the toast. Example: a toast at 10000 ms and a
					// second press at 11500 gives 1500, which is under 2000, so the screen
					// finishes; a second press at 12500 shows the toast again and moves the mark
					// to 12500.
					if (event.getDownTime() - lastPressedTime < PERIOD) {
						finish();
					} else {
						Toast.makeText(getApplicationContext(), "Press again to exit.", Toast.LENGTH_SHORT).show();
						lastPressedTime = event.getEventTime();
					}
					// Consuming the event keeps onBackPressed from also running for this press.
					return true;
			}
		}
		return false;
	}

	/**
	 * Recyclerview adapter
	 */
	public class AlbumShowsAdapter1 extends RecyclerView.Adapter<AlbumShowsAdapter1.MyViewHolder> {

		private Context context;
		/**
		 * The list the grid actually shows. It starts as the list passed to the constructor and is
		 * replaced by a private copy on every setfilter call.
		 */
		ArrayList<AlbumShows> albumList=new ArrayList<>();
		private int selectedItem;
		String name;
		/**
		 * Plain string fields that hold the key names "urlvideo", "name" and "trailer".
		 */
		public String Title="urlvideo";
		public String Title2="name";
		String trailer;
		String title;
		String year;
		String category;
		public String Trailer="trailer";
		DownloadManager downloadManager;
		public AlbumShowsAdapter1(Context context, ArrayList<AlbumShows> albumList) {
			this.context = context;
			this.albumList = albumList;
			selectedItem = 0;
		}

		@Override
		public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.album_card_shows, parent, false);


			return new MyViewHolder(itemView);
		}

		@Override
		public void onBindViewHolder(final MyViewHolder holder, final int position) {


			final AlbumShows album = albumList.get(position);

			name = album.getUrls();
			trailer = album.getUrls();
			title = album.getTitle();
			year = album.getYear();
			category = album.getCategory();


			// Runs on every bind; readAgain false means the defaults are written only once, so the
			// calls after the first have nothing left to write.
			PreferenceManager.setDefaultValues(context, R.xml.settings, false);
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
			boolean lowProfile = preferences.getBoolean("lowprofile", false);
			if (!lowProfile) {
				// The fade runs only on API 22 and above and only while the lowprofile setting is
				// off.
				if (Build.VERSION.SDK_INT > 21) {
					setFadeAnimation(holder.thumbnail);
				}
			}


			// Concatenating with "" turns a null field into the text "null" rather than throwing.
			holder.category.setText("" + album.getCategory());
			holder.year.setText("" + album.getYear());
			holder.gl.setText("" + album.getTitle());

			permissionStatus = context.getSharedPreferences("permissionStatus", MODE_PRIVATE);

			ImageLoader imageLoader = AppController.getInstance().getImageLoader();
			// Volley shows the thumbnail in the card; the Glide load below fetches the same URL
			// again as a bitmap, only to extract colours from it.
			holder.thumbnail.setImageUrl(album.getNoofthumbnails(),imageLoader);

			// The new target is stored in holder.paletteTarget within the same statement that
			// starts the load, so it is already current before Glide can deliver a bitmap. The
			// palette listener compares against it to drop colours that belong to an item the
			// holder showed earlier.
			Glide.with(context)
					.load(album.getNoofthumbnails())
					.asBitmap()
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(holder.paletteTarget = new BitmapPaletteTarget(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, holder));

			// image item click listener
			holder.cardview.setOnClickListener(new CardClickListener(album));

		}

		/**
		 * Opens Nothing2 for one album, passing its fields as string extras under the keys the
		 * receiving screen reads.
		 */
		class CardClickListener implements View.OnClickListener {
			private final AlbumShows album;

			CardClickListener(AlbumShows album)
			{
				this.album = album;
			}

			@Override
			public void onClick(View v)
			{


				final String title = album.getTitle().toString();
				String name=null;

//Starting a new Intent
				Intent nextScreen = new Intent(context, Nothing2.class);
//Sending data to another Activity
				nextScreen.putExtra("image", album.getNoofthumbnails());
				nextScreen.putExtra("year", album.getYear());
				nextScreen.putExtra("json", album.getJson());
				nextScreen.putExtra("category", album.getCategory());
				nextScreen.putExtra("moviedescription", album.getMoviedescription());
				nextScreen.putExtra("gl", album.getTitle());
				// "name" carries the album's name, while "url" carries getUrls, the same value the
				// adapter stored in its own name field during binding.
				nextScreen.putExtra("name", album.getName());
				nextScreen.putExtra("url", album.getUrls());
				// This extra is always put with the local null value declared above.
				nextScreen.putExtra("com.example.user.app",name);


				context.startActivity(nextScreen);
			}

		}

		/**
		 * Duration of the fade-in in milliseconds.
		 */
		private static final int FADE_DURATION = 1000; //FADE_DURATION in milliseconds

		/**
		 * Fades the view from fully transparent to opaque over FADE_DURATION; each bind starts a
		 * new animation on the recycled view.
		 */
		private void setFadeAnimation(View view) {
			AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
			anim.setDuration(FADE_DURATION);
			view.startAnimation(anim);
		}

		/**
		 * Glide target at the original image size whose only job is to pass the loaded bitmap to
		 * Palette. Palette generation then runs asynchronously and reports back through
		 * PaletteColorListener.
		 */
		class BitmapPaletteTarget extends SimpleTarget<Bitmap> {



			private final MyViewHolder holder;

			BitmapPaletteTarget(int width, int height, MyViewHolder holder)
			{
				super(width, height);
				this.holder = holder;
			}

			@Override
			public void onResourceReady(Bitmap bitmap, GlideAnimation anim)
			{
				// A layout without R.id.colors leaves holder.colors null, and then no palette is
				// generated at all.
				if (holder.colors != null) {
					Palette.from(bitmap).generate(new PaletteColorListener(holder));
				}
			}

			class PaletteColorListener implements Palette.PaletteAsyncListener {


				private final MyViewHolder holder;

				PaletteColorListener(MyViewHolder holder)
				{
					this.holder = holder;
				}

				@Override public void onGenerated(Palette p) {
					if (holder.paletteTarget != BitmapPaletteTarget.this) return;

					// getDarkVibrantColor returns the fallback colour given here when the image
					// has no dark vibrant swatch.
					holder.colors.setBackgroundColor(p.getDarkVibrantColor(context.getResources().getColor(R.color.theme_primary)));

					// A new rounded rectangle with a 15 px corner radius is built for each result
					// instead of changing the tv view's existing background.
					GradientDrawable gd = new GradientDrawable();
					gd.setShape(GradientDrawable.RECTANGLE);
					gd.setColor(p.getDarkVibrantColor(context.getResources().getColor(R.color.grey700)));
					gd.setCornerRadius(15);
					holder.tv.setBackground(gd);

				}

			}
		}






		@Override
		public int getItemCount() {
			// Counts the current, possibly filtered, list rather than the full catalogue.
			return albumList.size();
		}



		public class MyViewHolder extends RecyclerView.ViewHolder {
			Context context;
			private int selectedItem;
			private static final String _MX_PLAYER_CLASS_NAME="com.mxtech.videoplayer.ad.ActivityScreen";
			private static final String _MX_PLAYER_CLASS_NAME_PRO="com.mxtech.videoplayer.pro.ActivityScreen";
			private static final String _MX_PLAYER_PACKAGE_NAME_PRO="com.mxtech.videoplayer.pro";
			private static final String _MX_PLAYER_PACKAGE_NAME="com.mxtech.videoplayer.ad";

			ArrayList<AlbumShows> albumList = new ArrayList<>();
			public CardView cardview;
			public TextView tv;
			public NetworkImageView thumbnail;
			public TextView gl;
			public Button button;
			public LinearLayout colors;
			// The latest bitmap load for this card; a palette from an earlier bind is dropped.
			BitmapPaletteTarget paletteTarget;
			public TextView category;
			public TextView year;
			String[] name = {"7.0","7.1","7.2","7.3","7.4","7.5","7.6","7.7","7.8","7.9","8.0","8.1","8.2","8.3","8.4","8.5","8.6","8.7","8.8","8.9","9.0","9.1","9.2","9.3","9.4","9.5","9.6","9.7","9.8","9.9","10.0"};



			/**
			 * Looks up the card's child views once per holder, so binding does not repeat
			 * findViewById; an id missing from the layout leaves the matching field null.
			 */
			public MyViewHolder(View view) {
				super(view);

				cardview = (CardView) view.findViewById(R.id.card_view);
				tv = (TextView) view.findViewById(R.id.tv);
				thumbnail = (NetworkImageView) view.findViewById(R.id.thumbnail);
				gl = (TextView) view.findViewById(R.id.goi);
				category = (TextView) view.findViewById(R.id.category);
				year = (TextView) view.findViewById(R.id.year);
				colors = (LinearLayout) view.findViewById(R.id.colors);


			}


		}

		/**
		 * Copies the given items into a new list instead of keeping the caller's list, so later
		 * changes to filterlist or to the activity's list do not reach the grid until the next
		 * call. It already calls notifyDataSetChanged, so the notify calls that follow it in the
		 * activity are repeats.
		 */
		public void setfilter(final ArrayList<AlbumShows> filterlist) {
			albumList = new ArrayList<>();
			albumList.addAll(filterlist);
			notifyDataSetChanged();
		}


		private boolean sentToSettings = false;
		private static final int EXTERNAL_STORAGE_PERMISSION_CONSTANT = 100;
		private static final int REQUEST_PERMISSION_SETTING = 101;
		/**
		 * Reassigned to the "permissionStatus" preferences file on every bind.
		 */
		private SharedPreferences permissionStatus;
	}
}
