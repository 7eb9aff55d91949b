package com.syritix.games.util.common;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's settings, keyed by the strings in MivoConstant.
 */
public class MivoPreferenceManager {

    /**
     * A key never saved gives null when nullable is true, otherwise an empty string.
     */
    public static String getAsString(Context context, String key, boolean nullable) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, nullable ? null : "");
    }

    public static void saveAsString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
