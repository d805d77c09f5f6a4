package com.evrarel.framework.board

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.widget.FrameLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Does the lock app's part with the pattern board: places a PatternView in an activity at 300x300,
 * listens to it, draws a pattern with a finger's MotionEvents, marks it wrong and clears it after
 * the delay. Prints each callback and saves target/pattern-board.png, target/pattern-board-wrong.png
 * and target/pattern-board-cleared.png. The README's example command runs it; the test run leaves
 * it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PatternBoardExample {
    private fun cells(pattern: List<PatternCell>) = pattern.joinToString(" ") { "(${it.row},${it.column})" }

    @Test
    fun example() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val board = PatternView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(board, FrameLayout.LayoutParams(300, 300)) })
        shadowOf(Looper.getMainLooper()).idle()
        board.listener = object : BasePatternView.OnPatternListener {
            override fun onPatternStart() = println("onPatternStart")
            override fun onPatternCellAdded(pattern: List<PatternCell>) = println("onPatternCellAdded ${cells(pattern)}")
            override fun onPatternCleared() = println("onPatternCleared")
            override fun onPatternDetected(pattern: List<PatternCell>) = println("onPatternDetected ${cells(pattern)}")
        }

        // Cells are 100 px squares, centred at 50, 150 and 250. The finger goes down on (0,0),
        // moves along the top row, then down the right column in one move with two historical
        // points, then left along the bottom row, skipping (2,1), and lifts.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        board.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 150f, 50f, 0))
        board.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 250f, 50f, 0).apply {
            addBatch(150, 250f, 150f, 1f, 1f, 0)
            addBatch(200, 250f, 250f, 1f, 1f, 0)
        })
        board.dispatchTouchEvent(MotionEvent.obtain(0, 250, MotionEvent.ACTION_MOVE, 50f, 250f, 0))
        board.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_UP, 50f, 250f, 0))
        save(board, "target/pattern-board.png")

        board.setDisplayMode(BasePatternView.DISPLAY_MODE_WRONG)
        println("setDisplayMode(DISPLAY_MODE_WRONG)")
        save(board, "target/pattern-board-wrong.png")

        board.postClearPattern()
        println("postClearPattern(): the board clears after 2000 ms")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        save(board, "target/pattern-board-cleared.png")
    }

    private fun save(board: PatternView, path: String) {
        val bitmap = Bitmap.createBitmap(board.width, board.height, Bitmap.Config.ARGB_8888)
        board.draw(Canvas(bitmap))
        File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Board saved: $path")
    }
}
