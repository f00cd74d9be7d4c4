package com.garbelio.fuse.component

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import com.google.android.material.textfield.TextInputEditText

@Deprecated("")
class SDEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs) {
    /**
     * The parent must be a View, or this cast throws.
     */
    private fun requestParentFocus() {
        (this.getParent() as View).requestFocus()
    }

    // Hands focus to the parent view when the back key is released before the IME handles it.
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                requestParentFocus()
            }
        }
        // Returning false leaves the event unconsumed, so the IME and the view still handle the
        // back key.
        return false
    }
}
