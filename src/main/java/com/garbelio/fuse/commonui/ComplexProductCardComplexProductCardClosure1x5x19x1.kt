/*
 * An (Int) -> Unit callback that ignores its argument and does nothing.
 */
package com.garbelio.fuse.commonui

internal object ComplexProductCardComplexProductCardClosure1x5x19x1 : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
