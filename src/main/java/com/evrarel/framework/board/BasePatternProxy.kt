package com.evrarel.framework.board

import android.content.Context
import android.os.Handler
import android.os.Vibrator
import android.view.MotionEvent

/**
 * Touch and hit-testing logic for the 3x3 pattern grid drawn by view; subclasses handle the
 * individual touch actions.
 */
abstract class BasePatternProxy(protected val view: BasePatternView): IPatternProxy {
    companion object {
        const val IMAGE_MAX_WIDTH = 72
        /**
         * Only the central 60% of each square is a hit zone, so a finger passing between cells
         * does not select them.
         */
        private const val HIT_FACTOR = 0.6f
        const val DISPLAY_MODE_CORRECT = 0
        const val DISPLAY_MODE_WRONG = 1
        const val DISPLAY_MODE_ANIMATE = 2
        private const val WHAT_CLEAR_PATTERN = 10
        const val DIAMETER_FACTOR = 0.10f
        /**
         * 下次清除模式
         */
        const val WRONG_PATTERN_CLEAR_TIMEOUT = 2000L

        private val VIBE_TIMINGS = longArrayOf(0, 1, 26, 30)
    }

    protected val ctx = view.context

    private val vibrator: Vibrator? by lazy { ctx?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator }

    var displayMode: Int = 0
    set(value) {
        field = value
        onDisplayModeChanged()
    }
    var isInputEnabled = true
    var isTactileFeedback = false
    var isStealthMode = false
    var isPatternProgress = false
    protected var isLongPressed = false

    /**
     * One shared instance per position, so cells can be compared by identity.
     */
    protected val cells: Array<Array<PatternCell>> by lazy { Array(3) { row -> Array(3){ column -> PatternCell(row, column) } } }
    protected val patternDrawLookup: Array<Array<Boolean>> by lazy { Array(3) { Array(3) {false} } }
    protected val pattern: ArrayList<PatternCell> by lazy { ArrayList<PatternCell>() }
    /**
     * Bound to the constructing thread's Looper, so the proxy must be created on a thread that has
     * one. Returning true marks every message handled.
     */
    protected val bizHandler = Handler(Handler.Callback { msg ->
        when(msg.what) {
            WHAT_CLEAR_PATTERN -> clearPattern()
        }
        true
    })

    /**
     * Seeds the pattern with four cells through addCellToPatternSilently, which skips
     * notifyCellAdded, so no listener hears about them. This runs before any subclass initialisation.
     */
    init {
        addCellToPatternSilently(PatternCell(0, 0))
        addCellToPatternSilently(PatternCell(0, 1))
        addCellToPatternSilently(PatternCell(1, 1))
        addCellToPatternSilently(PatternCell(2, 1))
    }

    private fun addCellToPatternSilently(newCell: PatternCell) {
        patternDrawLookup[newCell.row][newCell.column] = true
        pattern.add(newCell)
    }

    protected fun dp2px(ctx: Context, dpValue: Float): Int {
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (dpValue * ctx.resources.displayMetrics.density + 0.5f).toInt()
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the gesture unconsumed while input or the view is disabled.
        if (!isInputEnabled || !view.isEnabled) {
            return false
        }

        when(event.action) {
            MotionEvent.ACTION_DOWN -> return handleDownEvent(event)
            MotionEvent.ACTION_MOVE -> return handleMoveEvent(event)
            MotionEvent.ACTION_UP -> return handleUpEvent(event)
            MotionEvent.ACTION_CANCEL -> return handleCancelEvent(event)
            else -> return false
        }
    }

    protected abstract fun handleDownEvent(event: MotionEvent): Boolean
    protected abstract fun handleMoveEvent(event: MotionEvent): Boolean
    protected abstract fun handleUpEvent(event: MotionEvent): Boolean
    protected abstract fun handleCancelEvent(event: MotionEvent): Boolean

    protected open fun onDisplayModeChanged() {
        view.invalidate()
    }

    protected open fun vibrate(isForce: Boolean = false) {

    }

    open fun postClearPattern(delayedMills: Long = WRONG_PATTERN_CLEAR_TIMEOUT) {
        // Dropping the pending message first keeps at most one clear queued and restarts the
        // timeout.
        bizHandler.removeMessages(WHAT_CLEAR_PATTERN)
        bizHandler.sendEmptyMessageDelayed(WHAT_CLEAR_PATTERN, delayedMills)
    }

    protected open fun removeClearPattern() {
        bizHandler.removeMessages(WHAT_CLEAR_PATTERN)
    }

    protected open fun notifyCellAdded() {
        view.listener?.onPatternCellAdded(pattern)
    }

    protected open fun notifyPatternStarted() {
        view.listener?.onPatternStart()

        // A new pattern cancels a queued clear so it is not wiped mid-gesture.
        removeClearPattern()
    }

    protected open fun notifyPatternDetected() {
        view.listener?.onPatternDetected(pattern)
    }

    protected open fun notifyPatternCleared() {
        view.listener?.onPatternCleared()

        removeClearPattern()
    }

    open fun pause() {

    }

    open fun resume() {

    }

