/*
 * Creates a CoroutineWrapper held by remember, so one scope survives recompositions and is
 * cancelled when it leaves composition.
 */
package com.garbelio.fuse.utils

import androidx.compose.runtime.Composable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * With no remember keys, onCancel and the context lambda are read only on first composition, and
 * later values are ignored.
 */
@Composable
fun rememberCoroutineScope(onCancel: () -> Unit, coroutineContext: () -> CoroutineContext = { defaultDispatcher() }): CoroutineWrapper =
    androidx.compose.runtime.remember {
        CoroutineWrapper(onCancel, coroutineContext())
    }

private fun defaultDispatcher(): CoroutineDispatcher {
    return Dispatchers.Main
}
