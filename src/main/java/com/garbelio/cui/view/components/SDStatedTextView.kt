/*
 * Text view that uses the same StatesManager flags as the stated spinner and adds SDSpinner's open
 * or invalid drawable state.
 */
package com.garbelio.cui.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class SDStatedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var states: StatesManager? = null

    /**
     * Open takes priority over invalid; extraSpace + 1 leaves room in the array for the merged
     * state.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return when {
            states?.dropdownOpen == true -> super.onCreateDrawableState(extraSpace + 1).apply {
                View.mergeDrawableStates(this, SDSpinner.stateOpen)
            }
            states?.invalid == true -> super.onCreateDrawableState(extraSpace + 1).apply {
                View.mergeDrawableStates(this, SDSpinner.stateInvalid)
            }
            else -> super.onCreateDrawableState(extraSpace)
        }
    }
}
