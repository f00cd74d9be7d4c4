// Stand-ins for the Solraren SDK's view helpers (not served by any registry): what PathGenerator and AppBarScroller
// call to name a screen by its biggest view and to wait for a layout pass.
package com.solraren.android.sdk

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ViewUtils {
    fun getBiggestViewInHierarchy(root: ViewGroup): View {
        var biggest: View = root
        var biggestArea = -1
        fun visit(view: View) {
            if (view !== root && view.width * view.height > biggestArea) {
                biggest = view
                biggestArea = view.width * view.height
            }
            (view as? ViewGroup)?.children?.forEach(::visit)
        }
        visit(root)
        return biggest
    }
}

internal fun getResourceEntryName(view: View, default: String): String =
    if (view.id == View.NO_ID) {
        default
    } else {
        try {
            view.resources.getResourceEntryName(view.id)
        } catch (e: Resources.NotFoundException) {
            default
        }
    }

internal class ViewWrapper(private val view: View) {
    fun view() = view
}

internal object SuspendUtils {
    suspend fun awaitLayout(view: View) = suspendCancellableCoroutine { continuation ->
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                v.removeOnLayoutChangeListener(this)
                continuation.resume(Unit)
            }
        }
        view.addOnLayoutChangeListener(listener)
        continuation.invokeOnCancellation { view.removeOnLayoutChangeListener(listener) }
    }
}
