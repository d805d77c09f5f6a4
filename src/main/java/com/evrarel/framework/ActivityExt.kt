/*
 * Activity helpers that lock orientation to portrait and let content draw under a transparent
 * status bar.
 */
package com.evrarel.framework

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View

fun Activity.setPortrait() {
    try {
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // Writes only when the orientation differs; any failure is printed and ignored.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    } catch (ignore: Throwable) {
        ignore.printStackTrace()
    }
}

fun Activity.immersiveStatusBar() {
    window.statusBarColor = 0
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}
