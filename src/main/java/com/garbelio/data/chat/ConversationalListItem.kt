/*
 * One list entry with its text, nextIntent and a URL defaulting to empty.
 */
package com.garbelio.data.chat

data class ConversationalListItem(val text: String, val nextIntent: String, val url: String = "")
