/*
 * Plays looping face animations on an image view. A coroutine repeatedly takes the next queued
 * emotion drawable, or the blink drawable when the queue is empty. It copies that drawable's
 * frames into a one-shot AnimationDrawable, plays it and waits for the sum of its frame durations.
 * Callers queue emotions by name; during the random pause between animations the running job is
 * cancelled and relaunched so the queued one plays at once, otherwise it is taken after the
 * current animation ends. The queue, the job and the interruptible flag are shared between the
 * loop and the public calls.
 */
package com.garbelio.cui.view.components

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.garbelio.chat.R
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("unused")
class CUIAvatarView : AppCompatImageView {


    /**
     * Holds the copy of the current animation that is installed as the background; it is replaced
     * on every pass of the loop.
     */
    private var cuiFaceAnimationDrawable: CUIAvatarAnimationHelper? = null
    /**
     * First-in first-out queue of drawable resource ids: the loop removes from index 0 and
     * injectAnimationToList appends.
     */
    private val emotionList = ArrayList<Int>()
    private var job: Job? = null
    private val uiDispatcher: CoroutineDispatcher = Dispatchers.Main


    /**
     * Set to true only during the random pause that follows an animation when the queue is empty;
     * injectAnimationToList reads it to decide whether to restart the job.
     */
    private var interruptible = false


    companion object {
        const val STR_FOR_EMOTION_WINK = "SDCUIAnimationWink"
        private const val STR_FOR_EMOTION_LOOK = "SDCUIAnimationLook"
        private const val STR_FOR_EMOTION_SHOCK = "SDCUIAnimationShock"
        private val EMOTION_SHOCK = R.drawable.cui_face_shock
        private val EMOTION_WINK = R.drawable.cui_face_wink
        private val EMOTION_LOOK = R.drawable.cui_face_look
        private val EMOTION_BLINK = R.drawable.cui_face_blink
    }


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    private suspend fun avatarCycle() {
        while (true) {
            interruptible = false

            val id = if (!emotionList.isNullOrEmpty()) emotionList.removeAt(0) else EMOTION_BLINK
            var time = 0

            withContext(uiDispatcher) {
                setBackgroundResource(id)
                // The cast throws if the chosen drawable resource is not an AnimationDrawable.
                val animationDrawable: AnimationDrawable = background as AnimationDrawable
                cuiFaceAnimationDrawable = CUIAvatarAnimationHelper(animationDrawable)

                cuiFaceAnimationDrawable?.apply {
                    background = this
                    isOneShot = true
                    this.start()
                    // time is read after the block so the following delay matches the animation
                    // length; for example, three frames of 100 ms give a 300 ms wait.
                    time = this.getFramesDuration()
                }
            }

            delay(time.toLong())

            //if emotionList is empty we now can be interrupted, not just wait for the animation to end
            if (emotionList.isEmpty()) {
                interruptible = true
                delay(getRandomTimeToPause())
            }
        }
    }


    /**
     * Any name other than the three known ones maps to the blink animation.
     */
    private fun figureOutEmotionType(emotion: String): Int {
        return when (emotion) {
            STR_FOR_EMOTION_WINK -> EMOTION_WINK
            STR_FOR_EMOTION_LOOK -> EMOTION_LOOK
            STR_FOR_EMOTION_SHOCK -> EMOTION_SHOCK
            else -> EMOTION_BLINK
        }
    }

    /**
     * Returns a value from zero up to, but not including, min plus range from resources; for
     * example, min 500 and range 1000 give a pause of 0 to 1499 ms.
     */
    private fun getRandomTimeToPause(): Long {
        val random = SecureRandom()
        val start = resources.getInteger(R.integer.cui_avatar_pause_min)
        val end = start + resources.getInteger(R.integer.cui_avatar_pause_range)
        return random.nextInt(end).toLong()
    }

    /*
        launches the endless animation loop: play one animation, then, if nothing
        else is queued, become interruptible and pause before the next one
    */
    private fun triggerAvatarAnimations() {
        // The loop runs on the main dispatcher, and cancelling the job stops it at its next
        // suspension point, such as a delay.
        job = GlobalScope.launch(uiDispatcher) {
            avatarCycle()
        }
    }

    /*
        inject custom animation into currently running loop
    */
    fun injectAnimationToList(animationEmotion: String) {

        emotionList.add(figureOutEmotionType(animationEmotion))

        //we're in-between the blinks, so we can simply cancel the job and retrigger
        if (interruptible) {
            job?.cancel()
            triggerAvatarAnimations()
        }
    }

    fun startAnimations() {
        triggerAvatarAnimations()
    }

    fun stopAnimations() {
        job?.cancel()
        // Clearing the queue keeps old emotions from playing when startAnimations is called again.
        emotionList.clear()
    }


    /**
     * Copies every frame and its duration from the inflated drawable so the copy can report its
     * total length.
     */
    private inner class CUIAvatarAnimationHelper(aniDrawable: AnimationDrawable) : AnimationDrawable() {

        init {
            val count = aniDrawable.numberOfFrames
            for (i in 0 until count) {
                addFrame(aniDrawable.getFrame(i), aniDrawable.getDuration(i))
            }
        }

        fun getFramesDuration(): Int {
            var duration = 0
            val count = this.numberOfFrames
            for (i in 0 until count) {
                duration += this.getDuration(i)
            }
            return duration
        }

    }

}
