package com.evrarel.framework

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    @Test
    fun withoutTheLockAppOnlyTheInstallRowShowsTheBundledName() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.itmAppLayer).visibility)
        assertEquals("Install App Lock", activity.findViewById<TextView>(R.id.txvAppName).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.itmOAppLayer).visibility)
    }
}
