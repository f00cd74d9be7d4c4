/*
 * Shows chat messages in a vertical list and keeps a separate avatar view, iconReference, lined up
 * with the adapter's botFocusIndex item. A scroll listener and a layout-change listener call
 * currentCUIFocus, which turns the focus item's position into a vertical translation for the icon.
 * The icon is then either set directly or moved with a spring. The onScreen flag is written by
 * currentCUIFocus and read on the next scroll to choose between the two. The screen position
 * cached in location is needed to turn the icon rectangle into this view's coordinates.
 */
package com.garbelio.cui.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.garbelio.chat.R
import com.garbelio.cui.view.components.CUIAvatarView

/**
 *  displays CUI messages in a vertical list.
 */
class CUIRecyclerView : RecyclerView {
    /**
     * Holds the adapter only when it is a CUIListAdapter; if it stays null, currentCUIFocus
     * returns 0.
     */
    private var cuiAdapter: CUIListAdapter? = null

    private var springAnimation: SpringAnimation? = null
    private val offset: Int = resources.getDimensionPixelOffset(R.dimen.cui_icon_offset)
    private val location = IntArray(2)
    private var onScreen = true

    /**
     * the avatar icon that is moved to follow the bot focus item.
     */
    var iconReference: CUIAvatarView? = null

    constructor(context: Context) : super(context) { createLayoutManager() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { createLayoutManager() }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) { createLayoutManager() }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Caches this view's screen position so that currentCUIFocus can subtract it from the icon
        // rectangle.
        getLocationOnScreen(location)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addOnScrollListener(object :OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                iconReference?.run {
                    // if the botFocusIndex is on screen continue to treat the current focus tracker as part of the scroll motion.
                    if(onScreen) {
                        // Shifts the icon with the content by the scroll distance, then springs it
                        // toward the freshly computed target.
                        this.translationY -= dy
                        positionCUISpring()
                    } else {
                        positionCUIIcon()
                    }
                }
            }
        })

        // keeps the bottom anchored when this view shrinks, otherwise repositions the icon
        addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) {
                // Scrolls by the amount of shrink, for example 300 px when the bottom moves from
                // 1000 to 700, so the content at the bottom stays visible.
                scrollBy(0, oldBottom - bottom)
            } else {
                positionCUIIcon()
            }
        }
    }

    private fun createLayoutManager() {
        val context = context
        layoutManager = CUIRecyclerViewLayoutManager(context)
        // Turns off item change animations, so item views are not animating between positions when
        // the icon target is computed.
        this.setHasFixedSize(true)
        this.itemAnimator = null
    }

    /**
     * gets the icon's vertical offset for the current bot focus item.
     */
    private fun currentCUIFocus(): Float {
        cuiAdapter?.let { adapter ->
            if(adapter.itemCount > 0) {
                // Starts as false and becomes true only when the focus index falls inside the
                // visible range, including when its holder is not an AvatarViewHolder.
                onScreen = false
                adapter.botFocusIndex.let { focus ->
                    val layoutManager = this.layoutManager as LinearLayoutManager
                    if (focus < layoutManager.findFirstVisibleItemPosition()) {
                        // A focus above the first visible item puts the icon its own height plus
                        // offset above the top edge, out of sight.
                        return -(offset + (iconReference?.height?.toFloat() ?: 0.0f))
                    } else if (focus > layoutManager.findLastVisibleItemPosition()) {
                        // A focus below the last visible item places the icon at this view's
                        // bottom edge.
                        return (height).toFloat()
                    } else {
                        onScreen = true
                        val viewHolder = findViewHolderForAdapterPosition(focus)
                        (viewHolder as? CUIListAdapter.AvatarViewHolder)?.run {
                            // ThinkingViewHolder is checked first because it is also an
                            // AvatarViewHolder; each layout supplies the image under a different
                            // id.
                            val icon = when (this) {
                                is CUIListAdapter.ThinkingViewHolder -> itemView.findViewById<ImageView>(
                                    R.id.thinking_icon
                                )!!
                                else -> itemView.findViewById<ImageView>(R.id.avatar_image)!!
                            }

                            val rect = getIconPositionRect(icon)
                            rect.offset(-location[0], -location[1])
                            // Worked case: a rect top of 500 on screen, location[1] of 200 and an
                            // offset of 16 give a translation of 284.
                            return rect.top.toFloat() - offset
                        }
                    }
                }
            }
        }
        return 0.0f
    }

    /**
     * positions the iconReference without an animation
     */
    private fun positionCUIIcon() {
        // Cancels any running spring so it cannot overwrite the direct assignment below.
        springAnimation?.cancel()
        springAnimation = null
        iconReference?.translationY = currentCUIFocus()
    }

    /**
     * moves the iconReference to the current focus with a single use spring.
     */
    private fun positionCUISpring() {
        setSpring(currentCUIFocus())
    }

    private fun setSpring(offsetP: Float) {
        // Creates a new single-run spring toward offsetP and replaces the previous reference
        // without cancelling it.
        springAnimation = SpringAnimation(iconReference!!, DynamicAnimation.TRANSLATION_Y, offsetP).apply {
            // A damping ratio below 1 lets the icon overshoot slightly; 1500 matches SpringForce's
            // medium stiffness.
            spring.setDampingRatio(0.75f)
            spring.setStiffness(1500f)
            start()
        }
    }

    fun resetCUIIconPosition() {
        iconReference?.visibility = View.VISIBLE
        springAnimation?.cancel()
        // Makes the icon visible again and springs it back to a translation of zero.
        setSpring(0.0f)
    }

    fun scrollToLast() {
        adapter?.run {
            if(itemCount > 0) {
                // Targets the last adapter position and passes a null state, which this layout
                // manager's override does not use.
                layoutManager?.smoothScrollToPosition(this@CUIRecyclerView, null, itemCount - 1)
            }
        }
    }

    inner class CUIRecyclerViewLayoutManager(private val mContext: Context) : LinearLayoutManager(mContext) {
        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: State?, position: Int) {
            val smoothScroller = object : LinearSmoothScroller(mContext) {
                //This controls the direction in which smoothScroll looks
                //for your view
                override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                    return this@CUIRecyclerViewLayoutManager.computeScrollVectorForPosition(
                        targetPosition
                    )
                }

                //This returns the milliseconds it takes to
                //scroll one pixel.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // Gives milliseconds per pixel: for example, at 420 dpi, 125 / 420 ≈ 0.30 ms
                    // per pixel.
                    return MILLISECONDS_PER_INCH_CUI / displayMetrics.densityDpi
                }
            }
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        cuiAdapter = adapter as? CUIListAdapter
    }

    companion object {
        private const val MILLISECONDS_PER_INCH_CUI = 125f
    }
}
