/*
 * Hosts the conversational chat screen. It inflates a message list with an avatar icon, feeds that
 * list from the activity's CUIViewModel, and sends user taps back to the view model through the
 * click callbacks. Opening plays a circular reveal centred on the icon's start offset, which comes
 * from the launching intent. Closing plays a circular hide that slides the icon back to that
 * offset and then finishes the activity. The view model is fetched in onCreate, before
 * onViewCreated, onResume and the click handlers use it, and a lockedUI flag blocks repeated order
 * selections.
 */
package com.garbelio.cui.view

import android.animation.Animator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.core.os.bundleOf
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.garbelio.chat.R
import com.garbelio.chat.databinding.FragmentCuiBinding
import com.garbelio.cui.CUIActivity
import com.garbelio.cui.assets.INetworkAssetLoader
import com.garbelio.cui.fragment.IFragmentControls
import com.garbelio.cui.navigation.getCurrentTopFragment
import com.garbelio.cui.view.components.CUIAvatarView
import com.garbelio.cui.viewmodel.CUIViewModel
import com.garbelio.cui.viewmodel.ICUIClickCallbacks
import com.garbelio.data.chat.ConversationalListItem
import com.garbelio.data.chat.ConversationalOption
import com.garbelio.data.chat.ConversationalOrderItem
import com.garbelio.data.chat.ConversationalOrderParcel
import com.garbelio.platform.utils.context.dismissKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.hypot

@AndroidEntryPoint
class CUIFragment : Hilt_CUIFragment(), IFragmentControls, ICUIClickCallbacks {

    /**
     * Hilt supplies this before the view is created, so onCreateView can pass it to the list
     * adapter.
     */
    @Inject
    lateinit var assetLoader: INetworkAssetLoader

    /**
     * Non-null only between onCreateView and onDestroyView, so callbacks that may run later read
     * it with safe calls.
     */
    private var binding: FragmentCuiBinding? = null
    private lateinit var messageAdapter: CUIListAdapter
    /**
     * Set in onCreateView to the same view as binding.conversationList, so the animations can
     * reach it without going through binding.
     */
    private lateinit var messageRecycler: CUIRecyclerView

    private lateinit var cuiViewModel: CUIViewModel
    /**
     * Icon start offset from the intent's ICON_OFFSET extra. A value of zero means no offset was
     * given, and the animations then fall back to the icon's layout margins.
     */
    private var initialX = 0
    private var initialY = 0

