package com.garbelio.search.search.ui

/**
 * Maps a lazy list index to the value [transform] gives for the entry of [items] at that index.
 * @param transform applied to each list entry
 * @param items backing [com.garbelio.data.product.FilterOption] list
 */
class LazyItemAt(private val transform: (Any) -> Any?, private val items: List<Any>) : (Int) -> Any? {

    /**
     * @param index given LazyListScope index
     */
    fun getItemAt(index: Int): Any? = transform(items[index])

    /**
     * An index outside 0 until items.size throws IndexOutOfBoundsException from items[index].
     */
    override fun invoke(p1: Int): Any? = getItemAt(p1)
}
