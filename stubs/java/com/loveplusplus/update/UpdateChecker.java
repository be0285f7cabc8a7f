/*
 * Stand-in for the update library's checker. It fetches a small JSON description,
 * {"versionCode": n, "message": "...", "url": "..."}, from the address in the Java system
 * property UPDATE_URL, off the main thread. When n is above the app's own versionCode it shows a
 * dialog with the message whose button opens the url. With the property unset it does nothing.
 */
package com.loveplusplus.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UpdateChecker {
    public static final String UPDATE_URL = "update.url";
    private static final String TAG = "UpdateChecker";

    private UpdateChecker() {
    }

    public static void checkForDialog(Context context) {
        String address = System.getProperty(UPDATE_URL);
        if (address == null || address.isEmpty()) {
            return;
        }
        new Thread(new Check(context, address), TAG).start();
    }

    static class Check implements Runnable {
        private final Context context;
        private final String address;

        Check(Context context, String address) {
            this.context = context;
            this.address = address;
        }

        @Override
        public void run() {
            try {
                JSONObject update = new JSONObject(fetch(address));
                int installed = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionCode;
                if (update.getInt("versionCode") > installed) {
                    new Handler(Looper.getMainLooper()).post(
                            new ShowDialog(context, update.getString("message"), update.getString("url")));
                }
            } catch (Exception e) {
                Log.w(TAG, "Update check failed: " + e);
            }
        }

        private static String fetch(String address) throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        }
    }

    static class ShowDialog implements Runnable {
        private final Context context;
        private final String message;
        private final String url;

        ShowDialog(Context context, String message, String url) {
            this.context = context;
            this.message = message;
            this.url = url;
        }

        @Override
        public void run() {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            new AlertDialog.Builder(context)
                    .setTitle("Update available")
                    .setMessage(message)
                    .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Hands the url to whatever app views it, where the library's own
                            // dialog downloads the APK in a background service.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                    })
                    .setNegativeButton("Later", null)
                    .show();
        }
    }
}
