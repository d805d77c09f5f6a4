/*
 * Checks three Utils helpers against Robolectric's package manager: starting the lock-screen app,
 * reading an app's name, and switching LaunchActivity's component on and off. Each test registers
 * packages, activities or filters through the shadow first, so each result depends only on what
 * was registered.
 */
package com.evrarel.framework

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import com.evrarel.framework.board.OTHER_THEME
import com.evrarel.framework.board.installOtherTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val pm = app.packageManager

    @Test
    fun openLockscreenStartsTheLockScreenAppsLauncherActivityOnlyWhenItHasOne() {
        val home = ComponentName(Utils.PKG_LOCKSCREEN, "com.evrarel.lockscreen.HomeActivity")
        // The activity exists with no intent filter yet, so the package has no launcher entry and
        // openLockscreen starts nothing.
        shadowOf(pm).addActivityIfNotPresent(home)
        Utils.openLockscreen(app)
        assertNull(shadowOf(app).nextStartedActivity)

        // Once a MAIN/LAUNCHER filter is added, the same call starts exactly that component.
        shadowOf(pm).addIntentFilterForActivity(home, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        Utils.openLockscreen(app)
        assertEquals(home, shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun appNameIsThePackageManagersLabelOrTheLabelStringOrEmpty() {
        installLockApp(app)
        // This package is labelled through labelRes rather than nonLocalizedLabel, so the second
        // assertion covers the string-resource route.
        installOtherTheme(app)

        assertEquals("Lock Watcher", Utils.getAppName(app, Utils.PKG_APPLOCK))
        assertEquals("Other Theme", Utils.getAppName(app, OTHER_THEME))
        // PKG_LOCKSCREEN is not installed here, and getAppName gives the empty string rather than
        // failing.
        assertEquals("", Utils.getAppName(app, Utils.PKG_LOCKSCREEN))
    }

    @Test
    fun changeComponentStateDisablesAndEnablesTheLauncherEntry() {
        val launcher = ComponentName(app, LaunchActivity::class.java)
        // false and true map to the explicit DISABLED and ENABLED states, not to the DEFAULT
        // state.
        Utils.changeComponentState(app, false)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(launcher))
        Utils.changeComponentState(app, true)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(launcher))
    }
}
