/*
 * Configures a BlurView to blur the given view group, tinting the result with the overlay color.
 */
package com.evrarel.framework

import android.view.ViewGroup

import androidx.core.content.ContextCompat

import eightbitlab.com.blurview.BlurView

fun BlurView.blur(view: ViewGroup) {
    // Errors are swallowed, leaving the blur unconfigured.
    try {
        val windowBackground = view.background
        this.setupWith(view)
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(2f)
            .setOverlayColor(ContextCompat.getColor(context, R.color.overlay_color))
    } catch (ignore: Throwable) {
    }
}
