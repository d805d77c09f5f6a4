package com.evrarel.framework.board

/**
 * A cell of the 3x3 pattern grid. BasePatternProxy keeps one instance per position, so cells
 * compare by identity.
 */
class PatternCell(val row: Int, val column: Int)
