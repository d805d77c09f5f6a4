/*
 * Stand-in for the BlurView library (package eightbitlab.com.blurview), which no registry reachable
 * here serves. Written for this project from its one caller, BlurViewExt, with only the members it
 * calls: behind its children it draws the root's content, downscaled and box-blurred, over the
 * frame-clear drawable, then tints it with the overlay colour.
 */
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class BlurView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    companion object {
        private const val DOWNSCALE = 8f
    }

    private var root: ViewGroup? = null
    private var frameClearDrawable: Drawable? = null
    private var blurRadius = 16f
    private var overlayColor = Color.TRANSPARENT
    private var capturing = false
    /** Reused from frame to frame while the view keeps its size. */
    private var blurred: Bitmap? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    init {
        setWillNotDraw(false)
    }

    fun setupWith(root: ViewGroup): BlurView {
        this.root = root
        invalidate()
        return this
    }

    fun setFrameClearDrawable(drawable: Drawable?): BlurView {
        frameClearDrawable = drawable
        invalidate()
        return this
    }

    /** The radius in pixels of the downscaled copy of the root. */
    fun setBlurRadius(radius: Float): BlurView {
        blurRadius = radius
        invalidate()
        return this
    }

    fun setOverlayColor(color: Int): BlurView {
        overlayColor = color
        invalidate()
        return this
    }

    override fun draw(canvas: Canvas) {
        // While the root is captured for the blur, this view leaves itself out.
        if (capturing) return
        val root = root
        if (root != null && width > 0 && height > 0) {
            canvas.drawBitmap(blurredRoot(root), null, Rect(0, 0, width, height), paint)
        }
        canvas.drawColor(overlayColor)
        super.draw(canvas)
    }

    private fun blurredRoot(root: ViewGroup): Bitmap {
        val w = Math.max(1, (width / DOWNSCALE).toInt())
        val h = Math.max(1, (height / DOWNSCALE).toInt())
        val bitmap = blurred?.takeIf { it.width == w && it.height == h }?.apply { eraseColor(Color.TRANSPARENT) }
            ?: Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { blurred = it }
        val area = Rect(0, 0, width, height)
        root.offsetDescendantRectToMyCoords(this, area)
        val canvas = Canvas(bitmap)
        canvas.scale(bitmap.width / width.toFloat(), bitmap.height / height.toFloat())
        canvas.translate(-area.left.toFloat(), -area.top.toFloat())
        frameClearDrawable?.let {
            it.setBounds(0, 0, root.width, root.height)
            it.draw(canvas)
        }
        capturing = true
        try {
            root.draw(canvas)
        } finally {
            capturing = false
        }

        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val r = Math.round(blurRadius)
        boxBlur(pixels, w, h, r, 1, w)
        boxBlur(pixels, h, w, r, w, 1)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /**
     * Averages each pixel with the r pixels on either side of it along each line, clamped at the
     * ends: lines of the given length, step apart within a line and lineStep apart from each other.
     */
    private fun boxBlur(pixels: IntArray, length: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
        val line = IntArray(length)
        val n = 2 * r + 1
        for (l in 0 until lines) {
            val start = l * lineStep
            for (i in 0 until length) line[i] = pixels[start + i * step]
            for (i in 0 until length) {
                var a = 0
                var red = 0
                var green = 0
                var blue = 0
                for (k in -r..r) {
                    val p = line[(i + k).coerceIn(0, length - 1)]
                    a += p ushr 24
                    red += (p shr 16) and 0xff
                    green += (p shr 8) and 0xff
                    blue += p and 0xff
                }
                pixels[start + i * step] = Color.argb(a / n, red / n, green / n, blue / n)
            }
        }
    }
}
