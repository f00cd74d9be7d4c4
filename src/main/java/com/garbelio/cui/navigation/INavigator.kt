/*
 * Interface whose default methods perform navigation on the implementer's activity: starting
 * intents, showing or removing an error fragment, and swapping primary or overlay fragments. Every
 * action is queued with launchWhenResumed on the activity's lifecycleScope, so it waits until the
 * activity is resumed, and each method returns that Job. Implementers supply only ctx and
 * getContentID.
 */
package com.garbelio.cui.navigation

import android.content.Intent
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garbelio.chat.R
import com.garbelio.cui.fragment.IFragmentControls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface INavigator {

    val ctx: AppCompatActivity

    /**
     * The Job lets callers cancel pending navigation; the block stays suspended while the activity
     * is below the resumed state.
     */
    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job {
        return ctx.lifecycleScope.launchWhenResumed(block)
    }

    fun processIntent(intent: Intent): Job {
        return launchWhenResumed {
            // Any failure to start the activity, such as no matching activity, is caught and
            // dropped, so the Job still completes normally.
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }

    fun addErrorFragment(error: Throwable?, tracking: String): Job {
        return launchWhenResumed {
            val fragment = ErrorFragment()
            fragment.arguments = ErrorFragment.createBundle(error, tracking)
            ctx.supportFragmentManager.beginTransaction().also { transaction ->
                transaction.add(
                        R.id.error_fragment_container,
                        fragment,
                        "ERROR_TAG"
                )
                // The tag must match the one removeErrorFragment looks up.
                transaction.commit()
            }
        }

    }

    fun removeErrorFragment(): Job {
        return launchWhenResumed {
            // If no fragment carries the tag, nothing happens.
            val errorFragment = ctx.supportFragmentManager.findFragmentByTag("ERROR_TAG")
            errorFragment?.let {
                ctx.supportFragmentManager
                        .beginTransaction()
                        .remove(it)
                        .commit()
            }
        }
    }


    @IdRes
    fun getContentID(): Int

    fun addPrimaryFragment(
            fragment: Fragment,
            tag: String,
            addToBackStack: Boolean = false,
            reset: Boolean = false
    ): Job {
        return launchWhenResumed {

            if (reset) {
                // With reset, if the current primary navigation fragment already has this tag, it
                // is reset in place when it implements IFragmentControls, and the passed fragment
                // is dropped without any transaction.
                if (ctx.supportFragmentManager.primaryNavigationFragment?.tag == tag) {
                    (ctx.supportFragmentManager.primaryNavigationFragment as? IFragmentControls)?.resetFragment()
                    return@launchWhenResumed
                }
            }

            ctx.supportFragmentManager.beginTransaction().also { transaction ->
                transaction.apply {
                    // replace removes every fragment in the content container before adding this
                    // one.
                    replace(
                            getContentID(),
                            fragment,
                            tag
                    )
                    show(fragment)
                    if (addToBackStack) {
                        addToBackStack(tag)
                    }
                }.also {
                    it.commit()
                }
            }
        }
    }

    fun addOverlayFragment(
            fragment: Fragment,
            tag: String,
            addToBackStack: Boolean = false,
            inAnim: Int = R.animator.overlay_in,
            outAnim: Int = R.animator.overlay_out

    ): Job {
        return launchWhenResumed {
            ctx.supportFragmentManager.beginTransaction()
                .also { transaction ->
                    transaction.apply {
                        // Only the enter and pop-exit animations are set; 0 means no animation for
                        // the exit and pop-enter slots.
                        setCustomAnimations(
                                inAnim,
                                0,
                                0,
                                outAnim
                        )
                        // Added on top of the whole activity content rather than replacing it, and
                        // committed allowing state loss, unlike the other transactions here.
                        add(android.R.id.content, fragment, tag)
                        show(fragment)
                        if (addToBackStack)
                            addToBackStack(tag)
                    }.also { it.commitAllowingStateLoss() }
                }
        }
    }


}
