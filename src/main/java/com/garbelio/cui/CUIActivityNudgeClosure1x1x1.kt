/*
 * Shows a long-duration Snackbar for a nudge notification when run as a suspending block, ignoring
 * the scope argument. The anchor, action button and dismiss callback are each added only when
 * their source is non-null.
 */
package com.garbelio.cui

import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import com.garbelio.cui.notification.model.NotificationDetail
import kotlinx.coroutines.CoroutineScope

internal class CUIActivityNudgeClosure1x1x1(
    private val details: NotificationDetail.Nudge,
    private val target: ViewGroup,
    private val activity: CUIActivity,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("LongMethod")
    override suspend fun invoke(scope: CoroutineScope) {
        (details.labelId?.let { labelId ->
            Snackbar.make(target, labelId, Snackbar.LENGTH_LONG)
        } ?: run {
            Snackbar.make(target, details.label, Snackbar.LENGTH_LONG)
        }).apply {
            // If findTarget finds no view for anchorID, the Snackbar keeps its default position.
            activity.findTarget(activity.anchorID)?.let { anchorView ->
                setAnchorView(anchorView)
            }
            details.button?.let { button ->
                setAction(button.labelId) {
                    button.action?.invoke()
                }
            }
            details.dismiss?.let { dismiss ->
                addCallback(CUIActivityNudgeClosure1x1x1x1x3x1(dismiss))
            }
        }.show()
    }
}
