package com.cytedex.idotask.utils;

import android.content.SharedPreferences;

/**
 * Writes GlobalConfig's edits in the background with apply(), so no setter blocks on disk.
 */
public class SharedPreferencesCompat {

    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
