package com.evrarel.framework

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as its launcher does, with Robolectric as its host: opens LaunchActivity, prints
 * the visible row's text and saves the screen as target/launch-screen.png. The README's start
 * command runs it; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        for (row in intArrayOf(R.id.txvAppName, R.id.txvOAppName)) {
            val text = activity.findViewById<TextView>(row)
            if (text.isShown) println("Screen shows: ${text.text}")
        }

        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target/launch-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved: ${file.path}")
    }
}
