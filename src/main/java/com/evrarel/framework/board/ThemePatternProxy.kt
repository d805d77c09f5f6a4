/*
 * Draws a 3x3 pattern lock and handles its touches, taking bitmaps and line colours from a theme
 * package. The constructor loads the resources from one of two sources. A live theme is read by
 * resource name from the app's own package; any other theme is read by id from the supplied
 * Resources. It then sizes every cell to the widest loaded bitmap, capped at a dp limit. The down,
 * move, up and cancel handlers update the shared pattern state (the cell list, the draw lookup,
 * the progress flag and the display mode) and invalidate the view. onDraw reads that state to
 * stroke the path and paint each cell. destroy recycles the bitmaps, so nothing should be drawn
 * after it.
 */
package com.evrarel.framework.board

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette

class ThemePatternProxy(
    view: BasePatternView,
    private val res: Resources,
    private val pkg: String): BasePatternProxy(view) {

    companion object {
        /**
         * Packages are matched by substring containment on this joined string, not by splitting it
         * on commas. Matching themes get an extra unselected grid painted under the path.
         */
        private const val SPEC_THEME_LIST = "com.evrarel.aut.ablue,com.evrarel.aut.agreen,com.evrarel.aut.apink"
    }

    /**
     * The cell hit by the finger on down, used to detect a long press. It is cleared once the
     * finger leaves that cell, once the long press fires, or on up or cancel.
     */
    private var downHitCell: PatternCell? = null

    private val bmpPaint: Paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    private val pathPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val srcRect = Rect()
    private val dstRect = Rect()
    private val currentPath = Path()

    private var defaultLineColor = Color.WHITE
    private var errorLineColor = Color.parseColor("#E33010")
    /**
     * Half of the 0 to 255 alpha range; both branches of init overwrite it.
     */
    private var strokeAlpha = 128

    /**
     * Holds the five bitmaps in load order, nulls included, so that the cell size can be computed
     * and destroy can recycle them.
     */
    private val bitmaps by lazy { ArrayList<Bitmap?>() }

    /**
     * The last finger position, where the trailing segment from the last selected cell ends; it
     * stays at -1 until the first touch.
     */
    private var inProgressX = -1f
    private var inProgressY = -1f

    private val isLiveTheme by lazy { ThemeBiz.isLiveTheme(ctx) }
    private var isSpecTheme = SPEC_THEME_LIST.contains(pkg)

    private var phDefaultBmp: Bitmap? = null
    private var phTouchedBmp: Bitmap? = null
    private var defaultBmp: Bitmap? = null
    private var activeBmp: Bitmap? = null
    private var errorBmp: Bitmap? = null

    private var cellWidth = 0
    private var cellHeight = 0

    /**
     * The live theme check runs first here, since the lazy value is first read in this block.
     */
    init {

        if (isLiveTheme) {
            val packageName = ctx.packageName
            // The line colour is the vibrant colour of the theme's line image; wrong patterns use
            // the same colour.
            ThemeBiz.getBitmap(res, name = "pattern_line_norm", pkg = packageName)?.let {
                // The vibrant colour of the line image becomes the line colour, falling back to
                // white; it is also used for wrong patterns.
                defaultLineColor = Palette.from(it)
                    .generate()
                    .getVibrantColor(defaultLineColor)
                errorLineColor = defaultLineColor
            }?: run {
                defaultLineColor = ContextCompat.getColor(ctx, R.color.bgColorWhite)
                errorLineColor = ContextCompat.getColor(ctx, R.color.bgColorWhite)
            }
            strokeAlpha = 0x80

            phDefaultBmp = ThemeBiz.getBitmap(res, name = "pattern_button_normal_0", pkg = packageName)
            if (phDefaultBmp == null) {
                // The second name is only tried when the first lookup returns null.
                phDefaultBmp = ThemeBiz.getBitmap(res, name = "pattern_button_norm_0", pkg = packageName)
            }
            // In live themes the placeholder, touched and default slots all point at one bitmap.
            phTouchedBmp = phDefaultBmp
            defaultBmp = phDefaultBmp
            activeBmp = ThemeBiz.getBitmap(res, name = "pattern_button_down_0", pkg = packageName)
            // The error slot loads the same name as the active slot, so a wrong pattern shows the
            // same cell image as a correct one.
            errorBmp = ThemeBiz.getBitmap(res, name = "pattern_button_down_0", pkg = packageName)
        } else {
            // Resource ids as they are laid out inside the theme package
            defaultLineColor = ThemeBiz.getColor(res, R.color.pattern_line_default)
            errorLineColor = ThemeBiz.getColor(res, R.color.pattern_line_error)
            strokeAlpha = ThemeBiz.getInteger(res, R.integer.pattern_line_alpha)

            phDefaultBmp = ThemeBiz.getBitmap(res, R.drawable.btn_code_lock_default_holo)
            phTouchedBmp = ThemeBiz.getBitmap(res, R.drawable.btn_code_lock_touched_holo)
            defaultBmp = ThemeBiz.getBitmap(res, R.drawable.indicator_code_lock_point_area_default_holo)
            activeBmp = ThemeBiz.getBitmap(res, R.drawable.indicator_code_lock_point_area_green_holo)
            errorBmp = ThemeBiz.getBitmap(res, R.drawable.indicator_code_lock_point_area_red_holo)
        }

        bitmaps.add(phDefaultBmp)
        bitmaps.add(phTouchedBmp)
        bitmaps.add(defaultBmp)
        bitmaps.add(activeBmp)
        bitmaps.add(errorBmp)

        // cellWidth is the widest non-null bitmap, capped at the limit. For example, widths of 90
        // and 120 px with a 100 px cap give 100. If every bitmap is null it stays 0, and cells are
        // drawn into an empty rect.
        val maxCellSize = dp2px(ctx, IMAGE_MAX_WIDTH.toFloat())
        for (bmp in bitmaps) {
            if (bmp == null) continue
            cellWidth = Math.max(cellWidth, bmp.width)
        }
        cellWidth = Math.min(cellWidth, maxCellSize)
        cellHeight = cellWidth

        pathPaint.isAntiAlias = true
        pathPaint.isDither = true
        pathPaint.color = defaultLineColor
        pathPaint.alpha = strokeAlpha
        pathPaint.style = Paint.Style.STROKE
        pathPaint.strokeJoin = Paint.Join.ROUND
        pathPaint.strokeCap = Paint.Cap.ROUND
    }

    override fun handleDownEvent(event: MotionEvent): Boolean {
        isLongPressed = false
        // User has touched the view, so we reset the view before allowing them to make
        // their pattern
        resetPattern()

        val x = event.x
        val y = event.y
        val hitCell = detectAndAddHit(x, y)

        if (hitCell != null) {
            downHitCell = hitCell
            // Simulate a finger down and pattern active
            isPatternProgress = true
            displayMode = DISPLAY_MODE_CORRECT
            notifyPatternStarted()
        } else if (isPatternProgress) {
            // This can happen if the user put one finger down, then two fingers
            // down on top of the first one.
            // Simulate a pattern cancel.
            isPatternProgress = false
            notifyPatternCleared()
        }
        // Only the hit cell's square, centred on that cell, is invalidated rather than the whole
        // view.
        if (hitCell != null) {
            val startX = getCenterXForColumn(hitCell.column)
            val startY = getCenterYForRow(hitCell.row)

            val widthOffset = view.squareWidth / 2f
            val heightOffset = view.squareHeight / 2f

            view.invalidate((startX - widthOffset).toInt(),
                (startY - heightOffset).toInt(), (startX + widthOffset).toInt(),
                (startY + heightOffset).toInt())
        }
        inProgressX = x
        inProgressY = y
        return true
    }

    override fun handleMoveEvent(event: MotionEvent): Boolean {
        val hitCell = checkForHit(event.x, event.y)
        val dc = downHitCell
        // A long press means more than 600 ms have passed since down and the finger is still on
        // the cell it went down on. For example, a move at 700 ms over the down cell vibrates
        // once, and clearing downHitCell stops it from firing again.
        if (event.eventTime - event.downTime > 600 && dc != null && hitCell == dc) {
            isLongPressed = true
            vibrate(true)
            downHitCell = null
            view.invalidate()
        } else if (dc != null && hitCell != dc) {
            downHitCell = null
        }
        // Batched historical points are replayed oldest first, then the current point, so a fast
        // swipe cannot skip cells. With historySize 3 the loop runs 4 times, and the last pass
        // uses event.x and event.y.
        val historySize = event.historySize
        val count = historySize + 1
        for (i in 0 until count) {
            val x = if (i < historySize) event.getHistoricalX(i) else event.x
            val y = if (i < historySize) event.getHistoricalY(i) else event.y
            inProgressX = x
            inProgressY = y
            val hitCell = detectAndAddHit(x, y)
            view.invalidate()

            val patternSize = pattern.size
            // When this point hit a cell and the pattern now holds exactly one cell, progress
            // starts here; this covers a down that landed between cells.
            if (hitCell != null && patternSize == 1) {
                isPatternProgress = true
                notifyPatternStarted()
            }
        }
        return true
    }

    override fun handleUpEvent(event: MotionEvent): Boolean {
        downHitCell = null
        // Finish and save the pattern
        if (pattern.isNotEmpty()) {
            isPatternProgress = false
            notifyPatternDetected()
            view.invalidate()
        }
        return true
    }

    override fun handleCancelEvent(event: MotionEvent): Boolean {
        downHitCell = null
        // The pattern is cleared and reported only if a pattern was in progress; otherwise cancel
        // leaves the drawn pattern in place.
        if (isPatternProgress) {
            isPatternProgress = false
            resetPattern()
            notifyPatternCleared()
        }
        return true
    }

    override fun destroy() {
        for (bmp in bitmaps) {
            bmp?.recycle()
        }
        // The fields still reference the recycled bitmaps; only the list is emptied.
        bitmaps.clear()
    }

    override fun clearPattern() {
        // Any Throwable from resetting is printed and swallowed, so clearPattern never throws.
        try {
            resetPattern()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun resetPattern() {
        // Re-enables input, empties the pattern and its draw lookup, and returns to the correct
        // display mode before redrawing.
        isInputEnabled = true
        pattern.clear()
        clearPatternDrawLookup()
        displayMode = DISPLAY_MODE_CORRECT
        view.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val count = pattern.size

        val squareWidth = view.squareWidth
        val squareHeight = view.squareHeight

        // The stroke width is half of DIAMETER_FACTOR times the square width, so for a 200 px
        // square it is 100 times DIAMETER_FACTOR.
        pathPaint.strokeWidth = DIAMETER_FACTOR * squareWidth * 0.5f
        currentPath.rewind()

        val paddingTop = view.paddingTop
        val paddingLeft = view.paddingLeft

        // Themes on the list get every cell drawn unselected before the path; the loop at the end
        // then draws each cell again on top.
        if (isSpecTheme) {
            for (row in 0 until 3) {
                val topY = paddingTop + row * squareHeight
                for (col in 0 until 3) {
                    val leftX = paddingLeft + col * squareWidth
                    drawCircle(canvas, leftX.toInt(), topY.toInt(), false)
                }
            }
        }

        // draw the path of the pattern (unless we are in stealth mode
        // without an error or a long press)
        val drawPath = !isStealthMode || displayMode == DISPLAY_MODE_WRONG || isLongPressed
        pathPaint.color = if (displayMode == DISPLAY_MODE_WRONG) errorLineColor else defaultLineColor
        pathPaint.alpha = strokeAlpha

        var anyCircles = false
        if (drawPath) {
            var first = true
            for (i in 0 until count) {
                val cell = pattern[i]

                // only draw the part of the pattern stored in
                // the lookup table (this is only different in the case
                // of animation).
                if (!patternDrawLookup[cell.row][cell.column]) {
                    break
                }
                anyCircles = true
                val centerX = getCenterXForColumn(cell.column)
                val centerY = getCenterYForRow(cell.row)
                if (first) {
                    currentPath.moveTo(centerX, centerY)
                } else {
                    currentPath.lineTo(centerX, centerY)
                }
                first = false
            }

            // add last in progress section
            if ((isPatternProgress || displayMode == DISPLAY_MODE_ANIMATE) && anyCircles) {
                currentPath.lineTo(inProgressX, inProgressY)
            }

            canvas.drawPath(currentPath, pathPaint)
        }

        // Cells are drawn after the path so that their bitmaps sit over the line.
        for (row in 0 until 3) {
            val topY = paddingTop + row * squareHeight
            for (col in 0 until 3) {
                val leftX = paddingLeft + col * squareWidth
                drawCircle(canvas, leftX.toInt(), topY.toInt(), patternDrawLookup[row][col])
            }
        }
    }

    /**
     * Picks an outer and an inner bitmap from the cell's state, checked in order: unselected, in
     * progress, wrong, then correct or animating.
     */
    private fun drawCircle(canvas: Canvas, leftX: Int, topY: Int, partOfPattern: Boolean) {
        var outerCircle: Bitmap? = null
        var innerCircle: Bitmap? = null

        // In stealth mode with any display mode other than 1, cells in the pattern still draw as
        // unselected.
        if (!partOfPattern || isStealthMode && displayMode != 1) {
            // unselected circle
            outerCircle = defaultBmp
            innerCircle = phDefaultBmp
        } else if (isPatternProgress) {
            // user is in middle of drawing a pattern
            outerCircle = activeBmp
            innerCircle = phTouchedBmp
        } else if (displayMode == DISPLAY_MODE_WRONG) {
            // the pattern is wrong
            outerCircle = errorBmp
            innerCircle = phDefaultBmp
        } else if (displayMode == DISPLAY_MODE_CORRECT || displayMode == DISPLAY_MODE_ANIMATE) {
            // the pattern is correct
            outerCircle = activeBmp
            innerCircle = phDefaultBmp
        } else {
            // the pattern is an unknown state
        }

        // Nothing is drawn for an unknown state or when either bitmap is null.
        if (outerCircle != null && innerCircle != null) {
            val squareWidth = view.squareWidth
            val squareHeight = view.squareHeight

            val centerX = leftX + squareWidth * 0.5f
            val centerY = topY + squareHeight * 0.5f

            // The whole source bitmap is scaled into a cellWidth by cellHeight square centred in
            // the grid square, whatever its own size.
            srcRect.set(0, 0, outerCircle.width, outerCircle.height)
            dstRect.left = (centerX - cellWidth * 0.5f).toInt()
            dstRect.top = (centerY - cellHeight * 0.5f).toInt()
            dstRect.right = (centerX + cellWidth * 0.5f).toInt()
            dstRect.bottom = (centerY + cellHeight * 0.5f).toInt()
            canvas.drawBitmap(outerCircle, srcRect, dstRect, bmpPaint)

            srcRect.set(0, 0, innerCircle.width, innerCircle.height)
            // Live themes draw only the outer bitmap; the inner one is skipped.
            if (!isLiveTheme) {
                canvas.drawBitmap(innerCircle, srcRect, dstRect, bmpPaint)
            }
        }
    }

}
