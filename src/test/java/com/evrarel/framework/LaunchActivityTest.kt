/*
 * Checks which of LaunchActivity's two rows shows, and what each row's tap starts, depending on
 * whether the lock app package is installed in Robolectric's package manager. With the package
 * absent, only the install row shows, with its bundled name. With it present, only the open row
 * shows, with the package manager's label and icon. installLockApp sets up the installed case, and
 * the tests call it before buildActivity so the package is already there when the activity is
 * created; UtilsTest reuses it.
 */
package com.evrarel.framework

import android.content.ComponentName
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Installs the lock app with the package manager's label "Lock Watcher" and the given icon. */
fun installLockApp(ctx: Context, icon: ColorDrawable = ColorDrawable(Color.BLUE)) {
    // The shadow package manager takes the PackageInfo as installed, and nonLocalizedLabel is
    // returned as the label verbatim, which is why tests expect "Lock Watcher" exactly.
    shadowOf(ctx.packageManager).installPackage(PackageInfo().apply {
        packageName = Utils.PKG_APPLOCK
        applicationInfo = ApplicationInfo().apply { packageName = Utils.PKG_APPLOCK; nonLocalizedLabel = "Lock Watcher" }
    })
    // The icon is registered separately so assertSame can prove the activity shows this very
    // drawable object.
    shadowOf(ctx.packageManager).setApplicationIcon(Utils.PKG_APPLOCK, icon)
}

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    @Test
    fun withoutTheLockAppOnlyTheInstallRowShowsTheBundledName() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.itmAppLayer).visibility)
        assertEquals("Install App Lock", activity.findViewById<TextView>(R.id.txvAppName).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.itmOAppLayer).visibility)
    }

    @Test
    fun withTheLockAppOnlyTheOpenRowShowsItsNameAndIconAndATapOpensIt() {
        val icon = ColorDrawable(Color.BLUE)
        installLockApp(RuntimeEnvironment.getApplication(), icon)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

        assertEquals(View.GONE, activity.findViewById<View>(R.id.itmAppLayer).visibility)
        // The row text is "Open " followed by the package manager's label.
        assertEquals("Open Lock Watcher", activity.findViewById<TextView>(R.id.txvOAppName).text.toString())
        assertSame(icon, activity.findViewById<ImageView>(R.id.imvOAppIcon).drawable)

        activity.findViewById<View>(R.id.itmOAppLayer).performClick()
        // A tap on the open row starts Utils.CLZ_MAIN inside the lock package.
        assertEquals(ComponentName(Utils.PKG_APPLOCK, Utils.CLZ_MAIN), shadowOf(activity).nextStartedActivity.component)
    }

    @Test
    fun withoutTheLockAppATapOpensItsStorePageElseShowsTheHint() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.itmAppLayer).performClick()
        val store = shadowOf(activity).nextStartedActivity
        // The store intent's data is Utils.PLAY_STORE with the package name appended, aimed at the
        // "com.android.vending" package.
        assertEquals(Uri.parse(Utils.PLAY_STORE + Utils.PKG_APPLOCK), store.data)
        assertEquals("com.android.vending", store.`package`)

        // With checkActivities(true), startActivity throws when nothing resolves the intent, so
        // the second tap's only visible result is the install_hint toast.
        shadowOf(activity.application).checkActivities(true)
        activity.findViewById<View>(R.id.itmAppLayer).performClick()
        assertEquals(activity.getString(R.string.install_hint), ShadowToast.getTextOfLatestToast())
    }
}
