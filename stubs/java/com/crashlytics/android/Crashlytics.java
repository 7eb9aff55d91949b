package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for the Crashlytics SDK (not served by any reachable registry): only the member this
 * app calls. Each message goes to android.util.Log.
 */
public class Crashlytics {

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, String.valueOf(msg));
    }
}
