/*
 * Renders a chat conversation in a RecyclerView, one row per ConversationBase item, with a
 * separate view holder for each message kind. getItemViewType maps each item's runtime type to a
 * view type, onCreateViewHolder inflates the matching binding, and onBindViewHolder assigns the
 * holder's data property. Each holder's data setter rebuilds its views at once, so assigning data
 * is the whole bind step. Two adapter fields are shared across binds: cellToAnimate plays an entry
 * animation once at one position, and botFocusIndex, set by submitList, hides the bot avatar on
 * the latest bot message. The holders report user actions through the shared ICUIClickCallbacks
 * instance.
 */
package com.garbelio.cui.view

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TableRow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import com.garbelio.chat.R
import com.garbelio.chat.databinding.ElementCreditBalanceMessageBinding
import com.garbelio.chat.databinding.ElementListMessageBinding
import com.garbelio.chat.databinding.ElementMessageBinding
import com.garbelio.chat.databinding.ElementOptionsMessageBinding
import com.garbelio.chat.databinding.ElementOrderItemBinding
import com.garbelio.chat.databinding.ElementOrderMessageBinding
import com.garbelio.chat.databinding.ElementOrderParcelBinding
import com.garbelio.chat.databinding.ElementThinkingMessageBinding
import com.garbelio.cui.assets.INetworkAssetLoader
import com.garbelio.cui.viewmodel.ICUIClickCallbacks
import com.garbelio.data.chat.ConversationBase
import com.garbelio.data.chat.ConversationalCredit
import com.garbelio.data.chat.ConversationalElement
import com.garbelio.data.chat.ConversationalList
import com.garbelio.data.chat.ConversationalListItem
import com.garbelio.data.chat.ConversationalOptions
import com.garbelio.data.chat.ConversationalOrders
import com.garbelio.data.chat.ConversationalThinkingEntity
import com.garbelio.data.chat.ConversationalVideo
import com.garbelio.domain.R as DomainR
import com.garbelio.fuse.R as FuseR
import com.garbelio.platform.R as PlatformR
import com.garbelio.platform.extension.toPx

import java.net.MalformedURLException
import java.net.URL
import java.sql.Timestamp
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

import kotlin.math.max
import kotlin.math.min

/**
 * assetLoader is public because the inner holders (OrdersViewHolder) read it to load item images.
 * Diffing uses CUIDiffCallback, so rows are matched by id and refreshed when trackMessageID
 * changes.
 */
