/*
 * Batch request body: items to add, plus string IDs to remove.
 */
package com.garbelio.services.saved

data class AddOrRemoveBody(
    var addItems: List<ItemBody> = listOf(),
    var removeItems: List<String> = listOf()
)
