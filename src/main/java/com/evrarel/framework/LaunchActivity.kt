/*
 * Shows a portrait, full-screen screen offering the app at Utils.PKG_APPLOCK, over a blurred
 * background chosen by the current theme. Its icon and name appear in an "open" row if that
 * package is installed, or an "install" row if not. onCreate binds every view before filling any,
 * since the fill methods read the lateinit fields. Every app-row click goes to handleAppClick,
 * which opens the app, else tries Utils.openPlayStore, else shows a toast. fillDoLock and
 * showDolockAd reuse the same rows, plus a badge image, for the Utils.PKG_LOCKSCREEN app.
 */
package com.evrarel.framework

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.evrarel.framework.board.ThemeBiz

import eightbitlab.com.blurview.BlurView

class LaunchActivity : Activity() {
    private lateinit var contentView: FrameLayout

    private lateinit var blurView: BlurView

    private lateinit var itmAppLayer: ViewGroup
    private lateinit var itmOAppLayer: ViewGroup
    private lateinit var fmvOverlay: ViewGroup
    private lateinit var imvBackground: ImageView
    private lateinit var imvForeground: ImageView
    private lateinit var itmAppLock: ViewGroup
    private lateinit var itmDoLock: ViewGroup
    private lateinit var imvAppLogo: ImageView
    private lateinit var imvAppIcon: ImageView
    private lateinit var txvAppName: TextView
    private lateinit var imvOAppIcon: ImageView
    private lateinit var txvOAppName: TextView
    private lateinit var imvDolockAd: ImageView

    /**
     * Order matters: setupSubviews binds the views before fillData writes to them, and reversing
     * the two throws on an uninitialized lateinit property.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)

        immersiveStatusBar()
        setupSubviews()
        fillData()
    }

    override fun onResume() {
        // Re-applied on every resume, before super.onResume runs.
        setPortrait()
        super.onResume()
    }

    private fun setupSubviews() {
        contentView = findViewById(R.id.contentView)
        blurView = findViewById(R.id.blurView)
        itmAppLayer = findViewById(R.id.itmAppLayer)
        itmOAppLayer = findViewById(R.id.itmOAppLayer)
        fmvOverlay = findViewById(R.id.fmvOverlay)
        imvBackground = findViewById(R.id.imvBackground)
        imvForeground = findViewById(R.id.imvForeground)
        itmAppLock = findViewById(R.id.itmAppLock)
        itmDoLock = findViewById(R.id.itmDoLock)
        imvAppLogo = findViewById(R.id.imvAppLogo)
        imvAppIcon = findViewById(R.id.imvAppIcon)
        txvAppName = findViewById(R.id.txvAppName)
        imvOAppIcon = findViewById(R.id.imvOAppIcon)
        txvOAppName = findViewById(R.id.txvOAppName)
        imvDolockAd = findViewById(R.id.imvDolockAd)

        // Blurs whatever is drawn inside contentView behind the BlurView.
        blurView.blur(contentView)
        itmAppLayer.setOnClickListener {
            handleAppClick()
        }
        itmOAppLayer.setOnClickListener {
            handleAppClick()
        }
        // The overlay starts hidden, and nothing in this class makes it visible again.
        fmvOverlay.visibility = View.GONE
    }

    private fun fillData() {
        fillAppLock()

        // For a live theme the background image is replaced, and the foreground is shown only when
        // the live_bg_over resource flag is true.
        if (ThemeBiz.isLiveTheme(this)) {
            imvBackground.setImageDrawable(ThemeBiz.fetchLiveBg(this))
            if (resources.getBoolean(R.bool.live_bg_over)) {
                imvForeground.visibility = View.VISIBLE
                imvForeground.setImageDrawable(ThemeBiz.fetchLiveOver(this))
            } else {
                imvForeground.visibility = View.GONE
            }
        }
        // Checked after the live-theme block, so if both checks pass, the particle decoration wins
        // and the foreground is forced visible.
        if (ThemeBiz.isParticleTheme(this)) {
            imvForeground.visibility = View.VISIBLE
            imvForeground.setImageDrawable(ThemeBiz.fetchBgDecor(this))
        }

        itmAppLock.setOnClickListener {
            handleAppClick()
        }
        itmDoLock.setOnClickListener {
        }
    }

    /**
     * Falls back to the bundled default icon when Utils returns null; the same icon goes into both
     * rows, so whichever row is visible shows it.
     */
    private fun fillAppLock() {
        val icon = Utils.getAppLockIcon(this)
        if (icon != null) {
            imvAppIcon.setImageDrawable(icon)
            imvOAppIcon.setImageDrawable(icon)
        } else {
            imvAppIcon.setImageResource(R.drawable.applock_def_icon)
            imvOAppIcon.setImageResource(R.drawable.applock_def_icon)
        }

        val name = Utils.getAppLockName(this)
        // Exactly one of the two rows is visible: if the package is installed, the open row gets
        // open_format; otherwise the install row gets install_format, each formatted with the
        // name.
        if (Utils.isAppInstalled(this, Utils.PKG_APPLOCK)) {
            itmOAppLayer.visibility = View.VISIBLE
            itmAppLayer.visibility = View.GONE
            txvOAppName.text = String.format(getString(R.string.open_format), name)
        } else {
            itmOAppLayer.visibility = View.GONE
            itmAppLayer.visibility = View.VISIBLE
            txvAppName.text = String.format(getString(R.string.install_format), name)
        }

        itmDoLock.visibility = View.GONE
        imvAppLogo.setImageResource(R.drawable.logo)
    }

