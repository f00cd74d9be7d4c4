/*
 * Listens to an Animator and starts the fragment's conversation only when the animation ends;
 * start, cancel and repeat do nothing.
 */
package com.garbelio.cui.view

import android.animation.Animator

// Starts the conversation once the reveal animation has finished
class CUIFragmentCircularRevealOnLayoutChangeInlinedOnEndClosure1x1x1(private val fragment: CUIFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    /**
     * Android animators also call onAnimationEnd after a cancel, so a cancelled reveal still
     * begins the conversation.
     */
    override fun onAnimationEnd(animation: Animator) {
        fragment.beginTheConversation()
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
