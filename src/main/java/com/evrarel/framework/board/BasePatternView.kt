package com.evrarel.framework.board

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Base for the pattern board. Drawing, touch handling, display mode and clearing are all handed to
 * a proxy supplied by the subclass. The view itself only sizes the board into a 3x3 grid of cells.
 */
abstract class BasePatternView: View {

    companion object {
        private const val ASPECT_SQUARE = 0 // View will be the minimum of width/height
        private const val ASPECT_LOCK_WIDTH = 1 // Fixed width; height will be minimum of (w,h)
        private const val ASPECT_LOCK_HEIGHT = 2 // Fixed height; width will be minimum of (w,h)
        private const val ITEM_MINIMUM_WIDTH = 76

        const val DISPLAY_MODE_CORRECT = 0
        const val DISPLAY_MODE_WRONG = 1
        const val DISPLAY_MODE_ANIMATE = 2
    }

    /**
     * Lazy, so onCreateProxy is first called on first use rather than inside the base constructor,
     * after the subclass has finished constructing.
     */
    protected val proxy: BasePatternProxy by lazy {
        onCreateProxy()
    }

    /**
     * The side of square of each pattern cell, in screen Pixel
     */
    var squareWidth: Float  = 0F
        protected set

    /**
     * The side of square of each pattern cell, in screen Pixel
     */
    var squareHeight: Float  = 0F
        protected set

    open var listener: OnPatternListener? = null

    private var aspect = 0

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initialize(context)
    }

    /**
     * @param measureSpec A measureSpec packed into an int
     * @param desired The preferred size of the view
     * @return The smaller of the desired size and the size given by the measureSpec, or the desired
     * size when the measureSpec is UNSPECIFIED
     */
    private fun resolveMeasured(measureSpec: Int, desired: Int): Int {
        val specSize = MeasureSpec.getSize(measureSpec)
        return if (MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED) desired else Math.min(desired, specSize)
    }

    private fun initialize(ctx: Context) {

    }

    fun setDisplayMode(displayMode: Int) {
        proxy.displayMode = displayMode
    }

    /**
     * Clear the pattern on a time delay
     */
    fun postClearPattern(delayedMills: Long = BasePatternProxy.WRONG_PATTERN_CLEAR_TIMEOUT) {
        proxy.postClearPattern(delayedMills)
    }

    open fun resume() {
        proxy.resume()
    }

    open fun pause() {
        proxy.pause()
    }

    /**
     * This method is helpful to convert values specified in dp
     * dp;将数值从dp转换成pixel
     *
     * @param dpValue a float number
     *
     * @return new value by converting to pixel
     */
    protected fun dp2px(ctx: Context, dpValue: Float): Int {
        val density = ctx.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel. Example: 76dp at density 2.625 is 199.5, which
        // becomes 200.
        return (dpValue * density + 0.5f).toInt()
    }

    /**
     * Any Throwable from the proxy is printed and swallowed, so a drawing failure never escapes
     * onDraw.
     */
    override fun onDraw(canvas: Canvas) {
        try {
            proxy.onDraw(canvas)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return proxy.onTouchEvent(event)
    }

    /**
     * Each cell is a third of the padded content area. Example: w=660 with 30px padding on each
     * side gives 200px.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        squareWidth = (w - paddingLeft - paddingRight) / 3f
        squareHeight = (h - paddingTop - paddingBottom) / 3f
    }

    override fun getSuggestedMinimumWidth(): Int {
        // Four cell minimums. Example: at density 2 this is 152 * 4 = 608px.
        return dp2px(context, ITEM_MINIMUM_WIDTH.toFloat()) * 4// This should be a dimen in dp
    }

    override fun getSuggestedMinimumHeight(): Int {
        return dp2px(context, ITEM_MINIMUM_WIDTH.toFloat()) * 4// This should be a dimen in dp
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val minimumWidth = suggestedMinimumWidth
        val minimumHeight = suggestedMinimumHeight
        var viewWidth = resolveMeasured(widthMeasureSpec, minimumWidth)
        var viewHeight = resolveMeasured(heightMeasureSpec, minimumHeight)

        // Square mode shrinks both sides to the smaller measured side.
        when (aspect) {
            ASPECT_SQUARE -> {
                viewWidth = Math.min(viewWidth, viewHeight)
                viewHeight = viewWidth
            }

            ASPECT_LOCK_WIDTH -> viewHeight = Math.min(viewWidth, viewHeight)

            ASPECT_LOCK_HEIGHT -> viewWidth = Math.min(viewWidth, viewHeight)
        }

        setMeasuredDimension(viewWidth, viewHeight)
    }

    abstract fun onCreateProxy() : BasePatternProxy

    /**
     * Callbacks to be invoked by the pattern view
     */
    interface OnPatternListener {

        /**
         * A pattern has started being drawn
         */
        fun onPatternStart()

        /**
         * A cell has been added to the current pattern, and it's index changed
         * @param pattern The current pattern (the new cell plus all old cells)
         */
        fun onPatternCellAdded(pattern: List<PatternCell>)

        /**
         * The pattern has been cleared
         */
        fun onPatternCleared()

        /**
         * The pattern has been detected and completed
         * @param pattern The current pattern
         */
        fun onPatternDetected(pattern: List<PatternCell>)
    }
}
