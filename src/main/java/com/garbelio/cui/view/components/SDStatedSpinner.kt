/*
 * Spinner that adds one extra drawable state from a shared StatesManager: the open state while its
 * dropdown is marked open, otherwise the invalid state when marked invalid. performClick marks the
 * dropdown open before the popup is shown, and onWindowFocusChanged clears that mark when the
 * window gets focus back.
 */
package com.garbelio.cui.view.components

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatSpinner

class SDStatedSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.spinnerStyle,
    mode: Int = MODE_DROPDOWN,
    theme: Resources.Theme? = null,
) : AppCompatSpinner(context, attrs, defStyleAttr, mode, theme) {

    var states: StatesManager? = null

    /**
     * Open takes priority over invalid; in either case super is asked for one extra slot, which
     * mergeDrawableStates then fills.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        var spaceToUse = extraSpace
        return when {
            states?.dropdownOpen == true -> {
                val ds = super.onCreateDrawableState(++spaceToUse)
                View.mergeDrawableStates(ds, SDSpinner.stateOpen)
                ds
            }
            states?.invalid == true -> {
                val ds = super.onCreateDrawableState(++spaceToUse)
                View.mergeDrawableStates(ds, SDSpinner.stateInvalid)
                ds
            }
            else -> super.onCreateDrawableState(spaceToUse)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (states?.dropdownOpen == true && hasWindowFocus) {
            // The dropdown popup has been dismissed once the window regains focus
            val spinnerStates = states
            if (spinnerStates != null) {
                spinnerStates.dropdownOpen = false
            }
        }
        super.onWindowFocusChanged(hasWindowFocus)
    }

    override fun performClick(): Boolean {
        // Set before super opens the popup, so the flag is already true when that happens.
        states?.dropdownOpen = true
        return super.performClick()
    }

}
