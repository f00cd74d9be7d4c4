/*
 * Wraps a spinner and a title text view inflated from cui_sd_spinner, and passes itself to both as
 * their states holder. Setting invalid or dropdownOpen refreshes their drawable states, and
 * stateOpen and stateInvalid are the matching attribute arrays. Selecting any position other than
 * 0 clears invalid and moves the title to the top. resetSelection goes back to 0 and centres the
 * title again. The adapter setter copies the title text from an SDArrayAdapter.
 */
package com.garbelio.cui.view.components

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.SpinnerAdapter

import com.garbelio.chat.R
import com.garbelio.platform.extension.toPx

import kotlin.jvm.JvmOverloads

/**
 * Implementation of spinner that mimics the behaviour of standard spinner with addition of title text field.
 */
class SDSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), StatesManager {

    override var invalid: Boolean = false
        set(value) {
            // The refresh runs only on a real change, so assigning the same value again does
            // nothing.
            if (field != value) {
                field=value
                spinner.refreshDrawableState()
                titleText.refreshDrawableState()
            }
        }

    override var dropdownOpen: Boolean = false
        set(value) {
            // There is no equality check here, so every assignment notifies
            // onDropDownChangeListener and refreshes all three views.
            field = value
            onDropDownChangeListener?.onStateChange(value)
            spinner.refreshDrawableState()
            titleText.refreshDrawableState()
            refreshDrawableState()
        }

    private val spinner: SDStatedSpinner
    private val titleText: SDStatedTextView

    init {
        inflate(context, R.layout.cui_sd_spinner, this)
        spinner = findViewById<SDStatedSpinner>(R.id.sd_spinner)!!
        spinner.states = this
        titleText = findViewById<SDStatedTextView>(R.id.sd_title)!!
        titleText.states = this

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the title placeholder, so selecting it leaves both invalid and the
                // title's gravity unchanged.
                if (position != 0) { // leave title text at original spot if not a valid selection
                    invalid = false
                    val lp=titleText.layoutParams as LayoutParams
                    if(lp.gravity!= Gravity.TOP)
                        moveTitleTextUp() // move title text up if there is a valid selection
                }
                // The external listener is called for every position, including 0.
                onSDSpinnerItemSelectedListener?.onItemSelected(parent, view, position, id)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                onSDSpinnerItemSelectedListener?.onNothingSelected(parent)
            }

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // An offset of 50 converted by toPx, applied only on API 28 and above.
            spinner.dropDownVerticalOffset = 50.toPx
        }
    }
    private fun moveTitleTextDown() {
        val params = titleText.layoutParams as LayoutParams
        // The centred title gets a top margin of 3.5 converted by toPx, truncated to an Int.
        params.topMargin = 3.5f.toPx.toInt()
        params.gravity = Gravity.CENTER_VERTICAL
        titleText.layoutParams = params
    }
    private fun moveTitleTextUp() {
        val params = titleText.layoutParams as LayoutParams
        params.topMargin = 0
        params.gravity = Gravity.TOP
        titleText.layoutParams = params
    }
    interface DropDownStateChangeListener {
        fun onStateChange(open:Boolean)
    }

    var onDropDownChangeListener:DropDownStateChangeListener?=null

    var onSDSpinnerItemSelectedListener: AdapterView.OnItemSelectedListener?=null

    var adapter:SpinnerAdapter?
    get() {
        return spinner.adapter
    }
        set(value) {
            spinner.adapter=value
            // If the adapter is not an SDArrayAdapter, or is null, the safe cast yields null and
            // the title text is set to null.
            titleText.text=(spinner.adapter as? SDArrayAdapter<*>)?.titleText
        }

    fun resetSelection() {
        // onItemSelected never moves the title for position 0, so it is moved back down here.
        spinner.setSelection(0)
        moveTitleTextDown()
    }
    fun setSelection(position:Int) {
        // The title position is left to onItemSelected.
        spinner.setSelection(position)
    }

    fun setValue(value: String) {
        // The cast to ArrayAdapter<String> is unchecked, and the index falls back to 0 when the
        // adapter is not an ArrayAdapter.
        val spinnerIndex=(spinner.adapter as? ArrayAdapter<String>)?.getPosition(value) ?: 0
        spinner.setSelection(spinnerIndex)
    }

    companion object {
        /**
         * Single-attribute arrays for the open and invalid drawable states.
         */
        val stateOpen= intArrayOf(R.attr.sd_state_open)
        val stateInvalid= intArrayOf(R.attr.sd_state_invalid)
    }
}
