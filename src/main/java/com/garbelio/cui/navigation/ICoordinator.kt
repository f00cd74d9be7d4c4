package com.garbelio.cui.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garbelio.platform.utils.context.dismissKeyboard
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import kotlinx.coroutines.Job

/**
 * This interface takes care of how the sequential Flow of events works for a given functionality.
 *
 * The navigator is the component which takes care of the higher level.
 */
interface ICoordinator {

    /**
     * Declares the navigation object to communicate with
     */
    val host: INavigator

    /**
     * Start triggered from Navigator-Object when parent coordinator passes its higher Flow with an initial action.
     * Registers fragment lifecycle callbacks on the host activity.
     */
    @CallSuper fun start(args: Any? = null) {
        // Registration is non-recursive (false), so only fragments of the activity's own manager
        // are observed, not child fragments.
        with(host.ctx) {
            supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    savedInstanceState: Bundle?
                ) {
                    super.onFragmentCreated(fm, f, savedInstanceState)
                    logDebug(TAG, "Fragment Created: ${f::class.java.name}")
                    // Saved state is non-null only when the fragment is being recreated.
                    savedInstanceState?.run { logDebug(TAG, "Fragment Saved State: $this") }
                    logDebug(TAG, "Fragment Bundle: ${f.arguments}")
                }

                override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                    super.onFragmentPaused(fm, f)
                    logDebug(TAG, "Fragment Paused: ${f::class.java.name}")
                }

                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentResumed(fm, f)
                    // Resuming any other fragment clears the error screen, so navigating to new
                    // content always dismisses a shown error.
                    if (f !is ErrorFragment) {
                        host.removeErrorFragment()
                    }
                    logDebug(TAG, "Fragment Resumed: ${f::class.java.name}")
                }

                override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                    super.onFragmentStopped(fm, f)
                    // Hide the keyboard for the stopped fragment's view; fragments without a view
                    // are skipped.
                    f.view?.let { dismissKeyboard(it) }
                    logDebug(TAG, "Fragment Stopped: ${f::class.java.name}")
                }
            }, false)
        }
    }

    /**
     * Stopping triggered from Navigator-Object when parent coordinator passes its higher Flow
     * with / without an initial action
     */
    fun stop(args: Any? = null) {
    }

    /**
     * Single On Event Listener
     */
    @CallSuper fun onEvent(event: CoordinatorEvent) {
        logDebug(this.logTag(), "Event received: $event")
    }

    /**
     * number is parsed as a full URI, so callers must include the tel: scheme. ACTION_DIAL only
     * opens the dialer and never places the call.
     */
    fun sendDialIntent(number: String): Job {
        return host.processIntent(Intent(Intent.ACTION_DIAL, Uri.parse(number)))
    }

    /**
     * address must already carry the mailto: scheme for ACTION_SENDTO to resolve to an email app.
     */
    fun sendEmailIntent(address: String): Job {
        return host.processIntent(Intent(Intent.ACTION_SENDTO, Uri.parse(address)))
    }

    companion object {

        private const val TAG = "[Fragment]"

        const val ROOT_NAVIGATION_ID = "NAV_ID"
    }
}
