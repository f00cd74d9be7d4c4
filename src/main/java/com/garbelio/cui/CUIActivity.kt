/*
 * Hosts the chat screen. onCreate inflates the layout, registers the activity on the view model as
 * coordinator and notifier, calls start, and adds the conversation fragment only on a fresh start.
 * Coordinator events from the view model reach onEvent, which dials phone links and opens outside
 * URLs, and stop ends the activity with RESULT_OK. notify turns notification details into hint
 * bubbles pinned to a target view, into nudges run in lifecycle coroutines, or into alert dialogs.
 * Hint views are kept in a list so dismissHints can cancel their jobs and remove them together.
 */
package com.garbelio.cui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.garbelio.chat.R
import com.garbelio.chat.databinding.ActivityCuiBinding
import com.garbelio.cui.navigation.CoordinatorEvent
import com.garbelio.cui.navigation.ICoordinator
import com.garbelio.cui.navigation.INavigator
import com.garbelio.cui.notification.INotificationCoordinator
import com.garbelio.cui.notification.INotifier
import com.garbelio.cui.notification.model.NotificationDetail
import com.garbelio.cui.view.CUIFragment
import com.garbelio.cui.view.components.HintView
import com.garbelio.cui.viewmodel.CUICoordinatorEvent
import com.garbelio.cui.viewmodel.CUIViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The chat assistant's screen: it hosts the conversation (CUIFragment), carries out the view model's coordinator
 * events (phone links, outside links, closing) and shows its notifications (hints, nudges, dialogs).
 */
@AndroidEntryPoint
class CUIActivity : Hilt_CUIActivity(), INavigator, ICoordinator, INotificationCoordinator, INotifier {

    /**
     * The view model survives configuration changes, so onCreate points it again at the current
     * activity instance each time.
     */
    val viewModel: CUIViewModel by viewModels()
    /**
     * notify appends every hint it shows; dismissHints empties the list after dismissing them.
     */
    val listOfHintViews = mutableListOf<HintView>()
    private lateinit var binding: ActivityCuiBinding

    override val ctx: AppCompatActivity get() = this
    override val host: INavigator get() = this
    /**
     * Id of the typing window, exposed to the coordinator interfaces as the anchor view.
     */
    override val anchorID: Int get() = R.id.typingWindow

    /**
     * Id of the frame reported as the content container.
     */
    override fun getContentID(): Int = R.id.frame

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCuiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set before start and before the fragment is added, so events and notifications raised
        // from then on already have a receiver.
        viewModel.coordinator = this
        viewModel.notification = this
        start()
        // On recreation the fragment manager restores CUIFragment by itself; adding it again would
        // create a duplicate.
        if (savedInstanceState == null) addPrimaryFragment(CUIFragment(), CUIFragment.TAG)
    }

    override fun onEvent(event: CoordinatorEvent) {
        // The interface's own handling runs first, then the chat-specific cases; other events are
        // ignored here.
        super.onEvent(event)
        when (event) {
            is CUICoordinatorEvent.SelectedPhoneLink -> sendDialIntent(event.number)
            is CUICoordinatorEvent.SelectedExternalContent -> processIntent(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
            else -> {}
        }
    }

    override fun stop(args: Any?) {
        setResult(RESULT_OK)
        // The result is set before finish so the caller receives RESULT_OK.
        finish()
    }

    override fun dismissHints() {
        listOfHintViews.forEach {
            // The hint's coroutine is cancelled before its view is removed, so the coroutine stops
            // working on a dismissed hint.
            it.runningJob?.cancel()
            it.dismissView()
        }
        listOfHintViews.clear()
    }

    override fun notify(details: NotificationDetail) {
        val target = binding.root
        when (details) {
            is NotificationDetail.Hint -> {
                val hintView = HintView.createHintView(this, target).apply {
                    // A string resource id takes precedence over the plain label.
                    text = details.labelId?.let { getString(it) } ?: details.label
                    targetView = findTarget(details.target)
                    // flipped is the inverse of pointingUp.
                    flipped = !details.pointingUp
                    extraPadding = details.extraPadding
                }
                // Recomputes the hint's position against the root and the screen width whenever
                // the root's layout changes.
                val reposition = View.OnLayoutChangeListener { _: View, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int ->
                    hintView.positionHintView(target, displayMetrics.widthPixels)
                }
                // The same listener object is passed to the hint's coroutine below, together with
                // the root it is registered on.
                target.addOnLayoutChangeListener(reposition)
                // Places the hint once right away, because the listener fires only on a later
                // layout change.
                hintView.positionHintView(target, displayMetrics.widthPixels)
                listOfHintViews += hintView
                // The job is stored on the hint so dismissHints can cancel it. Running in
                // lifecycleScope, it is also cancelled when the activity is destroyed.
                hintView.runningJob = lifecycleScope.launch {
                    CUIActivityPresentHintBubbleClosure1x1x1x2(hintView, details, target, this@CUIActivity, reposition)(this)
                }
            }
            is NotificationDetail.Nudge -> lifecycleScope.launch { CUIActivityNudgeClosure1x1x1(details, target, this@CUIActivity)(this) }
            is NotificationDetail.Dialog -> AlertDialog.Builder(this)
                .setTitle(details.titleId?.let { getString(it) } ?: details.title)
                .setMessage(details.messageId?.let { getString(it) } ?: details.message)
                .apply {
                    // A button appears only when its config is set. A null action leaves a button
                    // that just closes the dialog.
                    details.positiveConfig?.let { button -> setPositiveButton(button.labelId) { _, _ -> button.action?.invoke() } }
                    details.negativeConfig?.let { button -> setNegativeButton(button.labelId) { _, _ -> button.action?.invoke() } }
                }
                .show()
        }
    }
}
