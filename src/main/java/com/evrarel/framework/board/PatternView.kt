/*
 * Supplies the concrete pattern view; the base class builds its proxy lazily on first use from
 * this app's resources and package name.
 */
package com.evrarel.framework.board

import android.content.Context
import android.util.AttributeSet

class PatternView: BasePatternView{

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onCreateProxy(): BasePatternProxy {
        val packageName = context.packageName
        val resource = context.resources
        // Tactile feedback and stealth mode are both switched off before the proxy is returned.
        return ThemePatternProxy(this, resource, packageName).apply { isTactileFeedback = false; isStealthMode = false }
    }
}
