/*
 * Turns a JSON array of chat elements into typed conversation models, choosing each model class
 * from the element's "type" field. The reader's content is first read as plain lists and maps, and
 * each map is then handed to a private Moshi instance that builds the model from it. Writing is a
 * no-op, so this adapter only reads.
 */
package com.garbelio.services.chat

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.garbelio.data.chat.ConversationBase
import com.garbelio.data.chat.ConversationalCredit
import com.garbelio.data.chat.ConversationalElement
import com.garbelio.data.chat.ConversationalList
import com.garbelio.data.chat.ConversationalOptions
import com.garbelio.data.chat.ConversationalOrders
import com.garbelio.data.chat.ConversationalVideo
import com.garbelio.services.moshiadapters.MoshiAdapters

class CUIElementsAdapter: JsonAdapter<List<ConversationBase>>() {
    /**
     * Separate Moshi instance, used only to convert each element map into its model class, with
     * the shared adapters and Kotlin reflection support.
     */
    private val jsonParser = Moshi.Builder()
        .add(MoshiAdapters())
        .add(KotlinJsonAdapterFactory())
        .build()

    // Serialisation is not supported; nothing is written
    @ToJson
    override fun toJson(writer: JsonWriter, value: List<ConversationBase>?) {
    }

    @FromJson
    override fun fromJson(reader: JsonReader): List<ConversationBase> {
        // Reads the whole value in one call, so the reader is fully consumed whatever its shape; a
        // top level that is not an array yields an empty list.
        val cuiModel = reader.readJsonValue()
        val conversationModels: MutableList<ConversationBase> = mutableListOf()

        if (cuiModel is List<*>) {
            // Entries that are not JSON objects are skipped without error, as are objects whose
            // type matches none of the six cases; duplicates are kept, and the result keeps input
            // order.
            cuiModel.filterIsInstance<Map<String, Any?>>().forEach { it ->
                println("CUI element $it")
                val type = it["type"]
                if (type == "converse") {
                    val conversationalElement = jsonParser.adapter(ConversationalElement::class.java).fromJsonValue(it)
                    // Only converse elements are marked as coming from the bot, and because the
                    // flag is set after parsing it overrides any value in the JSON.
                    conversationalElement?.fromTheBot = true
                    conversationalElement?.let { conversationModels.add(conversationalElement) }
                } else if (type == "options") {
                    val conversationOptions = jsonParser.adapter(ConversationalOptions::class.java).fromJsonValue(it)
                    conversationOptions?.let { conversationModels.add(conversationOptions) }
                } else if (type == "order") {
                    val conversationOrders = jsonParser.adapter(ConversationalOrders::class.java).fromJsonValue(it)
                    conversationOrders?.let { conversationModels.add(conversationOrders) }
                } else if (type == "list") {
                    val conversationList = jsonParser.adapter(ConversationalList::class.java).fromJsonValue(it)
                    conversationList?.let { conversationModels.add(conversationList) }
                } else if (type == "video") {
                    val conversationVideo = jsonParser.adapter(ConversationalVideo::class.java).fromJsonValue(it)
                    conversationVideo?.let { conversationModels.add(conversationVideo) }
                } else if (type == "credit") {
                    val conversationCredit = jsonParser.adapter(ConversationalCredit::class.java).fromJsonValue(it)
                    conversationCredit?.let { conversationModels.add(conversationCredit) }
                }
            }
        }

        // Elements whose parse returned null are left out, so the list can be shorter than the
        // input array.
        return conversationModels
    }
}
