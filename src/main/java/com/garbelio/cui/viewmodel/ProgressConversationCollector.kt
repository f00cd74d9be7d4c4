/*
 * Collects conversation-chunk resources and applies each one to the view model. Errors clear the
 * thinking indicator and show a mapped error response, and loading is ignored. A success resets
 * tracking, marks onboarding shown, then plays the elements one at a time with a per-element
 * delay.
 */
package com.garbelio.cui.viewmodel

import com.garbelio.cui.model.CUIConversationChunk
import com.garbelio.data.chat.ConversationalElement
import com.garbelio.domain.ServiceException
import com.garbelio.domain.networking.Resource
import java.net.ConnectException
import java.sql.Timestamp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressConversationCollector(private val model: CUIViewModel) : FlowCollector<Resource<CUIConversationChunk>> {
    override suspend fun emit(value: Resource<CUIConversationChunk>) {
        when (value) {
            is Resource.Error -> {
                // Resets the bot-thinking value to 0, the same reset done after each element
                // below.
                model.setBotThinking(0)

                // Connection failures use the configured network error, service failures carry
                // their own response, and anything else gets the generic error.
                val errorResponse = when (value.error) {
                    is ConnectException -> model.localConfiguration.networkError
                    is ServiceException -> (value.error as ServiceException).response
                    else                -> model.localConfiguration.genericError
                }

                model.showError(errorResponse)
            }

            is Resource.Loading -> {
            }

            is Resource.Success -> {
                // Cleared before the elements run, so only a track id found in this chunk
                // survives; a null chunk leaves an empty conversationID and null tracking.
                model.trackMessageID = ""
                model.conversationID = value.data?.conversationID ?: ""
                model.conversationalTracking = value.data?.tracking

                if (!model.configurationModel.checkCUIOnBoardingShown()) {
                    model.configurationModel.registerCUIOnBoardingShown()
                }

                // Show each element in turn, pausing by its time offset while the bot is "thinking".
                value.data?.let {
                    it.elements.forEach {
                        if (it is ConversationalElement && it.fromTheBot) {
                            // Only bot elements start the indicator; the Timestamp wrapper just
                            // yields the current milliseconds.
                            model.setBotThinking(Timestamp(System.currentTimeMillis()).time)
                        }

                        // The delay suspends emit, so elements appear strictly in order and each
                        // one waits for the previous element to be added.
                        delay(model.getTimeOffset(it))
                        model.setBotThinking(0)

                        model.addToConversation(it)

                        // An element with its own track id overwrites trackMessageID, so the last
                        // such element wins; otherwise its response is tracked with the top
                        // intent's confidence, or blank when there is none.
                        if (!it.trackMessageID.isNullOrEmpty()) {
                            it.trackMessageID?.let { trackMessageID ->
                                model.trackMessageID = trackMessageID
                            }
                        } else {
                            val confidence = model.conversationalTracking?.highestIntent?.confidenceLevel ?: ""

                            // A null metric is skipped; otherwise both parts of the pair are
                            // printed.
                            val metric = it.trackResponse(confidence)
                            metric?.let {
                                (println("CUI event ${it.first}"))
                                (println("CUI event ${it.second}"))
                            }
                        }
                    }
                }
            }
        }
    }
}
