/*
 * Drives the pattern board with real MotionEvents and checks both the listener callbacks and the
 * drawn pixels. place() lays a board out in a FrameLayout, idles the main looper so layout
 * completes, and hooks a listener that logs each callback into calls as a short tag, such as
 * "added 00" with row then column digits. gesture() feeds touch sequences and pixel() renders the
 * board into a bitmap and reads one point. Tests compare the log and classify pixels by colour.
 * The delay tests advance the looper clock with idleFor.
 */
package com.evrarel.framework.board

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The pattern board as the lock app uses it: in an activity at 300x300 (100 px cells centred at
 * 50, 150 and 250), touched through dispatchTouchEvent and drawn on a Canvas.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PatternViewTest {
    /**
     * Callbacks in arrival order; tests assert on all of it, on its last entry or on a filtered
     * part.
     */
    private val calls = ArrayList<String>()
    /**
     * JUnit builds a new test instance per method, so each test gets a fresh activity and an empty
     * log.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun place(board: BasePatternView, width: Int = 300, height: Int = 300): BasePatternView {
        activity.setContentView(FrameLayout(activity).apply { addView(board, FrameLayout.LayoutParams(width, height)) })
        // Runs the pending layout pass so the board has its width and height before the first
        // touch arrives.
        shadowOf(Looper.getMainLooper()).idle()
        board.listener = object : BasePatternView.OnPatternListener {
            override fun onPatternStart() { calls.add("start") }
            override fun onPatternCellAdded(pattern: List<PatternCell>) { calls.add("added " + cells(pattern)) }
            override fun onPatternCleared() { calls.add("cleared") }
            override fun onPatternDetected(pattern: List<PatternCell>) { calls.add("detected " + cells(pattern)) }
        }
        return board
    }

    /**
     * Yields for example "00 11 12": each cell as row digit then column digit, separated by
     * spaces.
     */
    private fun cells(pattern: List<PatternCell>) = pattern.joinToString(" ") { "${it.row}${it.column}" }

    /** Down on the first point, a move to each of the others, 50 ms apart, then up unless [up] is false. */
    private fun BasePatternView.gesture(vararg points: Pair<Int, Int>, up: Boolean = true) {
        points.forEachIndexed { i, (x, y) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            // All events share downTime 0 and take event time i * 50 ms, so a test can reason
            // about timing, as the stealth test does.
            dispatchTouchEvent(MotionEvent.obtain(0, i * 50L, action, x.toFloat(), y.toFloat(), 0))
        }
        val (x, y) = points.last()
        // With up = false the stroke stays open, so a test can add moves, a cancel or a second
        // down to it.
        if (up) dispatchTouchEvent(MotionEvent.obtain(0, points.size * 50L, MotionEvent.ACTION_UP, x.toFloat(), y.toFloat(), 0))
    }

    private fun BasePatternView.pixel(x: Int, y: Int): Int {
        // A new bitmap on each call, so the pixel reflects the board as drawn at that moment.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap.getPixel(x, y)
    }

    /** The cell images: green when selected, red when wrong, grey when not selected. */
    private fun isGreen(p: Int) = Color.green(p) > Color.red(p) + 50
    private fun isRed(p: Int) = Color.red(p) > Color.green(p) + 50
    /**
     * Needs full opacity and equal red and green, so a transparent pixel or a green or red image
     * does not pass.
     */
    private fun isGrey(p: Int) = Color.alpha(p) == 255 && Color.red(p) == Color.green(p)

    private fun assertLine(colorId: Int, p: Int) {
        // A null theme reads the colour exactly as this app's resources define it.
        val expected = activity.resources.getColor(colorId, null)
        // The line is expected at alpha 160, the pattern_line_alpha value ThemeBizTest checks;
        // only red and green are compared, each within 2 for rounding.
        assertEquals(160f, Color.alpha(p).toFloat(), 2f)
        assertEquals(Color.red(expected).toFloat(), Color.red(p).toFloat(), 2f)
        assertEquals(Color.green(expected).toFloat(), Color.green(p).toFloat(), 2f)
    }

    @Test
    fun drawnPatternReachesOnPatternDetectedWithItsCellsInOrder() {
        val board = place(PatternView(activity))
        // x picks the column and y the row, so (250,150) is cell 12.
        board.gesture(50 to 50, 150 to 150, 250 to 150)
        assertEquals("detected 00 11 12", calls.last())
    }

    @Test
    fun onlyTheCentreSixtyPercentOfACellHits() {
        val board = place(PatternView(activity))
        // Hit zones are the middle 60 px of each 100 px cell, 20..80 in cell 0: (100,100) is a
        // corner, y 15 and 85 fall outside row 0, x 19 misses column 0 and x 21 hits cell 20.
        board.gesture(100 to 100, 150 to 15, 150 to 85, 19 to 250, 21 to 250)
        // onPatternCellAdded fires before onPatternStart.
        assertEquals(listOf("added 20", "start", "detected 20"), calls)
    }

    @Test
    fun skippedCellsAreFilledOnlyOnStraightOrDiagonalLinesAndNeverTwice() {
        val board = place(PatternView(activity))
        // 00 to 02 fills 01 and 00 to 22 fills 11. 00 to 21 is neither straight nor diagonal, so
        // nothing is filled. In the last stroke the return to 01 is ignored, and the move from 00
        // to 02 does not add 01 a second time.
        board.gesture(50 to 50, 250 to 50)
        board.gesture(50 to 50, 250 to 250)
        board.gesture(50 to 50, 150 to 250)
        board.gesture(150 to 50, 50 to 50, 150 to 50, 250 to 50)
        assertEquals(listOf("detected 00 01 02", "detected 00 11 22", "detected 00 21", "detected 01 00 02"),
            calls.filter { it.startsWith("detected") })
    }

    @Test
    fun patternStartsWhenTheFirstCellIsHitAlsoAfterADownBetweenCells() {
        val board = place(PatternView(activity))
        board.gesture(50 to 50)
        assertEquals(listOf("added 00", "start"), calls.take(2))

        calls.clear()
        // A down between cells gives no callback at all; the pattern starts with the first move
        // onto a cell.
        board.gesture(100 to 100, up = false)
        assertEquals(listOf<String>(), calls)
        board.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 150f, 150f, 0))
        assertEquals(listOf("added 11", "start"), calls)
    }

    @Test
    fun cancelOrASecondDownOffTheCellsClearsThePattern() {
        val board = place(PatternView(activity))
        board.gesture(50 to 50, 150 to 50, up = false)
        board.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_CANCEL, 150f, 50f, 0))
        assertEquals("cleared", calls.last())
        // (75,50) lies on cell 00, back to its grey image after the clear.
        assertTrue(isGrey(board.pixel(75, 50)))

        board.gesture(50 to 50, up = false)
        // A second down between cells, while the first stroke is still open, also clears.
        board.gesture(100 to 100, up = false)
        assertEquals("cleared", calls.last())
    }

    @Test
    fun inStealthModeThePathShowsOnlyAfterALongPressOnTheDownCell() {
        class StealthPatternView(ctx: Context) : BasePatternView(ctx) {
            /**
             * A local subclass whose proxy has stealth mode switched on.
             */
            override fun onCreateProxy() = ThemePatternProxy(this, resources, context.packageName).apply { isStealthMode = true }
        }
        val board = place(StealthPatternView(activity))
        // The finger rests on cell 00 for 600 ms, then 601 ms, before it moves to 01; only the
        // longer rest makes the line at (100,50) visible.
        for ((pressed, shows) in listOf(600L to false, 601L to true)) {
            board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
            board.dispatchTouchEvent(MotionEvent.obtain(0, pressed, MotionEvent.ACTION_MOVE, 52f, 50f, 0))
            board.dispatchTouchEvent(MotionEvent.obtain(0, pressed + 50, MotionEvent.ACTION_MOVE, 150f, 50f, 0))
            assertEquals(shows, Color.alpha(board.pixel(100, 50)) != 0)
            // In both cases the cell image stays grey.
            assertTrue(isGrey(board.pixel(75, 50)))
        }
    }

    @Test
    fun postClearPatternClearsAfterItsDelayUnlessANewPatternStarts() {
        val board = place(PatternView(activity))
        board.gesture(50 to 50, 150 to 50)
        // With the default delay, the board is still green at 1900 ms and grey by 2100 ms.
        board.postClearPattern()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertTrue(isGreen(board.pixel(75, 50)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(isGrey(board.pixel(75, 50)))

        board.gesture(50 to 50, 150 to 50)
        board.postClearPattern(500)
        // A new stroke started before the 500 ms delay runs out keeps the pattern drawn, even
        // after 1000 ms.
        board.gesture(50 to 50, 150 to 50, up = false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(isGreen(board.pixel(75, 50)))
    }

    @Test
    fun wrongModeDrawsErrorImagesAndLineAndAnimateModeTheLastSection() {
        val board = place(PatternView(activity))
        // (150,100) lies on the border between 01 and 11, outside every hit zone, so the pattern
        // ends at 01 and (150,93) falls on the section after its last cell.
        board.gesture(50 to 50, 150 to 50, 150 to 100)
        assertTrue(isGreen(board.pixel(75, 50)))
        assertLine(R.color.pattern_line_default, board.pixel(100, 50))
        // After the finger lifts, that last section is not drawn in the default mode, and ANIMATE
        // mode draws it.
        assertEquals(0, Color.alpha(board.pixel(150, 93)))

        board.setDisplayMode(BasePatternView.DISPLAY_MODE_WRONG)
        assertTrue(isRed(board.pixel(75, 50)))
        assertLine(R.color.pattern_line_error, board.pixel(100, 50))

        board.setDisplayMode(BasePatternView.DISPLAY_MODE_ANIMATE)
        assertLine(R.color.pattern_line_default, board.pixel(150, 93))
    }

    @Test
    fun aLiveThemeDrawsItsImagesAndLineByName() {
        installOtherTheme(activity)
        // Returns the theme package's Resources that installOtherTheme registered.
        val res = ThemeBiz.getResource(activity, OTHER_THEME)
        // The lock app hands the board the theme package's own context.
        val theme = object : ContextWrapper(activity) {
            override fun getPackageName() = OTHER_THEME
            override fun getResources() = res
        }
        val board = place(PatternView(theme))
        board.gesture(50 to 50, 150 to 50)
        // (50,50) is the selected cell 00 and (50,250) is the untouched cell 20, drawn with the
        // theme's images.
        assertTrue(isGreen(board.pixel(50, 50)))
        assertTrue(isGrey(board.pixel(50, 250)))
        val line = board.pixel(100, 50)
        // The theme's line is checked at alpha 128 within 2, not the default 160, and is mostly
        // blue.
        assertEquals(128f, Color.alpha(line).toFloat(), 2f)
        assertTrue(Color.blue(line) > Color.red(line) + 50)
    }

    @Test
    fun boardMeasuresSquareAndIgnoresTouchWhileDisabled() {
        // A 300x200 slot gives a 200x200 board, since it takes the smaller side.
        val board = place(PatternView(activity), 300, 200)
        assertEquals(200, board.width)
        assertEquals(200, board.height)
        // In a scrolling parent the height comes unspecified, with size 0.
        board.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // With the height unspecified, the width's 300 is used for both sides.
        assertEquals(300, board.measuredHeight)

        board.isEnabled = false
        // While disabled, the board returns false for a down and reports no callbacks.
        assertFalse(board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 50f, 0)))
        assertEquals(listOf<String>(), calls)
    }
}
