package com.garbelio.domain.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // Safely update the current `onEvent` lambda when a new one is provided
    val currentOnEvent = rememberUpdatedState(onEvent)
    // Lifecycle observers need a LifecycleOwner, so let's get the current one
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    // The effect is keyed on the owner. When the owner changes, the old observer is removed and a
    // new one is added to the new lifecycle.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        // Callback echoing any Lifecycle event from our LifecycleObserver to the
        // onEvent lambda via the updated state
        val observer = LifecycleEventObserver { owner, event ->
            currentOnEvent.value(owner, event)
        }
        // As long as the given LifecycleOwner is active, add the observer
        lifecycle.addObserver(observer)

        // Removing the observer here stops events reaching onEvent after this leaves composition.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
