/*
 * Shows a hint bubble over a target view after a resource-defined delay, then dismisses it after a
 * resource-defined duration; all view work is switched onto the main dispatcher while the waiting
 * happens in the calling coroutine.
 */
package com.garbelio.cui

import android.view.View
import android.view.ViewGroup
import com.garbelio.cui.notification.model.NotificationDetail
import com.garbelio.cui.view.components.HintView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class CUIActivityPresentHintBubbleClosure1x1x1x2(
    private val hintView: HintView,
    private val hint: NotificationDetail.Hint,
    private val target: ViewGroup,
    private val activity: CUIActivity,
    private val block: View.OnLayoutChangeListener,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Delay and duration are integer resource ids
        delay(hintView.resources.getInteger(hint.delay).toLong())

        // Presenting touches the view hierarchy, so it must run on the main thread.
        withContext(Dispatchers.Main) {
            hintView.presentView(target)
        }

        val duration = hintView.resources.getInteger(hint.duration)

        // A duration of zero or less keeps the hint shown, and none of the cleanup below runs.
        if (duration > 0) {
            delay(duration.toLong())

            withContext(Dispatchers.Main) {
                // Clears the activity's tracking of this hint and detaches the layout listener
                // before dismissing.
                hintView.runningJob = null
                activity.listOfHintViews.remove(hintView)
                target.removeOnLayoutChangeListener(block)

                hintView.dismissView()
            }
        }
    }
}
