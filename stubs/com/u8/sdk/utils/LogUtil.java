/*
 * Stand-in for the host framework's logger: writes to android.util.Log under the tag U8SDK.
 */
package com.u8.sdk.utils;

import android.util.Log;

public class LogUtil {

    public static final String TAG = "U8SDK";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
