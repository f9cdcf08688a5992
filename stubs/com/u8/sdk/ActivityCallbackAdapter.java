/*
 * Stand-in for the host framework's activity callback: empty lifecycle methods that a plug-in
 * overrides to hear what the host's Activity goes through.
 */
package com.u8.sdk;

import android.content.Intent;

public class ActivityCallbackAdapter {

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onBackPressed() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
