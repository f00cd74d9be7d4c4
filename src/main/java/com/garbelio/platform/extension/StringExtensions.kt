/*
 * Kotlin extension helpers for strings: capitalising, matching several substrings, parsing
 * brace-wrapped key=value text, building loose regex patterns, validating numbers and emails,
 * extracting product IDs, stripping HTML, and replacing non-alphanumeric characters. Each function
 * works on its own, with no shared state apart from the number pattern.
 */
package com.garbelio.platform.extension

import android.text.Html
import android.util.Patterns
import java.util.Locale

private val numberRegex = Regex("-?[0-9]+(\\.[0-9]+)?")

fun String.capitalisedWords(): String {
	// Splitting on single spaces keeps empty pieces between repeated spaces, so the original
	// spacing survives the join.
	return this.split(" ")
		.joinToString(" ") { it.lowercase().capitalised() }
}

/**
 * Uses Locale.ROOT, so the result does not depend on the device locale, unlike capitalised, which
 * uses the default locale.
 */
fun String.capitalise(): String {
	return if (isNotEmpty()) { (if (this[0].isLowerCase()) this[0].titlecase(Locale.ROOT) else this[0].toString()) + substring(1) } else this
}

fun String.capitalised(): String {
	return if (isNotEmpty()) { (if (this[0].isLowerCase()) this[0].titlecase(Locale.getDefault()) else this[0].toString()) + substring(1) } else this
}

fun CharSequence.containsMultiple(
	list: List<CharSequence>,
	ignoreCase: Boolean = false
): Boolean {
	list.forEach {
		if (!contains(it, ignoreCase)) return false
	}
	return true
}

/**
 * A null receiver gives an empty list, and spaces are removed from values too. "{a=1, b=2}" gives
 * [(a,1),(b,2)], and an element with no "=" is paired with itself.
 */
fun String?.convertToMapParsable(): List<Pair<String, String>> {
	return this?.removePrefix("{")
		?.removeSuffix("}")
		?.replace(" ", "")
		?.split(",")
		?.map { element ->
			element.split("=")
				.let { it.first() to it.last() }
		} ?: listOf()
}

fun String.convertToRegEx(): String {
	// "red shoe" becomes ".*redshoe.*".
	return ".*${this.replace("\\s".toRegex(), "")}.*"
}

fun String.digitsOnly(): Boolean {
	// Accepts an optional minus sign and a decimal fraction: "-3.5" matches, but "1." does not.
	return numberRegex.matches(this)
}

fun String.getProductID(): String {
	return try {
		// The suffix check is case-sensitive. If fewer than 10 characters come before ".prd",
		// removeRange throws and the catch returns "".
		if (this.endsWith(".prd")) {
			val items = this.split(".prd", ignoreCase = true)
			// Keeps the last 10 characters before the ".prd" suffix
			items[0].removeRange(0, items[0].length - 10)
		} else ""
	} catch (e: Exception) { "" }
}

fun String?.ifNullOrEmpty(altValue: String): String {
	return if (this.isNullOrEmpty()) altValue else this
}

fun String?.isValidEmail(): Boolean {
	return !this.isNullOrEmpty() && Patterns.EMAIL_ADDRESS
		.matcher(this)
		.matches()
}

fun String.sanitizeHtml(): String {
	return try { Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY) }
	catch (e: Exception) { null }?.toString()?.takeIf { it.isNotEmpty() } ?: this
}

fun String.alphaNumeric(replacement: String = AUTO_SUGGEST_REPLACEMENT_CHAR): String {
	// For example, "a-b  c" first becomes "a b  c", and the whitespace run then collapses, giving
	// "a b c".
	return this.replace("[^A-Za-z0-9 ]".toRegex(), replacement)
		.replace("\\s+".toRegex(), replacement)
}

const val AUTO_SUGGEST_REPLACEMENT_CHAR = " "
