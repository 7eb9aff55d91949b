package com.syritix.games.application;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

/**
 * The app's Application. It holds the one Google Analytics tracker that every screen shares.
 */
public class MivoGameApplication extends Application {

    private Tracker mTracker;

    synchronized public Tracker getTracker() {
        if (mTracker == null) {
            mTracker = new Tracker();
        }
        return mTracker;
    }
}
