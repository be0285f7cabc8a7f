/*
 * Shows a list of items fetched as a JSON array from a fixed address. onCreate binds an adapter to
 * movieList, shows a progress dialog and queues a Volley request. On success, the response
 * listener turns each object into a Movie, appends it to movieList and notifies the adapter. On
 * failure, the error listener only logs. Both listeners and onDestroy close the dialog through
 * hidePDialog, which nulls the field so that later calls do nothing.
 */
package com.brirozo.tv1;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Beingidian extends Activity {
	private static final String url = "https://media-feed.example/beingindian.json";
	private static String TAG;
	private ProgressDialog pDialog;
	private List<Movie> movieList = new ArrayList<>();
	private ListView listView;
	private CustomListAdapter21 adapter;

	/**
	 * The adapter is built on the same movieList instance that the response listener later fills,
	 * so that list must only be appended to, never replaced.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.select_dialog_multichoice_material);
		this.listView = (ListView)this.findViewById(R.id.design_navigation_view);
		this.adapter = new CustomListAdapter21(this, this.movieList);
		this.listView.setAdapter(this.adapter);
		this.pDialog = new ProgressDialog(this);
		this.pDialog.setMessage("Loading...");
		this.pDialog.show();
		JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new MovieListResponseListener(), new MovieListErrorListener());
		AppController.getInstance().addToRequestQueue(jsonArrayRequest);
	}

	public void onDestroy() {
		super.onDestroy();
		// Closes the dialog if the request has not returned yet, so the dialog does not outlive
		// the activity.
		this.hidePDialog();
	}

	class MovieListResponseListener implements Response.Listener<JSONArray> {
		public void onResponse(JSONArray response) {
			Log.d(TAG, response.toString());
			hidePDialog();
			// An object missing "title", "image" or "url" throws JSONException, which is printed
			// and skips only that element; for example, with three objects where the second lacks
			// "url", two movies are added.
			int i = 0;
			while (i < response.length()) {
				try {
					JSONObject obj = response.getJSONObject(i);
					Movie movie = new Movie();
					movie.setTitle(obj.getString("title"));
					movie.setThumbnailUrl(obj.getString("image"));
					movie.setUrl(obj.getString("url"));
					movieList.add(movie);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				i++;
			}
			adapter.notifyDataSetChanged();
		}
	}

	class MovieListErrorListener implements Response.ErrorListener {
		public void onErrorResponse(VolleyError error) {
			VolleyLog.d(TAG, "Error: " + error.getMessage());
			hidePDialog();
		}
	}

	static {
		TAG = Beingidian.class.getSimpleName();
	}

	private void hidePDialog() {
		if (this.pDialog != null)
		{	this.pDialog.dismiss();
			this.pDialog = null;	}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		this.getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
}
