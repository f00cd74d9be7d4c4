/*
 * Chat input bar with a text field, a send button and a quick menu button, plus a bottom sheet
 * listing quick menu actions. Typed text goes to the CUIViewModel taken from the hosting
 * CUIActivity, sent either by the keyboard's Done action or by the send button. While the user
 * types, the field's start constraint moves to the parent edge so it covers the quick menu button.
 * After a submit, or once the field's edit flow has been quiet for QUICK_MENU_RETURN_DELAY, the
 * constraint moves back. The debounce collector runs only while the field has focus, and the
 * bottom sheet sends its choices to the same view model.
 */
package com.garbelio.cui.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.garbelio.chat.R
import com.garbelio.chat.databinding.FragmentBottomSheetCuiBinding
import com.garbelio.chat.databinding.FragmentCuiInputBinding
import com.garbelio.cui.CUIActivity
import com.garbelio.cui.fragment.IFragmentControls
import com.garbelio.cui.viewmodel.CUIViewModel
import com.garbelio.platform.extension.toPx
import com.garbelio.platform.utils.observeTextEdit
import com.garbelio.platform.utils.throttleFirstClick
import com.garbelio.platform.utils.context.dismissKeyboard
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CUIInputFragment : Hilt_CUIInputFragment(), IFragmentControls {

    /**
     * Every access goes through a safe call, so code that runs when there is no view does nothing
     * instead of throwing.
     */
    private var binding: FragmentCuiInputBinding? = null
    /**
     * A single transition object is shared by both branches of toggleQuickMenu, so expanding and
     * retracting both animate linearly over 200 ms.
     */
    private val transition = ChangeBounds().apply {
        interpolator = LinearInterpolator()
        duration = 200
    }
    /**
     * Set in onCreate, which runs before onCreateView, so the listeners registered there can use
     * it. The cast throws if the host activity is not a CUIActivity.
     */
    lateinit var cuiViewModel: CUIViewModel

    /**
     * Set to false only around the clear in submitMessageToSend, so that clearing the field
     * programmatically does not widen it again through afterTextChanged.
     */
    private var textChangeByUser = true
    private var textInputChannel: ReceiveChannel<String>? = null
    /**
     * Holds the running debounce collector so that a focus loss can cancel it and a focus gain can
     * replace it.
     */
    private var keyboardObserverJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ConstraintLayout? {
        binding = FragmentCuiInputBinding.inflate(inflater, container, false)
        val layout = binding?.root

        binding?.apply {
            messageInput.apply {

                imeOptions = EditorInfo.IME_ACTION_DONE
                setRawInputType(InputType.TYPE_CLASS_TEXT)
                // Lets long text wrap onto further lines instead of scrolling sideways, while the
                // keyboard still shows a Done key.
                setHorizontallyScrolling(false)

                // Returning true consumes Done after submitting. Any other action returns false
                // and keeps its default handling.
                setOnEditorActionListener { _, actionId, _ ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> {
                            submitMessageToSend()
                            true
                        }
                        else -> false
                    }
                }
                // The idle observer runs only while the field has focus. submitMessageToSend
                // clears focus, which reaches the else branch and stops the observer.
                setOnFocusChangeListener { _, gainedFocus ->
                    if (gainedFocus) {
                        attachKeyboardObserver()
                    } else {
                        keyboardObserverJob?.cancel()
                        keyboardObserverJob = null
                        textInputChannel?.cancel()
                        textInputChannel = null
                    }
                }
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable?) {
                        // Example: typing "h" enables send, reports typing and widens the field.
                        // Deleting back to "" disables send and reports not typing.
                        val keyboardHasInput = p0.toString().isNotEmpty()
                        binding?.sendButton?.isEnabled = keyboardHasInput
                        cuiViewModel.userIsTyping(keyboardHasInput)
                        if(textChangeByUser) toggleQuickMenu(true)
                    }

                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                        //no-op
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        //no-op
                    }
                })
            }

            // The sheet is shown through childFragmentManager, so it belongs to this fragment.
            quickMenuButton.throttleFirstClick {
                cuiViewModel.dismissHintViews()
                val sheet = QuickMenuDialogSheet()
                sheet.show(childFragmentManager, sheet.tag)
            }

            sendButton.setOnClickListener {
                submitMessageToSend()
            }
        }

        return layout
    }



    /**
     * Cancels any earlier job first so two collectors never run at once. The job runs in the view
     * lifecycle scope and ends with the view. Example: if the last edit is emitted at 1.5 s, the
     * collector fires at 4.5 s.
     */
    private fun attachKeyboardObserver() {
        //after 3s without changes to the input text the quick menu is shown again
        keyboardObserverJob?.cancel()
        keyboardObserverJob = viewLifecycleOwner.lifecycleScope.launch {
            binding?.messageInput
                ?.let { observeTextEdit(it) }
                ?.debounce(QUICK_MENU_RETURN_DELAY)
                ?.collect {
                    cuiViewModel.userIsTyping(false)
                    toggleQuickMenu(false)
                }
        }
    }

    /**
     * The order matters. Clearing focus stops the idle observer, the text is read before the field
     * is cleared, and the clear runs with textChangeByUser false so the field stays retracted.
     */
    private fun submitMessageToSend(){
        cuiViewModel.dismissHintViews()
        requireActivity().currentFocus?.clearFocus()
        toggleQuickMenu(false)
        val selectedQuestion = binding?.messageInput?.text.toString()

        cuiViewModel.freeTextInput(selectedQuestion)
        textChangeByUser = false
        binding?.messageInput?.text?.clear()
        textChangeByUser = true
        view?.let { currentView ->
            context?.let { currentContext ->
                currentContext.dismissKeyboard(currentView)
            }
        }
    }

    /**
     * When focus is true, the quick menu button is disabled and the field's start is tied to the
     * parent start. When it is false, the button is enabled again and the field starts at the
     * button's end.
     */
    fun toggleQuickMenu(focus: Boolean) {
        binding?.quickMenuButton?.isEnabled = !focus
        val constraintSet = ConstraintSet()
        val layout = binding?.root
        if(focus) {
            with(constraintSet) {
                clone(layout)
                binding?.messageInput?.let {
                    connect(it.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                }

                // beginDelayedTransition must come before applyTo so the change in bounds is
                // animated rather than applied at once.
                TransitionManager.beginDelayedTransition(layout, transition)
                applyTo(layout)
            }
        } else {
            with(constraintSet) {
                binding?.let {
                    clone(layout)
                    connect(it.messageInput.id, ConstraintSet.START, it.quickMenuButton.id, ConstraintSet.END, 0)
                }

                TransitionManager.beginDelayedTransition(layout, transition)
                applyTo(layout)
            }
        }
    }

    /**
     * Reads the view model from the host activity so this fragment and the sheet share a single
     * instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cuiViewModel = (activity as CUIActivity).viewModel
    }

    override fun onStop() {
        super.onStop()
        textInputChannel?.cancel()
        textInputChannel = null
    }

    /**
     * The actions a quick menu button can trigger, mapped from label resources in
     * quickMenuOptions.
     */
    enum class BottomSheetOptions {
        GOTOACCOUNT,
        WHATCANIASK
    }

    /**
     * Builds its content in setupDialog rather than onCreateView, which is why the RestrictedApi
     * warning is suppressed below.
     */
    @AndroidEntryPoint
    class QuickMenuDialogSheet() : Hilt_CUIInputFragment_QuickMenuDialogSheet() {
        private lateinit var cuiViewModel: CUIViewModel
        private var binding: FragmentBottomSheetCuiBinding? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            cuiViewModel = (activity as CUIActivity).viewModel
        }

        override fun onDestroyView() {
            super.onDestroyView()
            binding = null
        }

        @SuppressLint("RestrictedApi")
        override fun setupDialog(dialog: Dialog, style: Int) {
            // Inflated without a parent because the root is handed to the dialog directly in the
            // last step.
            binding = FragmentBottomSheetCuiBinding.inflate(LayoutInflater.from(context), null, false)
            binding?.let { b ->
                b.closeButton.setOnClickListener {
                    dismiss()
                }
                context?.let {
                    // mapOf keeps insertion order, so the buttons appear in the order of the
                    // entries: the question option first, the account option second.
                    quickMenuOptions.forEach { option ->
                        AppCompatButton(ContextThemeWrapper(it, com.garbelio.fuse.R.style.cui_quick_menu_button)).apply {
                            // The same dimension pads all four sides.
                            val lateralPadding = it.resources.getDimensionPixelSize(R.dimen.cui_quick_menu_padding)
                            setPadding(lateralPadding, lateralPadding, lateralPadding, lateralPadding)
                            background = ContextCompat.getDrawable(it, R.drawable.cui_quick_menu_button_background)
                            setTextAppearance(it, R.style.cui_quick_menu_text)
                            elevation = 0f
                            // Together with zero elevation, this removes the raised shadow and the
                            // press animation of the default button style.
                            stateListAnimator = null
                            text = this@QuickMenuDialogSheet.resources.getString(option.key)
                            gravity = Gravity.CENTER
                            // Clearing the transformation method keeps the label in its resource
                            // casing instead of all caps.
                            transformationMethod = null
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                topMargin = 6.toPx
                                bottomMargin = 6.toPx
                            }

                            setOnClickListener {
                                // WHATCANIASK sends the fixed key "whatCanIAsk" along with the
                                // shown label, then dismisses the sheet. GOTOACCOUNT only calls
                                // closeCUI.
                                when(option.value) {
                                    BottomSheetOptions.WHATCANIASK -> {
                                        cuiViewModel.quickMenuItemSelected(
                                            "whatCanIAsk",
                                            this@QuickMenuDialogSheet.resources.getString(option.key)
                                        )
                                        dismiss()
                                    }
                                    BottomSheetOptions.GOTOACCOUNT -> cuiViewModel.closeCUI()
                                }
                            }
                        }.also { button ->
                            b.header.addView(button)
                        }
                    }
                }
            }
            // The dialog receives content only if inflation produced a binding.
            binding?.root?.let { dialog.setContentView(it) }
        }
    }

    companion object {
        const val TAG = "CUI Input"
        /**
         * Idle time in milliseconds before the field retracts, used by the debounce in
         * attachKeyboardObserver.
         */
        const val QUICK_MENU_RETURN_DELAY = 3000L

        /**
         * Keys are string resource ids used as button labels. Values choose the action in the
         * click handler.
         */
        val quickMenuOptions = mapOf(
            R.string.cui_quick_menu_what_can_i_ask to BottomSheetOptions.WHATCANIASK,
            R.string.cui_quick_menu_go_to_account to BottomSheetOptions.GOTOACCOUNT
        )
    }
}
