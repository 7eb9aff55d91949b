package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Google Analytics' Tracker (not served by any reachable registry): only the members
 * this app calls. Values set on it last for every later hit; send writes each hit, with those
 * values, to android.util.Log under the tag "GAv4".
 */
public class Tracker {

    private final Map<String, String> values = new TreeMap<>();

    public void set(String key, String value) {
        values.put(key, value);
    }

    public void setAppName(String appName) {
        set("&an", appName);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        set("&ate", enabled ? "1" : "0");
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new TreeMap<>(values);
        hit.putAll(params);
        Log.i("GAv4", hit.toString());
    }
}
