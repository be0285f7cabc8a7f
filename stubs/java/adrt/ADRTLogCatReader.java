/*
 * Stand-in for the on-device IDE's log bridge, which every activity calls first. Outside that IDE
 * there is nothing to bridge, so it does nothing.
 */
package adrt;

import android.content.Context;

public final class ADRTLogCatReader {
    private ADRTLogCatReader() {
    }

    public static void onContext(Context context, String ideName) {
    }
}