    /**
     * Mirrors fillAppLock for the lock-screen app, using its own icon, name, package and logo.
     */
    private fun fillDoLock() {
        val icon = Utils.getLockScreenIcon(this)
        if (icon != null) {
            imvAppIcon.setImageDrawable(icon)
            imvOAppIcon.setImageDrawable(icon)
        } else {
            imvAppIcon.setImageResource(R.drawable.dolock_def_icon)
            imvOAppIcon.setImageResource(R.drawable.dolock_def_icon)
        }

        val name = Utils.getLockScreenName(this)
        if (Utils.isAppInstalled(this, Utils.PKG_LOCKSCREEN)) {
            itmOAppLayer.visibility = View.VISIBLE
            itmAppLayer.visibility = View.GONE
            txvOAppName.text = String.format(getString(R.string.open_format), name)
        } else {
            itmOAppLayer.visibility = View.GONE
            itmAppLayer.visibility = View.VISIBLE
            txvAppName.text = String.format(getString(R.string.install_format), name)
        }

        // The app-lock row is shown here only when the app-lock package is missing.
        itmAppLock.visibility = if (Utils.isAppInstalled(this, Utils.PKG_APPLOCK)) View.GONE else View.VISIBLE
        imvAppLogo.setImageResource(R.drawable.logo_dolock)
    }

    /**
     * Always acts on the app-lock package, even when the rows were filled by fillDoLock.
     */
    private fun handleAppClick() {
        if (Utils.isAppInstalled(this, Utils.PKG_APPLOCK)) {
            Utils.openApplock(this)
            return
        }

        // A true return from openPlayStore stops here; on false, the hint toast is the last
        // fallback.
        if (Utils.openPlayStore(this, Utils.PKG_APPLOCK))
            return

        Toast.makeText(this, getString(R.string.install_hint), Toast.LENGTH_SHORT).show()
    }

    private fun showDolockAd() {
        // No animation runs while the lock-screen row is hidden.
        if (itmDoLock.visibility == View.GONE) return

        val anim = AnimatorSet()

        // Grows the badge from 80% to full size in 300 ms.
        val magnify1 = ValueAnimator.ofFloat(0.8f, 1.0f)
        magnify1.duration = 300
        magnify1.interpolator = LinearInterpolator()
        magnify1.addUpdateListener {
            val scale = it.animatedValue as Float
            imvDolockAd.scaleX = scale
            imvDolockAd.scaleY = scale
        }

        // Rotation keyframes are 0, -10, 0, 10, 0 degrees over 500 ms; repeatCount 2 plays them
        // three times, 1500 ms in all.
        val shake = ObjectAnimator.ofFloat(imvDolockAd, "rotation", 0f, -10f, 0f, 10f, 0f)
        shake.duration = 500
        shake.interpolator = LinearInterpolator()
        shake.repeatMode = ObjectAnimator.RESTART
        shake.repeatCount = 2

        // Shrinks back to 80%, so the next loop's 0.8 start follows without a jump.
        val magnify2 = ValueAnimator.ofFloat(1.0f, 0.8f)
        magnify2.duration = 300
        magnify2.interpolator = LinearInterpolator()
        magnify2.addUpdateListener {
            val scale = it.animatedValue as Float
            imvDolockAd.scaleX = scale
            imvDolockAd.scaleY = scale
        }

        // One cycle lasts 300 + 1500 + 300 = 2100 ms, with the three animators run one after
        // another.
        anim.playSequentially(magnify1, shake, magnify2)
        // Restart the whole sequence whenever it ends so it loops
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                animation.start()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        anim.startDelay = 300
        anim.start()
    }
}
