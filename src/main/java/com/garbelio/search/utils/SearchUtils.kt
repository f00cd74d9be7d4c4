/*
 * Turns a free-text search term into a URL path: toUrlSlug strips punctuation, lowercases and
 * joins words with dashes, then buildSearchPath wraps any non-empty slug as "e/q/<slug>.end".
 */
package com.garbelio.search.utils

import java.net.URLEncoder
import java.util.Locale

internal object SearchUtils {

    @JvmStatic
    fun buildSearchPath(term: String): String {
        val searchSlug = toUrlSlug(term)
        // An empty slug, as from a term of only punctuation, is returned unwrapped.
        return if (searchSlug.isNotEmpty()) "e/q/$searchSlug.end" else searchSlug
    }

    @JvmStatic
    fun toUrlSlug(term: String): String {
        // \p{Alnum} covers ASCII letters and digits only, so accented letters are dropped too.
        val nonUrlFriendlyChars = "[^\\p{Alnum}\\s_-]".toRegex()
        val trimmedSearchTerm = term.trim { it <= ' ' }
        val noPunctuation = trimmedSearchTerm.split(nonUrlFriendlyChars).dropLastWhile { it.isEmpty() }.toTypedArray().joinToString("")
        val lower = noPunctuation.lowercase(Locale.getDefault())
        // Runs before the single-space pass so "a - b" becomes "a-b", not "a---b".
        val dashSeperated = lower.replace(" - ".toRegex(), "-")
        val spaceSeperated = dashSeperated.replace(" ".toRegex(), "-")
        val justDashes = spaceSeperated.replace("_".toRegex(), "-")
        return URLEncoder.encode(justDashes, "UTF-8")
    }
}