class CUIListAdapter(val assetLoader: INetworkAssetLoader, private val callback: ICUIClickCallbacks
) : ListAdapter<ConversationBase, CUIListAdapter.CUIBaseViewHolder>(CUIDiffCallback()) {

    /**
     * The order matters: data is assigned first, and that runs the holder's configure step, so the
     * entry animation and the face toggle act on views already filled for this item.
     */
    override fun onBindViewHolder(holder: CUIBaseViewHolder, position: Int) {
        val item = getItem(position)

        if (item != null) {
            holder.data = item
            // cellToAnimate is one-shot. It is reset to -1 right after use, so a later rebind of
            // the same position, such as a scroll or a notifyItemChanged, does not replay the
            // entry animation.
            if (position == cellToAnimate) {
                holder.animateEntry()
                cellToAnimate = -1
            }
        }

        // This runs after the data setter, so it overrides the visibility that
        // ChatViewHolder.configureUI set from the focussed flag. Only the row at botFocusIndex has
        // its avatar hidden. Non-chat holders are skipped by the safe cast.
        val chatViewHolder = holder as? ChatViewHolder
        chatViewHolder?.apply {
            if (position != botFocusIndex)
                toggleFaceVisibility(true)
            else toggleFaceVisibility(false)
        }
    }

    /**
     * The else branch builds a ChatViewHolder for every view type not listed here, which covers
     * SPEECH_VIEW_ELEMENT and VIDEO_VIEW_ELEMENT. Every binding is inflated with attachToParent
     * false, because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CUIBaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            THINKING_VIEW_ELEMENT -> {
                val binding =
                    ElementThinkingMessageBinding.inflate(layoutInflater, parent, false)
                ThinkingViewHolder(binding)
            }
            ORDERS_VIEW_ELEMENT -> {
                val binding = ElementOrderMessageBinding.inflate(layoutInflater, parent, false)
                OrdersViewHolder(
                    binding,
                    callback
                )
            }
            OPTIONS_VIEW_ELEMENT -> {
                val binding = ElementOptionsMessageBinding.inflate(layoutInflater, parent, false)
                OptionsViewHolder(
                    binding,
                    callback
                )
            }
            LIST_VIEW_ELEMENT -> {
                val binding = ElementListMessageBinding.inflate(layoutInflater, parent, false)
                ListViewHolder(
                    binding,
                    callback
                )
            }
            CREDIT_VIEW_ELEMENT -> {
                val binding = ElementCreditBalanceMessageBinding.inflate(layoutInflater, parent, false)
                CreditViewHolder(binding)
            }
            else -> {
                val binding =
                    ElementMessageBinding.inflate(layoutInflater, parent, false)
                ChatViewHolder(binding, callback)
            }
        }
    }

    /**
     * The order of the is-checks decides the type when an item matches more than one of these
     * classes. Anything unmatched, including a null item, becomes SPEECH_VIEW_ELEMENT.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ConversationalThinkingEntity -> THINKING_VIEW_ELEMENT
            is ConversationalOrders -> ORDERS_VIEW_ELEMENT
            is ConversationalOptions -> OPTIONS_VIEW_ELEMENT
            is ConversationalList -> LIST_VIEW_ELEMENT
            is ConversationalVideo -> VIDEO_VIEW_ELEMENT
            is ConversationalCredit -> CREDIT_VIEW_ELEMENT
            else -> SPEECH_VIEW_ELEMENT
        }
    }

    /**
     * Speech bubble for text messages from the bot or the user. It is a nested class rather than
     * inner, so it gets everything through its constructor and cannot read adapter fields.
     */
    class ChatViewHolder(val binding: ElementMessageBinding,
                         private val clickCallback: ICUIClickCallbacks
    ) : AvatarViewHolder(binding.root) {

        /**
         * Every assignment, including null, rebuilds the bubble through configureUI. A null value
         * or a non-ConversationalElement leaves the previous text and avatar in place.
         */
        override var data: ConversationBase? = null
            set(value) {
                field = value
                configureUI()
            }

        /**
         * The side of the bubble comes from layoutDirection: LTR for bot messages and RTL for user
         * messages, which mirrors the same layout without a second XML file.
         */
        private fun configureUI() {
            val conversationItem = data
            if (conversationItem != null && conversationItem is ConversationalElement) {
                // A resourceId of -1 means there is no string resource, so the raw content is
                // shown. Otherwise dynamicContent is passed as the single format argument of the
                // resource string.
                if (conversationItem.resourceId != -1) {
                    binding.message.text = binding.message.context.resources
                        .getString(
                            conversationItem.resourceId,
                            conversationItem.dynamicContent
                        )
                } else {
                    binding.message.text = conversationItem.content
                }

                // Bot messages get the bot face tinted with cui_secondary and white-on-bubble
                // colours. Phone numbers are made clickable only on this branch.
                if (conversationItem.fromTheBot) {
                    itemView.layoutDirection = View.LAYOUT_DIRECTION_LTR

                    with(binding.avatarImage) {
                        setColorFilter(
                            ContextCompat.getColor(
                                context,
                                R.color.cui_secondary
                            )
                        )
                        setImageResource(R.drawable.cui_bot_face)
                        // The focussed flag sets an initial visibility here, but onBindViewHolder
                        // calls toggleFaceVisibility straight afterwards, so botFocusIndex has the
                        // last word for bound rows.
                        visibility =
                            if (conversationItem.focussed) View.INVISIBLE else View.VISIBLE
                    }
                    binding.message.setColors(Color.WHITE, R.color.cui_bubble)
                    linkPhoneNumbers(binding.message, patternTel)
                } else {
                    // The colour filter is cleared because a recycled holder may still carry the
                    // bot tint from an earlier bind.
                    itemView.layoutDirection = View.LAYOUT_DIRECTION_RTL

                    with(binding.avatarImage) {
                        colorFilter = null
                        setImageResource(R.drawable.cui_user_face)
                        visibility = View.VISIBLE
                    }
                    binding.message.setColors(R.color.cui_bubble, Color.WHITE)


                }

                // The message view copies the row's direction so that its own content lines up
                // with the side the row was mirrored to.
                binding.message.layoutDirection = itemView.layoutDirection



            }
        }

        /**
         * Builds a SpannableString over the current text and puts a ClickableSpan over the first
         * match of pattern. When there is no match, the text and movement method are left
         * untouched.
         */
        private fun linkPhoneNumbers(textView: TextView, pattern: Pattern) {
            val matcher = pattern.matcher(textView.text)
            // find() is called once, so only the first phone number in a message becomes a link.
            // Later matches stay plain text.
            if (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                val phoneNumber = textView.text.subSequence(start, end).toString()
                val spannableText = StringBuilder(textView.text)
                val clickSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(textView: View) {
                        // The item is read from data at click time, not at bind time. A pending
                        // next intent is sent once and then cleared to an empty string on the
                        // shared item, so a second tap dials without resending it.
                        val item = data as? ConversationalElement

                        if (item != null && !item.next.isNullOrEmpty()) {
                            clickCallback.setNextIntent(item.next!!)
                            item.next = ""
                        }

                        // Spaces are removed before dialling. For example, a match of "01234 567
                        // 890" is sent as "tel:01234567890".
                        clickCallback.dialNumber("tel:${phoneNumber.replace(" ", "")}")
                    }

                    // The link is drawn in the accent colour without the default underline.
                    override fun updateDrawState(drawState: TextPaint) {
                        drawState.isUnderlineText = false
                        drawState.color = ContextCompat.getColor(itemView.context, FuseR.color.accent)
                    }
                }
                val spannableString = SpannableString(spannableText)
                spannableString.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.text = spannableString
                // LinkMovementMethod is needed for the TextView to pass touches to the
                // ClickableSpan. Without it, the span is drawn but never clicked.
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        /**
         * Loads a fresh AnimatorSet from the resource on each call and targets only the message
         * bubble, so the avatar does not move.
         */
        override fun animateEntry() {
            val animator: AnimatorSet =
                AnimatorInflater.loadAnimator(
                    itemView.context,
                    R.animator.cui_message_entry
                ) as AnimatorSet

            animator.setTarget(binding.message)
            animator.start()
        }

        /**
         * INVISIBLE rather than GONE keeps the avatar's space, so the bubble does not shift
         * sideways when focus moves.
         */
        fun toggleFaceVisibility(vis: Boolean) {
            binding.avatarImage.visibility = if (vis) View.VISIBLE else View.INVISIBLE
        }

    }

    /**
     * Credit summary card. It draws three bar heights and animated currency amounts for balance,
     * available credit and an optional bnpl balance.
     */
    inner class CreditViewHolder(private val binding: ElementCreditBalanceMessageBinding
    ) : CUIBaseViewHolder(binding.root) {

        override var data: ConversationBase? = null
            set(value) {
                field = value
                // style() runs before present(). It resets the bnpl amount's alpha to 0, which
                // present() then fades back in.
                newConfigureUI()
            }

        /**
         * Grows a bar from 1 pixel to its target height by rewriting its layout params on every
         * frame.
         */
        private fun animateBar(barHeight: Double, bar: View) {
            bar.visibility = View.VISIBLE
            // The target is floored at 1 so the animator always has a valid range. A height of
            // 0.4, for example, animates from 1 to 1.
            val maxExtra = ValueAnimator.ofInt(1, max(1.0, barHeight).toInt())
            maxExtra.addUpdateListener {
                // The cast requires each bar to sit directly inside a ConstraintLayout. A
                // different parent would throw a ClassCastException on the first frame.
                val params = bar.layoutParams as ConstraintLayout.LayoutParams
                params.height = it.animatedValue as Int
                bar.layoutParams = params
                bar.requestLayout()
            }
            maxExtra.duration =
                bar.context.resources.getInteger(R.integer.cui_credit_animation_duration)
                    .toLong()
            maxExtra.start()
        }

        /**
         * Fades the view up to full alpha over the shared credit animation duration. It expects
         * style() to have set alpha to 0 first.
         */
        private fun animateFadeIn(view: View) {
            ViewCompat.animate(view)
                .alpha(1f)
                .setDuration(
                    view.context.resources.getInteger(R.integer.cui_credit_animation_duration)
                        .toLong()
                )
                .start()
        }

        /**
         * Counts the amount up from 1 to value and reformats it as currency on every frame, so the
         * text rolls up alongside the bars.
         */
        private fun animateMoney(value: Float, view: TextView) {
            val maxExtra = ValueAnimator.ofFloat(1f, value)
            maxExtra.addUpdateListener {
                val v = it.animatedValue as Float
                view.text = currencyFormat(v)
            }
            maxExtra.duration =
                view.context.resources.getInteger(R.integer.cui_credit_animation_duration)
                    .toLong()
            maxExtra.start()
        }

        /**
         * Returns the heights in pixels for balance, available and bnpl, in that order, scaled
         * against a full bar height c of 80f.toPx. A minExtra floor keeps small bars visible
         * whenever there is a bnpl balance.
         */
        private fun calculate(item: ConversationalCredit): Triple<Double, Double, Double>  {
            val maxHeight = 80f.toPx

            // minExtra is the smallest height used for a non-empty segment. It is 22f.toPx only
            // when there is a bnpl balance, and 0 otherwise.
            val minExtra =
                if (item.bnplBalance > 0) 22f.toPx
                else 0f

            val c = maxHeight.toDouble()

            // The available bar is not capped, so it scales directly as available divided by
            // limit, times c.
            val divider = (item.available / item.limit) * c

            // The balance bar is capped at the full height c, so a balance over the limit draws a
            // full bar and does not overflow.
            val base =
                min((item.balance / item.limit) * c, c)

            // max with minExtra keeps the balance bar at least as tall as the bnpl floor.
            val balance =
                max(minExtra.toDouble(), base)

            val calculatedHeight: Triple<Double, Double, Double>

            // Example with c = 160, minExtra = 44, limit 1000, balance 500, available 500 and bnpl
            // 100. Then divider = 80 and balance = max(44, 80) = 80. The bnpl <= balance branch
            // runs: bnpl = max(0.2 * 80, 44) = 44, and the first height is max(80, 88) = 88.
            when {
                item.bnplBalance == 0.0 -> {
                    calculatedHeight = Triple(balance, divider, minExtra.toDouble())
                }
                item.balance == 0.0 -> {
                    calculatedHeight = Triple(minExtra.toDouble(), divider, minExtra.toDouble())
                }
                // The first height is at least 2 * minExtra, so the bnpl segment, which is at
                // least minExtra, still fits inside the balance bar with room left over.
                item.bnplBalance <= item.balance -> {
                    val bnpl =
                        max((item.bnplBalance / item.balance) * balance, minExtra.toDouble())
                    calculatedHeight = Triple(max(balance, 2.0 * minExtra), divider, bnpl)
                }
                else -> {
                    // When bnpl exceeds the balance, the bnpl bar is drawn the same height as the
                    // balance bar.
                    calculatedHeight = Triple(balance, divider, balance)
                }
            }
            return calculatedHeight
        }

        /**
         * Always formats as UK currency. decimalPlaces caps the fraction digits, so 0 gives whole
         * pounds.
         */
        private fun currencyFormat(value: Float, decimalPlaces: Int = 2): String {
            val format = NumberFormat.getCurrencyInstance(Locale.UK)
            format.maximumFractionDigits = decimalPlaces
            return format.format(value)
        }

        /**
         * Does nothing unless data is a ConversationalCredit, so other or null values leave the
         * card as it was.
         */
        private fun newConfigureUI() {

            val item = data

            if (item != null && item is ConversationalCredit) {

                style(item)

                present(item, calculate(item))

            }

        }

        /**
         * Bars and amounts all start animating together, and all use the same
         * cui_credit_animation_duration.
         */
        private fun present(item: ConversationalCredit, calculatedHeight: Triple<Double, Double, Double>) {

            //heights of the bars
            val (balanceHeight, availableHeight, bnplHeight) = calculatedHeight

            //animate the height of bars
            animateBar(balanceHeight, binding.cuiCreditBalanceBar)
            animateBar(availableHeight, binding.cuiCreditAvailableBar)

            // Without a bnpl balance, the bnpl bar is INVISIBLE and keeps its space, while its
            // amount label below is GONE.
            if (item.bnplBalance > 0) {
                animateBar(bnplHeight, binding.cuiCreditBnplBar)
            } else binding.cuiCreditBnplBar.visibility = View.INVISIBLE

            //animate money
            animateMoney(item.balance.toFloat(), binding.cuiCreditBalanceAmt)
            animateMoney(item.available.toFloat(), binding.cuiCreditAvailableAmt)
            if (item.bnplBalance > 0)
                animateFadeIn(binding.cuiCreditBnplAmt)
            else binding.cuiCreditBnplAmt.visibility = View.GONE

        }

        /**
         * Sets the text and colours for the state of the account before any animation runs.
         */
        private fun style(item: ConversationalCredit) {

            with(binding) {

                val context = root.context

                with(cuiCreditBnplAmt) {
                    text = context.getString(
                        R.string.cui_credit_bnpl_amount,
                        currencyFormat(item.bnplBalance.toFloat())
                    )
                    // Hidden at first so that present() can fade it in. It stays transparent when
                    // bnplBalance is 0.
                    alpha = 0f
                }

                // An APR of exactly 0.0 hides the label. Any other value is passed as the format
                // argument of cui_credit_apr.
                when (item.apr) {
                    0.0 -> binding.balanceLabel.visibility = View.INVISIBLE
                    else ->
                        binding.balanceLabel.text =
                            context.resources.getString(
                                R.string.cui_credit_apr,
                                item.apr
                            )
                }

                // The limit is shown without decimals, so a limit of 1500 is formatted as
                // "£1,500".
                binding.extraText.text =
                    context.resources.getString(
                        R.string.cui_credit_limit,
                        currencyFormat(
                            item.limit.toFloat(),
                            0
                        )
                    )

                binding.cuiCreditBnplAmt.alpha = 0f

                // Available credit of exactly 0.0 is shown in neutral. Any other value uses the
                // accent colour, and the same colour is applied to the amount, the caption and the
                // bar.
                val availableColor =
                    if (item.available == 0.0) FuseR.color.neutral
                    else FuseR.color.accent

                val colorAvailable = ContextCompat.getColor(context,
                    availableColor
                )

                binding.cuiCreditAvailableAmt.setTextColor(colorAvailable)

                binding.captionText.setTextColor(colorAvailable)

                binding.cuiCreditAvailableBar.setBackgroundColor(colorAvailable)

                // A balance over the limit turns the amount, the note and the balance bar to the
                // error colour. Otherwise they use neutral.
                val balanceColor =
                    if (item.balance > item.limit) FuseR.color.error
                    else FuseR.color.neutral

                val colorBalance = ContextCompat.getColor(
                    context,
                    balanceColor
                )

                binding.cuiCreditBalanceAmt.setTextColor(colorBalance)

                binding.noteText.setTextColor(colorBalance)

                binding.cuiCreditBalanceBar.setBackgroundColor(colorBalance)

                // extraText is enabled only while the balance is within the limit, which lets its
                // drawable or text state reflect an over-limit account.
                binding.extraText.isEnabled = (item.balance <= item.limit)

                // The bnpl bar switches to cui_bnpl_over_limit under the same over-limit test used
                // for the balance colour.
                val iconFrameBackgroundColor =
                    ContextCompat.getColor(
                        context,
                        if (item.balance > item.limit) R.color.cui_bnpl_over_limit
                        else FuseR.color.bnpl
                    )

                binding.cuiCreditBnplBar.setBackgroundColor(iconFrameBackgroundColor)

            }

        }

        /**
         * Animates the whole card view with the shared cui_card_entry animator.
         */
        override fun animateEntry() {
            val animator: AnimatorSet =
                AnimatorInflater.loadAnimator(
                    itemView.context,
                    R.animator.cui_card_entry
                ) as AnimatorSet
            animator.setTarget(binding.cardView)
            animator.start()
        }

    }

    /**
     * A card with a header and a tappable row for each ConversationalListItem. A row can be chosen
     * once, because the list's locked flag is stored on the data item.
     */
    inner class ListViewHolder(private val binding: ElementListMessageBinding,
                               private val clickCallback: ICUIClickCallbacks
    ) : CUIBaseViewHolder(binding.root) {

        override var data: ConversationBase? = null
            set(value) {
                field = value
                newConfigureUI()
            }

        /**
         * Builds one row. The click handler reads data at click time, and locked, set on the
         * shared ConversationalList, blocks further picks even after the rows are rebuilt on a
         * rebind.
         */
        private fun createRow(item: ConversationalListItem) : TextView {
            val tv = TextView(itemView.context)
            tv.setOnClickListener {
                val list = data as? ConversationalList
                // locked is set before the callback so that a fast second tap on any row is
                // ignored.
                if (list != null && !list.locked) {
                    list.locked = true
                    clickCallback.selectListItem(item)
                    disableInput()
                }
            }
            tv.text = item.text
            tv.textSize = 15f
            tv.setTextAppearance(FuseR.style.fuse_text)
            // The unsafe cast relies on createRow being called only from newConfigureUI after its
            // ConversationalList check. Locked lists draw their rows in cui_secondary, open lists
            // in accent.
            tv.setTextColor(if ((data as ConversationalList).locked) ContextCompat.getColor(tv.context, R.color.cui_secondary)
                else ContextCompat.getColor(tv.context, FuseR.color.accent))
            tv.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            tv.setPadding (0, tv.resources.getDimensionPixelOffset(PlatformR.dimen.std_padding), 0, tv.resources.getDimensionPixelOffset(PlatformR.dimen.std_padding))
            tv.gravity = Gravity.CENTER_VERTICAL
            // Only unlocked rows get the trailing arrow drawable. A rebound locked list shows
            // plain greyed rows.
            if (!(data as ConversationalList).locked)
                tv.setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(tv.context, R.drawable.cui_list_arrow),null)
            return tv
        }

        /**
         * Fades every row's text and compound drawables between the accent and secondary colours
         * so the rows look disabled right after a pick.
         */
        private fun disableInput() {

            val colorMatrix = arrayOf(
                ContextCompat.getColor(itemView.context, R.color.cui_secondary),
                ContextCompat.getColor(itemView.context, FuseR.color.accent)
            )

            // ArgbEvaluator blends the two colours channel by channel, where a plain int animator
            // would step through unrelated colours.
            val alphaAnimator = ValueAnimator.ofObject(ArgbEvaluator(), *colorMatrix)

            alphaAnimator.addUpdateListener { anim ->
                val newValue = anim.animatedValue as Int

                val trL = binding.cuiListOptionHolder

                // Walks all current rows, not only the tapped one, and recolours each TextView
                // child on every frame.
                for (i in 0 until trL.childCount) {

                    val child = trL.getChildAt(i)

                    if (child is TextView) {

                        //Set the text color
                        (child as TextView).setTextColor(newValue)

                        // SRC_IN replaces the drawable's colour while keeping its shape, so the
                        // arrow takes on the animated colour.
                        val porterDuffColorFilter = PorterDuffColorFilter(
                            newValue, PorterDuff.Mode.SRC_IN
                        )

                        (child as TextView).apply {
                            for (d in this.compoundDrawables) {
                                d?.colorFilter = porterDuffColorFilter
                            }
                        }

                    }

                }

            }

            alphaAnimator.duration = itemView.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

            // reverse() runs the animator from end to start, so the colour goes from accent to
            // cui_secondary, matching the colour used for locked rows.
            alphaAnimator.reverse()


        }

        /**
         * Rows are removed before the type check, so a recycled holder never shows rows from a
         * previous list, even when the new data is not a ConversationalList.
         */
        private fun newConfigureUI() {
            val item = data
            if (item != null) {
                binding.cuiListOptionHolder.removeAllViews()
                if (item is ConversationalList) {
                    binding.messageText.text = item.header
                    item.items.forEach { binding.cuiListOptionHolder.addView(createRow(it)) }
                }
            }

        }

        override fun animateEntry() {
            val animator: AnimatorSet =
                AnimatorInflater.loadAnimator(
                    itemView.context,
                    R.animator.cui_card_entry
                ) as AnimatorSet
            animator.setTarget(binding.cardView)
            animator.start()
        }


    }

    /**
     * Shows a ConversationalOptions item as a grid of buttons. It picks one, two or all-in-one-row
     * columns from the measured width and text length of the buttons.
     */
    class OptionsViewHolder(private val binding: ElementOptionsMessageBinding,
                            private val clickCallback: ICUIClickCallbacks
    ) : CUIBaseViewHolder(binding.root) {

        /**
         * The usable table width, computed once in init from the screen width. calculateGridSize
         * compares each button against half of it.
         */
        private var tableWidth: Int
        /**
         * Allows one selection per bind. It is reset in configureUI, so a recycled holder accepts
         * a click again.
         */
        private var inputEnabled = true

        override var data: ConversationBase? = null
            set(value) {
                field = value
                configureUI()
            }

        /**
         * The row is added to optionsGroup before it is filled. weightSum is the column count, so
         * each weighted child takes 1/weightSum of the width.
         */
        private fun addTableRow(weightSum: Int, rowButtons: List<Button>) {
            val options = TableRow(itemView.context)
            binding.optionsGroup.addView(options)

            rowButtons.forEach { addViewToTableRow(options, it) }

            // A Space fills an unused column. For example, with 3 buttons in rows of 2, the last
            // row holds one button and a Space, so the button keeps half the width.
            if (rowButtons.size < weightSum)  addViewToTableRow(options, Space(itemView.context))

            options.weightSum =  weightSum.toFloat()
        }

        /**
         * The view is added first so that the TableRow creates its layout params. Those params
         * extend LinearLayout.LayoutParams, which is what the cast on the next lines needs.
         */
        private fun addViewToTableRow(tL: TableRow, huh: View) {
            tL.addView(huh)
            val params = huh.layoutParams as LinearLayout.LayoutParams
            params.weight = 1f
            // Width 0 with weight 1 gives every cell an equal share of the row, whatever its
            // content.
            params.width = 0
            val margin =
                itemView.context.resources.getDimension(R.dimen.cui_option_margin).toInt()
            params.setMargins(margin, margin, margin, margin)
            huh.layoutParams = params
        }

        /**
         * Returns SMALL_BUTTONS for a null list, and LARGE_BUTTONS for a single button. For more
         * buttons, it returns LARGE if any button is wider than half tableWidth, MEDIUM if any has
         * more than one character, and SMALL otherwise.
         */
        private fun calculateGridSize(list: List<Button>?) : Int {
            if (list != null) {
                return if (list.size != 1) {
                    var grid = 0
                    for (button in list) {
                        // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the button's
                        // natural width before any row constrains it.
                        button.measure(0, 0)
                        // Once LARGE is set it sticks, because MEDIUM is only reached from SMALL.
                        // For example, "A" and "B" stay SMALL, "Yes" and "No" become MEDIUM, and
                        // one button wider than half the table makes the grid LARGE.
                        if (button.measuredWidth > tableWidth / 2f) {
                            grid = LARGE_BUTTONS
                        } else if (button.text.length > 1 && grid == SMALL_BUTTONS) {
                            grid = MEDIUM_BUTTONS
                        }
                    }
                    grid
                } else LARGE_BUTTONS
            } else return 0
        }

        /**
         * Rebuilds every button on each bind. Old rows are removed first, and inputEnabled is
         * reset.
         */
        private fun configureUI() {

            inputEnabled = true

            binding.optionsGroup.removeAllViews()

            val item = data as? ConversationalOptions

            if (item != null) {

                val buttons: MutableList<Button> = ArrayList()

                // Each button is themed through a ContextThemeWrapper with fuse_text, then
                // restyled with the option background and text appearance.
                item.options.forEach { option ->

                    val rawButton = AppCompatButton(
                        ContextThemeWrapper(
                            itemView.context,
                            FuseR.style.fuse_text
                        )
                    )

                    with(itemView.context.resources) {

                        val dimen = getDimensionPixelSize(R.dimen.cui_option_padding)
                        rawButton.setPadding(dimen, dimen, dimen, dimen)
                    }

                    rawButton.background = ContextCompat.getDrawable(itemView.context,
                        R.drawable.cui_option_background
                    )
                    rawButton.setTextAppearance(itemView.context,
                        R.style.cui_option_text
                    )
                    // Zero elevation and no stateListAnimator remove the default raised press
                    // effect from the button.
                    rawButton.elevation = 0f
                    rawButton.stateListAnimator = null
                    rawButton.text = option.title
                    rawButton.gravity = Gravity.CENTER
                    // A null transformationMethod keeps the title's own letter case instead of the
                    // button's default all-caps.
                    rawButton.transformationMethod = null
                    // The first click turns inputEnabled off before calling back, so later taps on
                    // any button in this group are ignored until the next bind.
                    rawButton.setOnClickListener{
                        if (inputEnabled) {
                            inputEnabled = false
                            clickCallback.selectOption(option)
                        }
                    }

                    buttons.add(rawButton)

                }

                // The grid mode chooses the row layout: SMALL puts all buttons in one row, LARGE
                // puts one per row, and MEDIUM puts two per row.
                val grid = calculateGridSize(buttons)

                when (grid) {
                    // All buttons share one row, with weightSum equal to the button count.
                    SMALL_BUTTONS -> addTableRow(buttons.size, buttons)
                    // Each button gets its own single-column row.
                    LARGE_BUTTONS -> {
                        val width = 1
                        for (index in buttons.indices)
                            addTableRow(width, buttons.subList(index, index + 1))
                    }
                    else -> {
                        // LARGE_BUTTONS (2) is reused here as the column count, so MEDIUM grids
                        // fill rows of two, and the end index is clamped to buttons.size for the
                        // last row.
                        val row = LARGE_BUTTONS
                        for (i in 0..buttons.size step row)
                            addTableRow(row, buttons.subList(i, if (i + row < buttons.size) i + row else buttons.size))
                    }
                }

            }

        }

        /**
         * Staggers the button entry animations in row order. The nth button starts after n times
         * cui_option_entry_delay.
         */
        override fun animateEntry() {

            var delay = 0

            binding.optionsGroup.children.forEach{ child ->

                if(child is TableRow) {

                    child.children.forEach{ child ->

                        if (child is Button) {

                            val animation =
                                AnimatorInflater.loadAnimator(
                                    itemView.context,
                                    R.animator.cui_option_entry
                                ) as AnimatorSet

                            // delay counts buttons across all rows, not per row, so the stagger
                            // runs on from one row to the next.
                            animation.startDelay =
                                (delay * itemView.context.resources.getInteger(R.integer.cui_option_entry_delay)).toLong()

                            // Alpha is zeroed before the delayed start so that waiting buttons are
                            // not shown at full opacity.
                            child.alpha = 0f

                            animation.setTarget(child)

                            animation.start()

                            delay ++
                        }

                    }

                }

            }

        }

        /**
         * Runs after the property initializers. It subtracts twice cui_option_margin and both
         * option insets from the screen width. The result is stored as tableWidth.
         */
        init {
            var basicPadding: Int = itemView.resources.displayMetrics.widthPixels
            basicPadding -= (itemView.context.resources.getDimension(R.dimen.cui_option_margin).toInt() * 2 +
                    (itemView.context.resources.getDimension(R.dimen.cui_options_inset_end) + itemView.context.resources.getDimension(R.dimen.cui_options_inset_start))).toInt()
            tableWidth = basicPadding
        }
    }

    /**
     * Order summary card with up to five image previews. Tapping it expands a list of parcels and
     * their items, each with optional tracking or item actions.
     */
    inner class OrdersViewHolder(val binding: ElementOrderMessageBinding,
                                 private val clickCallback: ICUIClickCallbacks
    ) : CUIBaseViewHolder(binding.root) {

        /**
         * Tracks whether the parcel list is open. configureUI resets it to false on every bind.
         */
        private var isExpanded = false

        override var data: ConversationBase? = null
            set(value) {
                field = value
                configureUI()
            }

        /**
         * Debounces a button using its tag as the last accepted click time. For example, a first
         * click at t = 5000 passes (5000 - 0 > 1000) and stores 5000, a click at 5600 is rejected
         * (600), and a click at 6100 passes.
         */
        private fun clickable(input: Button): Boolean {
            val currentTime = Timestamp(System.currentTimeMillis()).time

            val lastButtonClickTime = input.tag as? Long

            return if (currentTime - (lastButtonClickTime ?: 0L) > 1000) {
                input.tag = currentTime
                true
            } else false
        }

        /**
         * Fills the header texts and always resets the card to the collapsed state, so a recycled
         * holder never opens already expanded.
         */
        private fun configureUI() {
            val item = data
            if (item != null && item is ConversationalOrders) {
                binding.totalText.text = item.orderTotal
                binding.timeText.text = item.orderNumber
                binding.headerText.text = item.orderDate
                // The list is cleared before the five preview views are added again, so repeated
                // binds do not pile up duplicate references.
                imagePreviews.clear()
                imagePreviews.add(binding.orderImagePreview1)
                imagePreviews.add(binding.orderImagePreview2)
                imagePreviews.add(binding.orderImagePreview3)
                imagePreviews.add(binding.orderImagePreview4)
                imagePreviews.add(binding.orderImagePreview5)

                binding.avatarImage.isEnabled = false
                isExpanded = false
                binding.contentLayout.removeAllViews()
                binding.contentLayout.visibility = View.GONE
                binding.bottomDivider.visibility = View.VISIBLE
                binding.footerLayout.visibility = View.VISIBLE

                // The whole item view toggles expansion. The listener is set again on every bind,
                // replacing the previous one.
                itemView.setOnClickListener{ toggleLayoutExpansion() }

                setImagePreviews()
            }

        }

        /**
         * Inflates one parcel view per parcel and one item view per item inside it, and appends
         * them to contentLayout. It is called only from toggleLayoutExpansion after contentLayout
         * has been cleared.
         */
        private fun layoutAllParcelItems() {

            val item = data

            if (item != null) {

                if (item is ConversationalOrders) {

                    if (item.parcels.isNotEmpty()) {

                        // A parcel has a delivery status only when both actionTitle and url are
                        // non-empty. That status decides whether the parcel-level or the
                        // item-level buttons are shown.
                        item.parcels.forEach { parcelItem ->

                            val hasDeliverStatus =
                                (!TextUtils.isEmpty(parcelItem.actionTitle) && !TextUtils.isEmpty(
                                    parcelItem.url
                                ))

                            // The local binding shadows the holder's binding, which is why the
                            // holder's own views are reached through this.binding. No parent is
                            // given, so the view gets default layout params when it is added.
                            val binding =
                                ElementOrderParcelBinding
                                    .inflate(LayoutInflater.from(this.binding.root.context))

                            binding.trackingText.text = parcelItem.parcelNumber

                            // The track button uses the same debounce as item buttons and passes
                            // the whole parcel to selectOrder.
                            if (hasDeliverStatus) {
                                binding.trackButton.visibility = View.VISIBLE
                                binding.trackButton.text = parcelItem.actionTitle
                                binding.trackButton.transformationMethod = null
                                binding.trackButton.setOnClickListener { view: View ->
                                    if (clickable(view as Button)) {
                                        clickCallback.selectOrder(parcelItem)
                                    }
                                }
                            } else {
                                binding.trackButton.visibility = View.GONE
                            }

                            parcelItem.items.forEach { packageItem ->

                                val parcelBinding =
                                    ElementOrderItemBinding
                                        .inflate(LayoutInflater.from(binding.root.context))

                                parcelBinding.priceText.text = packageItem.itemTotal

                                parcelBinding.quantityText.text = packageItem.name

                                parcelBinding.titleText.text = packageItem.detail

                                assetLoader
                                    .loadImage(
                                        parcelBinding.itemImage,
                                        processURL(
                                            packageItem.imageUrl,
                                            itemView.context
                                        )
                                    ) { it.fit() }

                                // Item action buttons appear only when the parcel has no tracking
                                // action and the item has its own url, so a parcel never shows
                                // both kinds of action.
                                if (!hasDeliverStatus && !TextUtils.isEmpty(packageItem.url)) {
                                    parcelBinding.actionButton.visibility = View.VISIBLE
                                    parcelBinding.actionButton.text = packageItem.actionTitle
                                    parcelBinding.actionButton.transformationMethod = null
                                    parcelBinding.actionButton.setOnClickListener { button: View ->
                                        if (clickable(button as Button)) {
                                            clickCallback.selectItem(packageItem)
                                        }
                                    }
                                } else {
                                    parcelBinding.actionButton.visibility = View.GONE
                                }
                                binding.parcelLayout.addView(parcelBinding.root)
                            }

                            // The parcel view is hidden, added, and then made visible after
                            // beginDelayedTransition. This lets the transition animate it
                            // appearing instead of showing it at once.
                            binding.root.visibility = View.GONE

                            this.binding.contentLayout
                                .run {
                                    addView(binding.root)
                                    TransitionManager.beginDelayedTransition(this)
                                }

                            binding.root.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        /**
         * Returns urlIn unchanged in form when java.net.URL accepts it as an absolute URL.
         * Anything that fails to parse is treated as a path under the default scheme and host from
         * resources.
         */
        private fun processURL(urlIn: String, context: Context): String {
            return try {
                val url = URL(urlIn)
                url.toString()
            } catch (e: MalformedURLException) {
                // Uri.Builder appends urlIn as a single encoded path segment after the configured
                // authority.
                val builder = Uri.Builder()
                builder.scheme(context.resources.getString(DomainR.string.default_scheme))
                builder.authority(context.resources.getString(DomainR.string.default_host))
                builder.appendPath(urlIn)
                builder.toString()
            }
        }

        /**
         * Holds the five preview views in display order. configureUI fills it before
         * setImagePreviews reads it.
         */
        private val imagePreviews = ArrayList<ImageView>()

        /**
         * Hides all previews, then loads item images in parcel order into the first free slot. It
         * stops once all five are used, so parcels of 3 and 4 items fill slots with the first 3
         * and then 2 of the second parcel.
         */
        private fun setImagePreviews() {

            val item = data

            if (item != null) {

                if (item is ConversationalOrders) {

                    imagePreviews.forEach { it.visibility = View.GONE }

                    var i = 0

                    for(index in 0 until item.parcels.size) {

                        val parcelItem = item.parcels[index]

                        for (packageItem in parcelItem.items) {
                            // The early return ends both loops as soon as every preview slot is
                            // filled.
                            if(i < imagePreviews.size) {
                                assetLoader
                                    .loadImage(
                                        imagePreviews[i],
                                        processURL(
                                            packageItem.imageUrl,
                                            itemView.context
                                        )
                                    ) { it.fit() }
                                imagePreviews[i].visibility = View.VISIBLE
                                i++
                            } else return
                        }
                    }
                }
            }
        }

        /**
         * Switches between the collapsed summary and the expanded parcel list, and toggles the
         * avatar's enabled state and the divider and footer visibility to match.
         */
        private fun toggleLayoutExpansion() {
            with(binding){
                // Clearing first means a repeated expand never shows parcel views twice.
                contentLayout.removeAllViews()
                if (!isExpanded) {
                    isExpanded = true
                    avatarImage.isEnabled = true
                    bottomDivider.visibility = View.GONE
                    contentLayout.visibility = View.VISIBLE
                    footerLayout.visibility = View.GONE
                    layoutAllParcelItems()
                } else {
                    isExpanded = false
                    avatarImage.isEnabled = false
                    // The transition is started before the changes so that the collapse is
                    // animated. The views are removed again after it is hidden.
                    TransitionManager.beginDelayedTransition(contentLayout)
                    contentLayout.visibility = View.GONE
                    bottomDivider.visibility = View.VISIBLE
                    footerLayout.visibility = View.VISIBLE
                    contentLayout.removeAllViews()
                }
            }
        }

        override fun animateEntry() {
            val animator: AnimatorSet =
                AnimatorInflater.loadAnimator(
                    itemView.context,
                    R.animator.cui_card_entry
                ) as AnimatorSet
            animator.setTarget(binding.cardView)
            animator.start()
        }
    }

    /**
     * Common contract for every row: assigning data must configure the views, and animateEntry
     * runs the row's own entry animation.
     */
    abstract class CUIBaseViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        abstract fun animateEntry()

        abstract var data: ConversationBase?
    }

    /**
     * The typing indicator row. One layout serves the bot and the user side by flipping direction
     * and mirroring the dots.
     */
    inner class ThinkingViewHolder(val binding: ElementThinkingMessageBinding) : AvatarViewHolder(binding.root) {

        /**
         * The start and end paddings of the dots layout are fixed values converted with toPx and
         * applied per side on each bind.
         */
        private val originalPaddingStart = 20.toPx
        private val originalPaddingEnd = 11.toPx

        override var data: ConversationBase? = null
            set(value) {
                // A null assignment is ignored and keeps the previous item, unlike the other
                // holders, which store null.
                if (value != null) {
                    field = value

                    if (value is ConversationalThinkingEntity) {
                        when{
                            // The bot side hides the thinking icon but keeps its space, and uses
                            // absolute padding of 20 on the left and 11 on the right.
                            value.isFromTheBot -> {
                                with(binding) {
                                    dotsLayout.scaleX = 1f
                                    thinkingIcon.visibility = View.INVISIBLE
                                    dotsLayout.layoutDirection = View.LAYOUT_DIRECTION_LTR
                                    container.layoutDirection = View.LAYOUT_DIRECTION_LTR
                                    dotsLayout.setPadding(
                                        originalPaddingStart,
                                        dotsLayout.paddingTop,
                                        originalPaddingEnd,
                                        dotsLayout.paddingBottom
                                    )
                                }

                            }
                            else -> {
                                with(binding) {
                                    // scaleX -1 mirrors the dots horizontally for the user side.
                                    // The relative padding swaps start and end under RTL, and the
                                    // user face is shown as the icon.
                                    dotsLayout.scaleX = -1f
                                    dotsLayout.layoutDirection = View.LAYOUT_DIRECTION_RTL
                                    container.layoutDirection = View.LAYOUT_DIRECTION_RTL
                                    dotsLayout.setPaddingRelative(
                                        originalPaddingEnd,
                                        dotsLayout.paddingTop,
                                        originalPaddingStart,
                                        dotsLayout.paddingBottom
                                    )
                                    thinkingIcon.setImageResource(R.drawable.cui_user_face)
                                    thinkingIcon.visibility = View.VISIBLE
                                }

                            }
                        }
                    }
                }
            }

        override fun animateEntry() {
            val animator: AnimatorSet =
                AnimatorInflater.loadAnimator(
                    itemView.context,
                    R.animator.cui_thinking_entry
                ) as AnimatorSet
            animator.setTarget(binding.dotsLayout)
            animator.start()
        }
    }

    /**
     * Base for rows that show an avatar: the chat and thinking holders.
     */
    abstract class AvatarViewHolder(view: View) : CUIBaseViewHolder(view) {
        fun getIconPositionRect(cuiFace: ImageView): Rect {
            val point = intArrayOf(0, 0)
            cuiFace.getLocationOnScreen(point)
            val x = point[0]
            val y = point[1]
            // The rect starts at the icon's on-screen top-left corner but takes its width and
            // height from the whole item view, not from the icon.
            return Rect(x, y, x + itemView.width, y + itemView.height)
        }

    }

    /**
     * Rows are matched by id, and a matched row is rebound only when its trackMessageID changes,
     * so other field changes under the same trackMessageID do not refresh it.
     */
    class CUIDiffCallback : DiffUtil.ItemCallback<ConversationBase>() {

        override fun areContentsTheSame(oldItem: ConversationBase, newItem: ConversationBase): Boolean {
            return oldItem.trackMessageID == newItem.trackMessageID
        }

        override fun areItemsTheSame(oldItem: ConversationBase, newItem: ConversationBase): Boolean {
            return oldItem.id == newItem.id
        }

    }

    /**
     * Besides the diff, it moves the bot focus to the last bot-authored item, which is a bot
     * thinking entity or a ConversationalElement with fromTheBot set. If the list has no bot item,
     * the focus is left unchanged.
     */
    override fun submitList(list: List<ConversationBase>?) {
        super.submitList(list)

        if  (list != null) {

            // reversed() is walked from the newest item, so the first match is the latest bot
            // message. The elvis return skips the focus update when nothing matches.
            val lastBotElement = list.reversed().firstOrNull {
                (it is ConversationalThinkingEntity && it.isFromTheBot) ||
                        (it is ConversationalElement && (it as ConversationalElement).fromTheBot)} ?: return

            val oldFocus = botFocusIndex

            botFocusIndex = list.indexOf(lastBotElement)

            // Both the old and the new focus positions are rebound, so onBindViewHolder shows the
            // old avatar again and hides the new one.
            notifyItemChanged(oldFocus)

            notifyItemChanged(botFocusIndex)

        }

    }

    /**
     * The position whose next bind plays the entry animation, or -1 for none. onBindViewHolder
     * clears it after one use.
     */
    var cellToAnimate = -1

    /**
     * The position of the latest bot message, whose chat avatar is hidden. It is -1 until
     * submitList finds a bot item.
     */
    var botFocusIndex = -1

    /**
     * The view type ids are returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        const val ORDERS_VIEW_ELEMENT = 2
        const val OPTIONS_VIEW_ELEMENT = 3
        const val THINKING_VIEW_ELEMENT = 1
        const val LIST_VIEW_ELEMENT = 4
        const val VIDEO_VIEW_ELEMENT = 5
        const val CREDIT_VIEW_ELEMENT = 6
        const val SPEECH_VIEW_ELEMENT = 0
        /**
         * Grid modes for OptionsViewHolder. LARGE_BUTTONS is also used as the two-column count for
         * MEDIUM grids.
         */
        private const val LARGE_BUTTONS = 2
        private const val MEDIUM_BUTTONS = 1
        private const val SMALL_BUTTONS = 0

        /**
         * Compiled once, lazily. It matches 4 or 5 digits, an optional space, 3 digits, an
         * optional space, then 3 or 4 digits, so "01234 567 890" and "0123456789" both match.
         */
        private val patternTel: Pattern by lazy {Pattern.compile("[0-9]{4,5}[ ]?[0-9]{3}[ ]?[0-9]{3,4}")}

    }

}
