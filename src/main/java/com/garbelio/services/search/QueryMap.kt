package com.garbelio.services.search

import kotlin.collections.AbstractMap

/**
 * Read-only map view used for Retrofit query parameters.
 * Converts String-List pairs to "single pairs", so each value of a list
 * becomes its own entry under the same key.
 *
 * Example:
 * Given Map("key" to listOf("value1", "value2")),
 * the entries are ("key", "value1") and ("key", "value2").
 * @param original original map to iterate entries over
 */
internal class QueryMap(private val original: Map<String, List<String>>) :
    AbstractMap<String, String>() {
    /**
     * Rebuilt on every access, so changes to original show through. Identical key-value pairs
     * collapse into one entry, and a key with an empty list yields no entry.
     */
    override val entries: Set<Map.Entry<String, String>>
        get() {
            return original.entries
                // flat map here, to return entries converted from
                // every (key-list(valueList)) to (key - value) entry
                .flatMap { (key, valueList) ->
                    valueList.map { value ->
                        java.util.AbstractMap.SimpleEntry(key, value)
                    }
                }.toSet()
        }
}
