/*
 * Moshi adapter that writes a ContentWebEvent as a JSON array of id and quantity objects, one per
 * productData entry, leaving out the event's other fields.
 */
package com.garbelio.webview.model

import com.squareup.moshi.ToJson
import com.garbelio.domain.analytics.ContentWebEvent

class ContentWebEventAdapter {

    @ToJson
    fun toJson(cw: ContentWebEvent): List<WebEventJson> {
        return cw.productData.map {
            WebEventJson(
                id = it.catalogueID,
                quantity = it.quantity
            )
        }
    }

}
