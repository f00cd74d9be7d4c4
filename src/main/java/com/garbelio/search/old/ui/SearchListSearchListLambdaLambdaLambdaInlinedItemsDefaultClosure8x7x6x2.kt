/*
 * Maps an index to mapper(items[index]); both lateinit fields must be set before invoking.
 */
package com.garbelio.search.old.ui

class SearchListSearchListLambdaLambdaLambdaInlinedItemsDefaultClosure8x7x6x2 protected constructor() : (Int) -> Any? {
    lateinit var mapper: (Any?) -> Any?
    lateinit var items: List<Any?>

    override operator fun invoke(index: Int): Any? = mapper(items[index])
}
