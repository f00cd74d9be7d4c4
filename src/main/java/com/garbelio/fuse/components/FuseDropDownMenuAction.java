/*
 * Zero-argument Kotlin function object that captures one drop-down menu entry, its position and
 * the surrounding Compose focus and state holders. This lets it be passed wherever a Function0
 * callback is expected.
 */
package com.garbelio.fuse.components;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FuseDropDownMenuAction implements Function0 {
    /**
     * Every field is final and set once in the constructor, so each invocation reuses the same
     * captured values and state objects.
     */
    public final int index;
    public final String text;
    public final FocusManager focusManager;
    public final Function2 callback;
    public final MutableIntState intState;
    public final MutableState firstState;
    public final MutableState secondState;

    public FuseDropDownMenuAction(int index, String text, FocusManager focusManager, Function2 callback, MutableIntState intState, MutableState firstState, MutableState secondState) {
        this.index = index;
        this.text = text;
        this.focusManager = focusManager;
        this.callback = callback;
        this.intState = intState;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        // Forwards all seven captured values, unchanged and in constructor order, to selectItem
        // and returns whatever that call returns.
        return FuseDropDownMenuComponentKt$FuseDropDownMenu$2$2$2.selectItem(this.index, this.text, this.focusManager, this.callback, this.intState, this.firstState, this.secondState);
    }
}
