/*
 * Stateless helpers for this app and its two companion packages (the lockscreen and applock
 * packages named below), built on PackageManager queries and activity launches. Almost every call
 * catches its own exceptions and reports failure as false, null or an empty string, or not at all.
 * The name and icon getters first check isAppInstalled, then fall back to a local string resource
 * or null. openLockscreen goes through launchApp, which resolves the target's launcher activity
 * with getLauncherIntent before starting it.
 */
package com.evrarel.framework

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri

object Utils {

    const val PKG_LOCKSCREEN = "com.evrarel.lockscreen"
    const val PKG_APPLOCK = "com.evrarel.applockwatcher"
    const val CLZ_MAIN = "com.evrarel.applockwatcher.MainActivity"
    const val CLZ_APPLOCK_THEME: String = "com.evrarel.applock.theme.ThemePickerActivity"
    const val PKG_THEME_PREFIX = "com.evrarel.aut."
    const val FLAVOR_APPLOCK = "applock"
    const val FLAVOR_DOLOCK = "dolock"
    const val PLAY_STORE = "https://play.google.com/store/apps/details?id="

    /**
     * Enables or disables this app's LaunchActivity component; DONT_KILL_APP keeps the process
     * alive across the change. Any failure is swallowed, so the caller cannot tell whether the
     * state changed.
     */
    fun changeComponentState(ctx: Context, enable: Boolean) {
        val state = if (enable) {
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        } else {
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        }
        try {
            val pm = ctx.packageManager
            val name = ComponentName(ctx, LaunchActivity::class.java)
            pm.setComponentEnabledSetting(name, state, PackageManager.DONT_KILL_APP)
        } catch (e: Throwable) {
        }
    }

    /**
     * getPackageInfo throws when the package is absent; any throwable is treated as not installed.
     */
    fun isAppInstalled(ctx: Context, pkg: String): Boolean {
        var ret = true
        try {
            ctx.packageManager.getPackageInfo(pkg, 0)
        } catch (e: Throwable) {
            ret = false
            e.printStackTrace()
        }

        return ret
    }

    /**
     * pkg defaults to this app's own package. Because setPackage restricts the intent to the store
     * app, the start fails and false is returned when that app cannot handle it.
     */
    fun openPlayStore(ctx: Context, pkg: String = ctx.packageName): Boolean {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("$PLAY_STORE$pkg"))
            intent.setPackage("com.android.vending")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ctx.startActivity(intent)
            return true
        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }
    }

    /**
     * Returns null when the package is missing or the icon lookup fails.
     */
    fun getAppIcon(ctx: Context, packageName: String): Drawable? {
        var icon: Drawable? = null
        try {
            val pms = ctx.packageManager
            icon = pms.getApplicationIcon(packageName)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return icon
    }

    /**
     * Starts a fixed activity in the applock package by explicit class name; errors are ignored
     * and nothing is returned.
     */
    fun openApplock(ctx: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setClassName(PKG_APPLOCK, CLZ_MAIN)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        } catch (e: Throwable) {
        }

    }

    fun openLockscreen(ctx: Context) {
        try {
            launchApp(ctx, PKG_LOCKSCREEN)
        } catch (e: Throwable) {
        }
    }

    /**
     * labelRes of 0 means there is no label resource, so getApplicationLabel supplies the label;
     * otherwise the string is read from the target app's own Resources. Any failure leaves the
     * empty string.
     */
    fun getAppName(ctx: Context, pkg: String): String {
        var name = ""
        try {
            val pkgInfo = ctx.packageManager.getApplicationInfo(pkg, 0)
            val pkgRes = ctx.packageManager.getResourcesForApplication(pkg)
            name = if (pkgInfo.labelRes == 0) {
                ctx.packageManager.getApplicationLabel(pkgInfo).toString()
            } else {
                pkgRes.getString(pkgInfo.labelRes)
            }
        } catch (e: Exception) {
        }

        return name
    }

    /**
     * When the applock package is missing, the bundled applock_name string is used instead.
     */
    fun getAppLockName(ctx: Context): String {
        return if (isAppInstalled(ctx, PKG_APPLOCK))
            getAppName(ctx, PKG_APPLOCK)
        else
            ctx.getString(R.string.applock_name)
    }

    fun getLockScreenName(ctx: Context): String {
        return if (isAppInstalled(ctx, PKG_LOCKSCREEN))
            getAppName(ctx, PKG_LOCKSCREEN)
        else
            ctx.getString(R.string.lockscreen_name)
    }

    /**
     * Null when the package is absent, so callers must handle a missing icon.
     */
    fun getAppLockIcon(ctx: Context): Drawable? {
        return if (isAppInstalled(ctx, PKG_APPLOCK))
            getAppIcon(ctx, PKG_APPLOCK)
        else
            null
    }

    fun getLockScreenIcon(ctx: Context): Drawable? {
        return if (isAppInstalled(ctx, PKG_LOCKSCREEN))
            getAppIcon(ctx, PKG_LOCKSCREEN)
        else
            null
    }

    fun launchApp(ctx: Context, packageName: String) {
        try {
            val intent = getLauncherIntent(ctx, packageName)
            if (intent != null) {
                ctx.startActivity(intent)
            }
        } catch (ex: Throwable) {
        }

    }


    /**
     * Lists every launcher activity on the device and returns an intent for the first one whose
     * package matches, in the order queryIntentActivities returns them. Returns null when none
     * matches.
     */
    fun getLauncherIntent(ctx: Context, packageName: String): Intent? {
        val intentToResolve = Intent(Intent.ACTION_MAIN)
        intentToResolve.addCategory(Intent.CATEGORY_LAUNCHER)
        val pm = ctx.packageManager
        val ris = pm.queryIntentActivities(intentToResolve, 0)

        for (ri in ris) {
            val pkg = ri.activityInfo.packageName
            val cls = ri.activityInfo.name

            if (pkg == packageName) {
                val intent = Intent()
                // NEW_TASK lets launchApp start the activity from a Context that is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setClassName(pkg, cls)
                return intent
            }
        }

        return null
    }
}
