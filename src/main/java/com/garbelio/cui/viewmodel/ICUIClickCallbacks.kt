/*
 * Declares the click actions for order items, order parcels, options and list items, plus setting
 * the next intent and dialing a number, for conversation views to forward.
 */
package com.garbelio.cui.viewmodel

import com.garbelio.data.chat.ConversationalListItem
import com.garbelio.data.chat.ConversationalOption
import com.garbelio.data.chat.ConversationalOrderItem
import com.garbelio.data.chat.ConversationalOrderParcel

interface ICUIClickCallbacks {
    fun selectItem(item: ConversationalOrderItem)

    fun selectOrder(parcel: ConversationalOrderParcel)

    fun selectOption(option: ConversationalOption)

    fun selectListItem(item: ConversationalListItem)

    fun setNextIntent(next: String)

    fun dialNumber(telephoneNumber: String)
}