    /**
     * Finds the new cell a point maps to and adds it to the pattern, together with
     * any cell skipped in the gap between it and the last cell.
     *
     * @param x the x coordinate
     * @param y the y coordinate
     * @return the cell hit, or null if the coordinate did not hit any new cell
     */
    protected open fun detectAndAddHit(x: Float, y: Float): PatternCell? {
        val cell = checkForNewHit(x, y)
        if (cell != null) {
            // check for gaps in existing pattern
            var fillInGapCell: PatternCell? = null
            if (!pattern.isEmpty()) {
                val lastCell = pattern[pattern.size - 1]
                var dRow = cell.row - lastCell.row
                var dColumn = cell.column - lastCell.column

                var fillInRow = lastCell.row
                var fillInColumn = lastCell.column

                // A two-row jump fills the middle row only for a straight or diagonal move (column
                // change 0 or 2). Example: last (0,0), new (2,2) gives gap (1,1); last (0,0), new
                // (2,1) gives none.
                if (Math.abs(dRow) == 2 && Math.abs(dColumn) != 1) {
                    fillInRow = lastCell.row + if (dRow > 0) 1 else -1
                }

                if (Math.abs(dColumn) == 2 && Math.abs(dRow) != 1) {
                    fillInColumn = lastCell.column + if (dColumn > 0) 1 else -1
                }

                // With no gap both coordinates stay at lastCell, which is already in the lookup,
                // so the check below never adds it twice.
                fillInGapCell = ofCell(fillInRow, fillInColumn)
            }

            if (fillInGapCell != null &&
                    !patternDrawLookup[fillInGapCell.row][fillInGapCell.column]) {
                addCellToPattern(fillInGapCell)
            }
            addCellToPattern(cell)
            vibrate()
            return cell
        }
        return null
    }

    protected open fun addCellToPattern(newCell: PatternCell) {
        patternDrawLookup[newCell.row][newCell.column] = true
        pattern.add(newCell)
        notifyCellAdded()
    }

    /**
     * Throws for anything outside 0..2 rather than clamping.
     */
    @Synchronized
    protected open fun ofCell(row: Int, column: Int): PatternCell {
        if (row < 0 || row > 2) {
            throw IllegalArgumentException("row must be in range 0-2")
        }
        if (column < 0 || column > 2) {
            throw IllegalArgumentException("column must be in range 0-2")
        }
        return cells[row][column]
    }

    /**
     * Clear the pattern lookup table.
     */
    protected open fun clearPatternDrawLookup() {
        for (i in 0..2) {
            for (j in 0..2) {
                patternDrawLookup[i][j] = false
            }
        }
    }

    /**
     * Returns the cell a point maps to, or null if it hits no cell or the cell
     * is already in the pattern.
     */
    protected open fun checkForNewHit(x: Float, y: Float): PatternCell? {

        val rowHit = getRowHit(y)
        if (rowHit < 0) {
            return null
        }
        val columnHit = getColumnHit(x)
        if (columnHit < 0) {
            return null
        }

        // Cells already in the pattern cannot be hit again; checkForHit skips this rule.
        if (patternDrawLookup[rowHit][columnHit]) {
            return null
        }
        return ofCell(rowHit, columnHit)
    }

    protected open fun checkForHit(x: Float, y: Float): PatternCell? {
        val rowHit = getRowHit(y)
        if (rowHit < 0) {
            return null
        }
        val columnHit = getColumnHit(x)
        if (columnHit < 0) {
            return null
        }

        return ofCell(rowHit, columnHit)
    }

    /**
     * Helper method to find the row that y falls into.
     *
     * @param y The y coordinate
     * @return The row that y falls in, or -1 if it falls in no row.
     */
    protected open fun getRowHit(y: Float): Int {

        val squareHeight = view.squareHeight
        val hitSize = squareHeight * HIT_FACTOR

        // Example: squareHeight 100 gives hitSize 60 and offset paddingTop + 20, so row 0 covers
        // paddingTop + 20 to + 80 and row 1 + 120 to + 180; y between them returns -1.
        val offset = view.paddingTop + (squareHeight - hitSize) / 2f
        for (i in 0..2) {

            val hitTop = offset + squareHeight * i
            if (y >= hitTop && y <= hitTop + hitSize) {
                return i
            }
        }
        return -1
    }

    /**
     * Helper method to find the column x falls into.
     *
     * @param x The x coordinate.
     * @return The column that x falls in, or -1 if it falls in no column.
     */
    protected open fun getColumnHit(x: Float): Int {
        val squareWidth = view.squareWidth
        val hitSize = squareWidth * HIT_FACTOR

        val offset = view.paddingLeft + (squareWidth - hitSize) / 2f
        for (i in 0..2) {

            val hitLeft = offset + squareWidth * i
            if (x >= hitLeft && x <= hitLeft + hitSize) {
                return i
            }
        }
        return -1
    }

    /**
     * Calculate the X for a column.
     *
     * @param column The column
     * @return The X coordinate
     */
    protected open fun getCenterXForColumn(column: Int): Float {
        // Example: paddingLeft 10, squareWidth 100, column 2 gives 10 + 200 + 50 = 260.
        return view.paddingLeft + column * view.squareWidth + view.squareWidth / 2f
    }

    /**
     * Calculate the Y for a row.
     *
     * @param row The row
     * @return The Y coordinate
     */
    protected open fun getCenterYForRow(row: Int): Float {
        return view.paddingTop + row * view.squareHeight + view.squareHeight / 2f
    }
}
