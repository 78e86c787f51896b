package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Stand-in for the device-id library (not served), whose entry loads its native part. The app
 * only calls this entry; there is nothing to load here.
 */
public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
