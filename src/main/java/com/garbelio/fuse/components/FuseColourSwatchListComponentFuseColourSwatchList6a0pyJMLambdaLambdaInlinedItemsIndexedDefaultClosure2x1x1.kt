/*
 * Turns a key function of index and item into a lookup by index alone over items.
 */
package com.garbelio.fuse.components

class FuseColourSwatchListComponentFuseColourSwatchList6a0pyJMLambdaLambdaInlinedItemsIndexedDefaultClosure2x1x1 protected constructor() :
    (Int) -> Any? {
    lateinit var key: (Int, Any?) -> Any?
    lateinit var items: List<Any?>

    /**
     * Both lateinit fields must be set first, and index must be within items.
     */
    override fun invoke(index: Int): Any? = key(index, items[index])
}