    /**
     * Set when an order item or parcel is chosen. It is cleared in onResume, or when this fragment
     * is again on top of the back stack, so taps in between are ignored.
     */
    private var lockedUI = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout? {
        binding = FragmentCuiBinding.inflate(inflater, container, false)
        val view = binding!!.root

        messageAdapter = CUIListAdapter(assetLoader, this)
        binding?.let { fragmentCuiBinding ->
            with(fragmentCuiBinding.conversationList) {
                adapter = messageAdapter
                iconReference = fragmentCuiBinding.icon
                messageRecycler = this
            }
            fragmentCuiBinding.closeButton.setOnClickListener {
                finishConversation()
            }
        }

        // Each insertion marks its first new position for animation and scrolls to the bottom. For
        // example, three messages inserted at position 5 set cellToAnimate to 5.
        messageAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                messageAdapter.cellToAnimate = positionStart
                binding?.conversationList?.scrollToLast()
            }
        })

        // The input area is a separate child fragment placed into cui_input_container.
        childFragmentManager.beginTransaction().add(R.id.cui_input_container, CUIInputFragment(), "CUI Input")
            .commit()

        return view
    }

    /**
     * Shrinks the whole view in a circular reveal towards the icon's end position while the icon
     * slides there and the list fades out. When the shrink ends, the activity finishes.
     */
    private fun circularHide(cuiIcon: CUIAvatarView) {
        val location = IntArray(2)
        messageRecycler.getLocationOnScreen(location)

        val iconLayoutParams = (cuiIcon.layoutParams as CoordinatorLayout.LayoutParams)

        // The icon starts where the bot's focused message shows it, if that row is a bound
        // AvatarViewHolder. Otherwise it starts at its left margin and the bottom edge of the
        // view.
        val holder =
            messageRecycler.findViewHolderForAdapterPosition(messageAdapter.botFocusIndex)
        val iconPositionRect = binding?.icon?.let { binding ->
            (holder as? CUIListAdapter.AvatarViewHolder)?.getIconPositionRect(binding)
        } ?: Rect(iconLayoutParams.leftMargin, view?.height ?: 0, 0, 0)

        val startX = iconPositionRect.left
        val startY = iconPositionRect.top
        // The destination is the launch offset, falling back to the current margins when the
        // offset is zero.
        val endX = if(initialX == 0) iconLayoutParams.leftMargin else initialX
        val endY = if(initialY == 0) iconLayoutParams.topMargin else initialY

        val iconfootprintSize = resources.getDimension(R.dimen.cui_icon_size) / 2F

        // The circle is centred on the icon's centre. With an icon size of 48 the half is 24, so
        // an endX of 100 gives cx 124.
        val cx = (endX + iconfootprintSize).toInt()
        val cy = (endY + iconfootprintSize).toInt()

        val anim: Animation = object : Animation() {
            protected override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation?
            ) {
                // Both margins are interpolated linearly. With startX 40 and endX 100, at
                // interpolatedTime 0.5 the left margin is 70 and the list alpha is 0.5.
                messageRecycler.alpha = 1 - (interpolatedTime)

                val layoutParams = (cuiIcon.layoutParams as CoordinatorLayout.LayoutParams)
                layoutParams.leftMargin = (startX + (endX - startX) * interpolatedTime).toInt()
                layoutParams.topMargin = (startY + (endY - startY) * interpolatedTime).toInt()
                cuiIcon.layoutParams = layoutParams
            }
        }

        // The radius reaches from the centre to the list's bottom right corner. For a 1080 by 1920
        // list and centre (124, 324) it is hypot(956, 1596), about 1860.
        val finalRadius: Float = hypot(
            (messageRecycler.width - cx).toDouble(),
            (messageRecycler.height - cy).toDouble()
        ).toFloat()


        val animator =
            ViewAnimationUtils.createCircularReveal(view, cx, cy, finalRadius, 0f)

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                binding?.icon?.stopAnimations()
                // The view is kept invisible so it is not drawn unclipped after the animator ends,
                // before the activity closes.
                view?.visibility = View.INVISIBLE
                activity?.finishAfterTransition()
            }

            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        animator.start()

        // The icon motion runs 50 ms shorter than the reveal, so the icon settles before the view
        // is fully clipped.
        anim.duration = animator.duration - 50
        cuiIcon.startAnimation(anim)
    }

    /**
     * Places the icon at its start position. On the next layout it grows the view from a 40 pixel
     * circle while the icon runs an animation built from its start and layout positions.
     */
    private fun circularReveal(cuiIcon: CUIAvatarView) {
        val iconLayoutParams = (cuiIcon.layoutParams as CoordinatorLayout.LayoutParams)
        val x = iconLayoutParams.leftMargin
        val y = iconLayoutParams.topMargin

        var startX = if (initialX == 0) x else initialX
        var startY = if (initialY == 0) y else initialY

        (cuiIcon.layoutParams as CoordinatorLayout.LayoutParams).apply {
            leftMargin = startX
            topMargin = startY
        }.also {
            cuiIcon.layoutParams = it
        }

        val iconBoundary = (resources.getDimension(R.dimen.cui_icon_size) / 2F).toInt()

        // The reveal centre uses initialX and initialY directly, not the fallback margins chosen
        // above.
        val xPos = initialX + iconBoundary
        val yPos = initialY + iconBoundary

        // The view has no size yet, so the reveal waits for a layout pass. The listener removes
        // itself, so it runs only once.
        view?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int,
                bottom: Int, oldLeft: Int, oldTop: Int,
                oldRight: Int, oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                // createCircularReveal throws on a detached view, so nothing is animated unless
                // the view is attached.
                if (v.isAttachedToWindow) {
                    val endRadius = hypot(
                        (messageRecycler.width - xPos).toDouble(),
                        (messageRecycler.height - yPos).toDouble()
                    ).toFloat()

                    ViewAnimationUtils.createCircularReveal(v, xPos, yPos, 40F, endRadius)
                        .let { anim ->
                            anim.addListener(CUIFragmentCircularRevealOnLayoutChangeInlinedOnEndClosure1x1x1(this@CUIFragment))
                            anim.start()
                            if (cuiIcon.isAttachedToWindow) {
                                val animation = CUIFragmentCircularRevealOnLayoutChangeAClosure1x1x1(cuiIcon, startX, x, startY, y)
                                // The icon animation shares the reveal's duration, so both end
                                // together.
                                animation.duration = anim.duration
                                cuiIcon.startAnimation(animation)
                            }
                        }
                }
            }
        })
    }


    /**
     * Clears the messages, resets the icon, sets the avatar face and only then starts the flow, so
     * the first new messages land in an empty list.
     */
    fun beginTheConversation() {
        cuiViewModel.clearAllMessages()

        messageRecycler.resetCUIIconPosition()

        cuiViewModel.initialiseAvatarFace()

        cuiViewModel.startConversation()
    }

    override fun dialNumber(telephoneNumber: String) {
        cuiViewModel.callNumber(telephoneNumber)
    }

    /**
     * Hints and the keyboard are dismissed first, then the hide animation finishes the activity.
     * If there is no icon reference, the screen stays open.
     */
    fun finishConversation() {
        cuiViewModel.dismissHintViews()
        view?.let { contentView ->
            context?.let {
                it.dismissKeyboard(
                    contentView
                )
            }
        }

        val cuiIcon = messageRecycler.iconReference

        if (cuiIcon != null) {
            circularHide(cuiIcon)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment shares the host activity's view model, so the cast fails outside a
        // CUIActivity.
        cuiViewModel = (activity as CUIActivity).viewModel
        activity?.intent?.let {

            (it.getSerializableExtra(ICON_OFFSET) as? Pair<*, *>).also {pair ->
                initialX = if (pair != null) (pair.first as Number).toInt() else 0
                initialY = if (pair != null) (pair.second as Number).toInt() else 0
            }
        }

        // Repeats onResume's restoring steps whenever a back stack change leaves this fragment on
        // top.
        parentFragmentManager.addOnBackStackChangedListener {
            when (val currentFragment = getCurrentTopFragment(parentFragmentManager)) {
                //Restore CUI state once it is back on top of the back stack
                is CUIFragment -> {
                    lockedUI = false
                    cuiViewModel.returnToConversation()
                    parentFragmentManager.beginTransaction()
                        .show(this).commit()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the destroyed view hierarchy is not kept alive.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        lockedUI = false
        cuiViewModel.returnToConversation()
        parentFragmentManager.beginTransaction()
            .show(this).commit()
    }

    override fun onStart() {
        super.onStart()
        // The icon animates only while the fragment is started; onStop halts it.
        messageRecycler.iconReference?.startAnimations()
    }

    override fun onStop() {
        super.onStop()
        messageRecycler.iconReference?.stopAnimations()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(view) {
            super.onViewCreated(this, savedInstanceState)
            // A fresh creation plays the entry reveal. A recreation skips the reveal and restarts
            // the conversation instead.
            if (savedInstanceState == null) {
                circularReveal(binding?.conversationList?.iconReference!!)

            } else {
                beginTheConversation()
            }

            with(cuiViewModel) {
                // These observers are tied to the view lifecycle, so each new view registers its
                // own set.
                conversationData.observe(viewLifecycleOwner) {
                    messageAdapter.submitList(it)
                }

                emotionEvent.observe(viewLifecycleOwner) {
                    // Only a non-null result of consumeContent is passed to the icon's animation
                    // list.
                    it?.consumeContent()?.let {action ->
                        messageRecycler.iconReference?.injectAnimationToList(action)
                    }
                    }

                clipboard.observe(viewLifecycleOwner) {
                    // Copies the value as plain text labelled "Account Number", then confirms with
                    // a snackbar.
                    it?.consumeContent()?.let {value ->
                        with(this@CUIFragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager ) {
                           val clipData = ClipData.newPlainText("Account Number", value)
                           setPrimaryClip(clipData)
                           Snackbar.make(view, R.string.cui_copied, Snackbar.LENGTH_LONG ).show()
                        }
                    }
                }
            }
        }
    }

    override fun refreshContent() {
        super.refreshContent()
    }

    override fun resetFragment() {
        super.resetFragment()
    }

    override fun selectItem(item: ConversationalOrderItem) {
        // The first selection locks the UI, and later taps are dropped until lockedUI is cleared.
        if (!lockedUI) {
            lockedUI = true
            cuiViewModel.orderItemSelected(item)
        }
    }

    override fun selectListItem(item: ConversationalListItem) {
        cuiViewModel.listElementSelected(item)
    }

    override fun selectOption(option: ConversationalOption) {
        // The flow is tracked before the option itself is handled.
        cuiViewModel.trackFlow(option.next, option.title)
        cuiViewModel.optionSelected(option)
    }

    override fun selectOrder(parcel: ConversationalOrderParcel) {
        if (!lockedUI) {
            lockedUI = true
            cuiViewModel.orderParcelSelected(parcel)
        }
    }

    override fun setNextIntent(next: String) {
        // Only stores the step in the view model; nothing is triggered here.
        cuiViewModel.storedNextStep = CUIViewModel.NextStep(next)
    }

    companion object {
        const val TAG = "CUI"
        /**
         * Intent extra key for the icon start offset that onCreate reads.
         */
        const val ICON_OFFSET = "ICON_OFFSET"

        /**
         * Returns an empty Bundle, since the fragment reads no arguments.
         */
        fun createBundle(): Bundle {
            return bundleOf()
        }
    }
}
