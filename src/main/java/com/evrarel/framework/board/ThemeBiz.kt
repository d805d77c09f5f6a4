/*
 * Looks up theme resources (drawables, bitmaps, integers, colors and booleans) either by a given
 * id or by resolving a name and type in a package through Resources.getIdentifier. Each getter
 * treats a resId of -1 as "resolve by name" and turns a failed lookup into null, 0 or false
 * instead of throwing. The live and particle checks read booleans from another package's
 * Resources, which come from the package manager, or from this app's own Resources when that
 * package can't be loaded. The fetch helpers pick background drawables by fixed names in the
 * calling app's package.
 */
package com.evrarel.framework.board

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable

import androidx.core.content.res.ResourcesCompat

object ThemeBiz {

    /**
     * These are resource names looked up in a theme package, not R ids.
     */
    const val NAME_BOOL_LIVE_SKIN = "style_live_skin"
    const val NAME_BOOL_PARTICLE_SKIN = "style_particle_skin"

    /**
     * These are fixed ids in this module, and they can be passed as resId to skip the name lookup.
     */
    const val RID_INTEGER_PATTERN_LINE_ALPHA = R.integer.pattern_line_alpha

    const val RID_DRAWABLE_PATTERN_CELL_ACTIVE = R.drawable.pattern_cell_active
    const val RID_DRAWABLE_PATTERN_CELL_ERROR = R.drawable.pattern_cell_error
    const val RID_DRAWABLE_PATTERN_CELL_TOUCHED_PH = R.drawable.pattern_cell_touched_ph
    const val RID_DRAWABLE_PATTERN_CELL_DEFAULT_PH = R.drawable.pattern_cell_default_ph
    const val RID_DRAWABLE_PATTERN_CELL_DEFAULT = R.drawable.pattern_cell_default

    const val RID_COLOR_PATTERN_LINE_DEFAULT = R.color.pattern_line_default
    const val RID_COLOR_PATTERN_LINE_ERROR = R.color.pattern_line_error

    fun fetchLiveBg(ctx: Context): Drawable? {
        // Prefers a drawable named "bg" and falls back to "bg_0", so when "bg" is absent this
        // resolves to the same resource as fetchLiveOver.
        var drawable = getDrawable(ctx.resources, name = "bg", pkg = ctx.packageName)
        if (drawable == null) {
            drawable = getDrawable(ctx.resources, name = "bg_0", pkg = ctx.packageName)
        }
        return drawable
    }

    fun fetchLiveOver(ctx: Context): Drawable? {
        return getDrawable(ctx.resources, name = "bg_0", pkg = ctx.packageName)
    }

    fun fetchBgDecor(ctx: Context): Drawable? {
        return getDrawable(ctx.resources, name = "num_background_decor", pkg = ctx.packageName)
    }

    fun getDrawable(res: Resources, resId: Int = -1, name: String = "", pkg: String = ""): Drawable? {
        // getIdentifier yields 0 for an unknown name, and reading id 0 throws, which the catch
        // turns into null.
        val drawableResId = if (resId == -1) getDrawableResId(res, name, pkg) else resId
        val drawable: Drawable?
        try {
            drawable = ResourcesCompat.getDrawable(res, drawableResId, null)
        } catch (e: Exception) {
            return null
        }

        return drawable

    }

    fun getBitmap(res: Resources, resId: Int = -1, name: String = "", pkg: String = ""): Bitmap? {
        val drawableResId = if (resId == -1) getDrawableResId(res, name, pkg) else resId
        // Unlike getDrawable, an unresolved name is caught up front, and id 0 returns null without
        // decoding.
        if (drawableResId == 0) return null

        var bitmap: Bitmap? = null
        try {
            // decodeResource can also return null for data it cannot decode, so a null result
            // covers both cases.
            bitmap = BitmapFactory.decodeResource(res, drawableResId)
        } catch (e: Exception) {
            // decoding failed, fall through with null
        }

        return bitmap
    }

    fun getInteger(res: Resources, resId: Int = -1, name: String = "", pkg: String = ""): Int {
        val intResId = if (resId == -1) getIntegerResId(res, name, pkg) else resId
        try {
            // A 0 result can't be told apart from an integer resource whose value really is 0.
            return res.getInteger(intResId)
        } catch (e: Exception) {
            return 0
        }

    }

    fun getColor(res: Resources, resId: Int = -1, name: String = "", pkg: String = ""): Int {
        val colorResId = if (resId == -1) getColorResId(res, name, pkg) else resId
        try {
            // A missing color comes back as 0, which is fully transparent black.
            return ResourcesCompat.getColor(res, colorResId, null)
        } catch (e: Exception) {
            return 0
        }
    }

    fun getBoolean(res: Resources, resId: Int = -1, name: String = "", pkg: String = ""): Boolean {
        val boolResId = if (resId == -1) getBoolResId(res, name, pkg) else resId
        try {
            // A missing resource, or one of another type, reads as false.
            return res.getBoolean(boolResId)
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Returns 0 when no resource of that name and type exists in pkg.
     */
    fun getDrawableResId(res: Resources, name: String, pkg: String): Int {
        return res.getIdentifier(name, "drawable", pkg)
    }

    fun getColorResId(res: Resources, name: String, pkg: String): Int {
        return res.getIdentifier(name, "color", pkg)
    }

    fun getIntegerResId(res: Resources, name: String, pkg: String): Int {
        return res.getIdentifier(name, "integer", pkg)
    }

    fun getBoolResId(res: Resources, name: String, pkg: String): Int {
        return res.getIdentifier(name, "bool", pkg)
    }

    fun isLiveTheme(ctx: Context, pkg: String = ctx.packageName): Boolean {
        // An empty package name returns false before any lookup is made.
        if (pkg.isEmpty()) return false
        // If pkg can't be loaded, getResource falls back to this app's resources, so the flag is
        // then read from the app itself.
        return getBoolean(getResource(ctx, pkg), name = NAME_BOOL_LIVE_SKIN, pkg = pkg)
    }

    fun isParticleTheme(ctx: Context, pkg: String = ctx.packageName): Boolean {
        if (pkg.isEmpty()) return false

        // Like isLiveTheme, the id lookup and the value read use the package's own resources.
        val res = getResource(ctx, pkg)
        val resId = getBoolResId(res, NAME_BOOL_PARTICLE_SKIN, pkg)

        try {
            // Throwable is caught rather than Exception, so any failure here yields false.
            return res.getBoolean(resId)
        } catch (e: Throwable) {
            return false
        }

    }

    fun getResource(ctx: Context, pkg: String): Resources {
        var res: Resources? = null
        try {
            // This throws NameNotFoundException when pkg isn't installed, which leaves res null.
            res = ctx.packageManager.getResourcesForApplication(pkg)
        } catch (e: Throwable) {
            // package not available, fall back to own resources
        }

        if (res == null) {
            res = ctx.resources
        }

        return res
    }

}
