package com.garbelio.cui

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

// Runs the nudge's dismiss action once its snackbar is dismissed
internal class CUIActivityNudgeClosure1x1x1x1x3x1(private val dismiss: () -> Unit) :
    BaseTransientBottomBar.BaseCallback<Snackbar>() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        dismiss()
    }
}
