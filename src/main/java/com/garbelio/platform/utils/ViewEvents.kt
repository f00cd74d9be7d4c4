package com.garbelio.platform.utils

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The text of [editText] each time it is edited, for as long as the flow is collected. */
fun observeTextEdit(editText: EditText): Flow<String> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun afterTextChanged(text: Editable?) {
            trySend(text.toString())
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    editText.addTextChangedListener(watcher)
    awaitClose { editText.removeTextChangedListener(watcher) }
}

/** Handles a click, then ignores the clicks that follow within [windowMillis]. */
fun View.throttleFirstClick(windowMillis: Long = 500L, action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= windowMillis) {
            lastClick = now
            action()
        }
    }
}
