/*
 * Declares the reset, clear, touch, draw and teardown operations of a pattern proxy.
 */
package com.evrarel.framework.board

import android.graphics.Canvas
import android.view.MotionEvent

interface IPatternProxy {
    fun resetPattern()
    fun clearPattern()
    fun onTouchEvent(event: MotionEvent): Boolean
    fun onDraw(canvas: Canvas)
    fun destroy()
}
