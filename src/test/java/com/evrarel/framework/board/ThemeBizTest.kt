/*
 * Checks ThemeBiz's typed lookups, by resource id or by name and package, both in this app and in
 * a second installed theme package, and the fallbacks when something is missing. installOtherTheme
 * loads the aapt output target/other-theme.ap_ as a Resources and installs a package labelled by
 * that package's app_name string. It registers the Resources with the shadow package manager under
 * the package name. ThemeBiz.getResource then hands back those Resources, and the getters read
 * them with the theme's package name. PatternViewTest and UtilsTest reuse the helper.
 */
package com.evrarel.framework.board

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPackageManager

/**
 * The theme package's name, shared with the other test files by import.
 */
const val OTHER_THEME = "com.evrarel.aut.other"

/**
 * Installs the theme package that aapt builds from src/test/theme, labelled by its string
 * resource, with its own resources as the package manager hands them out.
 */
fun installOtherTheme(ctx: Context) {
    // Null metrics and configuration; the resources come only from the built package file.
    val res = Resources(AssetManager().apply { addAssetPath("target/other-theme.ap_") }, null, null)
    shadowOf(ctx.packageManager).installPackage(PackageInfo().apply {
        packageName = OTHER_THEME
        applicationInfo = ApplicationInfo().apply {
            packageName = OTHER_THEME
            // getIdentifier resolves app_name in the theme's own table, so the label comes from
            // the theme's strings.
            labelRes = res.getIdentifier("app_name", "string", OTHER_THEME)
        }
    })
    ShadowPackageManager.resources[OTHER_THEME] = res
}

@RunWith(RobolectricTestRunner::class)
class ThemeBizTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    private val res = ctx.resources
    /**
     * This app's package name, for the by-name lookups.
     */
    private val own = ctx.packageName

    @Test
    fun themeResourcesComeByIdOrByNameFromThisAppOrAnotherPackage() {
        // Each value is read twice, once by R id and once by name in this app's package, and both
        // routes must agree.
        assertEquals(160, ThemeBiz.getInteger(res, ThemeBiz.RID_INTEGER_PATTERN_LINE_ALPHA))
        assertEquals(160, ThemeBiz.getInteger(res, name = "pattern_line_alpha", pkg = own))
        assertEquals(0xFFE33010.toInt(), ThemeBiz.getColor(res, ThemeBiz.RID_COLOR_PATTERN_LINE_ERROR))
        assertEquals(0xFF2ECC71.toInt(), ThemeBiz.getColor(res, name = "pattern_line_default", pkg = own))
        assertEquals(96, ThemeBiz.getBitmap(res, ThemeBiz.RID_DRAWABLE_PATTERN_CELL_ACTIVE)!!.width)
        assertEquals(160, ThemeBiz.getBitmap(res, name = "logo", pkg = own)!!.width)
        assertNotNull(ThemeBiz.getDrawable(res, ThemeBiz.RID_DRAWABLE_PATTERN_CELL_ERROR))
        assertNotNull(ThemeBiz.getDrawable(res, name = "applock_def_icon", pkg = own))

        installOtherTheme(ctx)
        val other = ThemeBiz.getResource(ctx, OTHER_THEME)
        // The theme package answers with its own values, for example alpha 200 against this app's
        // 160.
        assertTrue(ThemeBiz.getBoolean(other, name = ThemeBiz.NAME_BOOL_LIVE_SKIN, pkg = OTHER_THEME))
        assertEquals(200, ThemeBiz.getInteger(other, name = "pattern_line_alpha", pkg = OTHER_THEME))
        assertEquals(0xFF0000FF.toInt(), ThemeBiz.getColor(other, name = "pattern_line_default", pkg = OTHER_THEME))
        assertEquals(0xFF00FF00.toInt(), (ThemeBiz.getDrawable(other, name = "bg", pkg = OTHER_THEME) as ColorDrawable).color)
        // Both checks read the installed theme's flags through its package manager resources.
        assertTrue(ThemeBiz.isLiveTheme(ctx, OTHER_THEME))
        assertTrue(ThemeBiz.isParticleTheme(ctx, OTHER_THEME))
    }

    @Test
    fun missingThemeResourcesFallBack() {
        // This app has no "bg" drawable, so the result is null; likewise id 0 gives a null bitmap,
        // a missing int or colour gives 0, and a missing flag gives false.
        assertNull(ThemeBiz.getDrawable(res, name = "bg", pkg = own))
        assertNull(ThemeBiz.getBitmap(res, 0))
        assertEquals(0, ThemeBiz.getInteger(res, name = "missing", pkg = own))
        assertEquals(0, ThemeBiz.getColor(res, name = "missing", pkg = own))
        assertFalse(ThemeBiz.getBoolean(res, name = ThemeBiz.NAME_BOOL_PARTICLE_SKIN, pkg = own))
        // An uninstalled package falls back to the context's own Resources object itself.
        assertSame(res, ThemeBiz.getResource(ctx, "com.evrarel.aut.missing"))

        // Neither the empty package name nor this app's own package counts as a live or particle
        // theme.
        for (pkg in listOf("", own)) {
            assertFalse(ThemeBiz.isLiveTheme(ctx, pkg))
            assertFalse(ThemeBiz.isParticleTheme(ctx, pkg))
        }
    }
}
