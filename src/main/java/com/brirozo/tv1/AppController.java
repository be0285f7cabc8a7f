/*
 * Builds one Volley request queue on first use, and one image loader over it, both kept on the
 * single Application instance that other code reaches through getInstance. Every request goes
 * through a HurlStack whose rewriter reads a system property on each request, so tests can send
 * every host to a local server while the app runs. Card images are kept in memory by an LRU cache
 * whose size comes from the heap limit.
 */
package com.brirozo.tv1;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The application: holds the one request queue that every feed and card image goes through.
 */
public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();

    /**
     * Java system property naming a feed server that stands in for every feed host, such as
     * http://127.0.0.1:8080. Unset on a device, where requests go out as the code wrote them.
     */
    public static final String FEED_SERVER = "feed.server";

    private static AppController mInstance;

    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance returns null until the framework has created the
        // application.
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(new FeedServerRewriter()));
        }
        return mRequestQueue;
    }

    public ImageLoader getImageLoader() {
        // Called first so that mRequestQueue is non-null before the loader is built over it.
        getRequestQueue();
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(mRequestQueue, new LruBitmapCache());
        }
        return mImageLoader;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Every request gets the same tag, so they can all be cancelled together by it.
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    /**
     * With FEED_SERVER set, https://host/path becomes FEED_SERVER/host/path: the scheme and host
     * are replaced and the original host is kept as the first path segment.
     */
    static class FeedServerRewriter implements HurlStack.UrlRewriter {
        @Override
        public String rewriteUrl(String originalUrl) {
            // Read on every request rather than once, so a change to the property takes effect
            // from the next request on.
            String server = System.getProperty(FEED_SERVER);
            if (TextUtils.isEmpty(server)) {
                return originalUrl;
            }
            // The pattern matches only a scheme at the very start: a letter, then letters, digits,
            // plus, dot or hyphen, then the colon and two slashes. A URL without a scheme comes
            // back unchanged.
            return originalUrl.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://", server + "/");
        }
    }

    /**
     * Keeps the card images most recently shown, up to an eighth of the memory the app may use.
     */
    static class LruBitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
        LruBitmapCache() {
            // maxMemory is in bytes, so dividing by 1024 gives kilobytes and dividing by 8 gives
            // an eighth; a 64 MB heap gives a budget of 8192.
            super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Measured in kilobytes to match the budget: a 300-row bitmap with 800 row bytes
            // counts as 800 × 300 / 1024 = 234 after integer division.
            return value.getRowBytes() * value.getHeight() / 1024;
        }

        @Override
        public Bitmap getBitmap(String url) {
            return get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            put(url, bitmap);
        }
    }
}
