/*
 * Returns a shared hidden view for the dropdown row at hidingItemIndex and the normal base-class
 * row for every other position; titleText is only stored here for SDSpinner to read.
 */
package com.garbelio.cui.view.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatTextView

import com.garbelio.chat.R

import kotlin.jvm.JvmOverloads

/**
 * Custom ArrayAdapter which hides the dropdown entry at hidingItemIndex (by default the first one, used as the SD
 * Spinner title).
 */
class SDArrayAdapter<T> @JvmOverloads constructor(
    context: Context,
    resource: Int= R.layout.cui_sd_spinner_item,
    objects: List<T>,
    private val hidingItemIndex: Int = 0,
    val titleText:String) : ArrayAdapter<T>(context, resource, objects){
        /**
         * A single instance is returned every time the hidden position is asked for.
         */
        private val dummyView = AppCompatTextView(context)
        init {
            dummyView.height=0
            dummyView.visibility=View.GONE
            // It gets zero-size AbsListView params, with a height of 0 and GONE visibility, so the
            // row takes no space.
            dummyView.layoutParams = AbsListView.LayoutParams(0,0)
        }
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            return if (position == hidingItemIndex) {
                dummyView
            } else {
                // Passing null instead of convertView means a recycled dummyView is never reused
                // as a visible row.
                super.getDropDownView(position, null, parent)!!
            }
        }
}
