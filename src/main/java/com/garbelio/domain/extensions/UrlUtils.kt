/*
 * String extensions for working with URLs: they parse deep links, read and rewrite query strings,
 * build Coil image requests, format image URLs and pull names or paths out of links. The functions
 * keep no state. The deep-link helpers stack on each other: getDeepLinkPath cuts off the scheme,
 * getDeepLinkSegments splits the rest on "/", and the host, sub-part and web-path helpers read
 * those segments. createImageWithRoundel hands its result to scaleAndFmtImage.
 */
package com.garbelio.domain.extensions

import android.content.Context
import android.net.Uri
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Size
import com.garbelio.platform.extension.capitalised
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.util.Locale

private const val ADDED_ITEM_LITERAL = "itemAdded"
private const val LOGIN_PATH = "login.page"
private const val HOME_REDIRECT_PATH = "home.page"
private const val BASKET_REDIRECT_PATH = "basket.page"
private const val LOGIN_SCREEN = "login_screen"
/**
 * Click-identifier parameter names that containsAdvertisingParameters looks for, along with
 * utm_source.
 */
private const val GCLID = "gclid"
private const val GBRAID = "gbraid"
private const val FBCLID = "fbclid"
private const val AD_ID = "ad_id"
private const val TTCLID = "ttclid"
private const val MSCLKID = "msclkid"
private const val EPIK = "epik"
private const val SOURCE_KEY = "utm_source"
private const val MEDIUM_KEY = "utm_medium"
private const val CAMPAIGN_KEY = "utm_campaign"
private const val MMC_KEY = "cm_mmc"

/**
 * Scale tokens that scaleAndFmtImage wraps in "$" signs.
 */
const val SCALE_20X20 = "20x20_standard"
const val SCALE_180X240 = "180x240_retinax2"

fun String.getDeepLinkHost(): String {
    return getDeepLinkSegments().first().split("?")[0]
}

fun String.getDeepLinkSegments(): List<String> {
    return getDeepLinkPath().split("/")
}

fun String.getDeepLinkPath(): String {
    // last() keeps the text after the final "://", and a string without "://" comes back whole.
    return this.split("://").last()
}

fun String.getAllDeepLinkSubParts(): List<String> {
    return getDeepLinkSegments().toMutableList()
        .apply { removeAt(0) }
        .filterNot { it.isBlank() }
}

fun String.cacheableImage(context: Context): ImageRequest = ImageRequest.Builder(context)
    .memoryCachePolicy(CachePolicy.ENABLED)
    .diskCachePolicy(CachePolicy.ENABLED)
    .networkCachePolicy(CachePolicy.ENABLED)
    .data(this)
    .build()

/**
 * Size.ORIGINAL loads the image at its source dimensions instead of resizing it to the target
 * view.
 */
fun String.cacheableGif(context: Context): ImageRequest = ImageRequest.Builder(context)
    .memoryCachePolicy(CachePolicy.ENABLED)
    .diskCachePolicy(CachePolicy.ENABLED)
    .networkCachePolicy(CachePolicy.ENABLED)
    .data(this)
    .size(Size.ORIGINAL)
    .build()

/**
 * Takes the text after the last "?" (or the whole string if there is none) and splits it on "&".
 * It returns the value of the first pair whose key matches, with no decoding. "x?a=1&b=2" with key
 * "b" gives "2". A pair like "k=" shrinks to one element and is skipped, so null input, a missing
 * key and an empty value all give "".
 */
fun String?.getValueFromQueryString(key: String): String {
    this?.split("?")?.last()?.split("&".toRegex())
        ?.dropLastWhile { it.isEmpty() }
        ?.forEach {
            val keyValue: List<String> = it.split("=".toRegex())
                .dropLastWhile { it.isEmpty() }
            if (keyValue.size > 1 && keyValue[0] == key) {
                return keyValue[1]
            }
        }
    return ""
}

fun String.ensureSecure(): String =
    if (startsWith("http://")) replace("http://", "https://") else this

fun String.appendTrailingSlash(): String = if (this.endsWith("/")) this else "${this}/"

fun String.appendLeadingSlash(): String = if (this.startsWith("/")) this else "/$this"

/**
 * ".../My_File-Name.pdf" becomes "my-file-name.pdf": the parts are split on "-" or "_", lowercased
 * and joined with "-".
 */
fun String.getFileNameFromUrl(): String {
    return Uri.parse(this).lastPathSegment
        ?.split("-", "_")
        ?.joinToString("-") { it.lowercase(Locale.ROOT) } ?: ""
}

/**
 * Only an exact lowercase ".pdf" suffix is removed. Each "-" or "_" part goes through capitalised,
 * and the parts are joined with spaces.
 */
fun String.getFileTitleFromUrl(): String {
    return Uri.parse(this).lastPathSegment
        ?.removeSuffix(".pdf")
        ?.split("-", "_")
        ?.joinToString(" ") { it.capitalised() } ?: ""
}

/**
 * Only the path parts are compared, so the scheme, host and query are ignored. If either string
 * cannot be parsed, the result is false.
 */
fun String.comparePaths(b: String): Boolean = try {
    val uriOne = URI(this)
    val uriTwo = URI(b)
    uriOne.path == uriTwo.path
} catch (e: URISyntaxException) {
    false
}

fun String.getDeepLinkWebPath(): String {
    var webPath = ""
    val deepLinkParts: List<String> = getDeepLinkSegments()
    val webIndex = deepLinkParts.indexOf("web")
    if (webIndex != -1) {
        for (urlPart in deepLinkParts.drop(webIndex + 1)) {
            webPath += if (urlPart == deepLinkParts.last()) urlPart else urlPart.appendTrailingSlash()
        }
    }
    return webPath
}

fun String.removeProductFunctionParameter(): String =
    stripParameters(ADDED_ITEM_LITERAL)

fun String.isValidRedirectPath(): Boolean =
    this.isNotEmpty() && this != HOME_REDIRECT_PATH && this != BASKET_REDIRECT_PATH &&
            !this.contains(LOGIN_PATH) && !this.contains(LOGIN_SCREEN)

/**
 * Rebuilds the query without the given keys. getQueryParameter returns only the first value of a
 * name, so a repeated parameter keeps a single value.
 */
fun String.stripParameters(vararg keys: String): String {
    val originalUri = Uri.parse(this)
    val query = originalUri.queryParameterNames
    val strippedUri = originalUri.buildUpon().clearQuery()

     for (param in query) {
         if (!keys.contains(param)) {
             strippedUri
                 .appendQueryParameter(
                     param,
                     originalUri.getQueryParameter(param)
                 )
         }
     }
    return strippedUri.build().toString()
}

fun String.hasParameter(key: String): Boolean {
    // An empty string returns false without being parsed.
    if (length > 0) {
        val uri = Uri.parse(this)
        return uri.getQueryParameterNames().contains(key)
    }
    return false
}

fun String.containsAdvertisingParameters(): Boolean {
    // getQueryParameterNames throws for opaque URIs such as "mailto:x", and the catch turns that
    // into false.
    return try {
        if (length > 0) {
            val uri = Uri.parse(this)
            val isCampaignUrl = uri.getQueryParameterNames().contains(GCLID) ||
                    uri.getQueryParameterNames().contains(GBRAID) ||
                    uri.getQueryParameterNames().contains(FBCLID) ||
                    uri.getQueryParameterNames().contains(AD_ID) ||
                    uri.getQueryParameterNames().contains(TTCLID) ||
                    uri.getQueryParameterNames().contains(MSCLKID) ||
                    uri.getQueryParameterNames().contains(EPIK) ||
                    uri.getQueryParameterNames().contains(SOURCE_KEY)

            isCampaignUrl
        } else false
    } catch (e: Exception) {
        return false
    }
}

/**
 * A narrower check than containsAdvertisingParameters: it looks only for utm_source or utm_medium.
 */
fun String.isCampaignUrl(): Boolean {
    return try {
        if (length > 0) {
            val uri = Uri.parse(this)
            val isCampaignUrl = uri.getQueryParameterNames().contains(SOURCE_KEY) ||
                    uri.getQueryParameterNames().contains(MEDIUM_KEY)

            isCampaignUrl
        } else false
    } catch (e: Exception) {
        return false
    }
}

/**
 * * Creates a full URL with roundel image(s)
 *
 * @param roundelId The ID of the roundel image, to display
 *
 * Extension to create path of roundel image(s) with string base which is equal to path of
 * main image to load. Can be used to append one image to another.
 *
 */

fun String?.createImageWithRoundel(roundelId: String?): String =
    when {
        this.isNullOrEmpty() -> ""
        // With no roundel, the image gets the default format and scale.
        roundelId.isNullOrEmpty() -> this.scaleAndFmtImage()
        else -> (this + "?\$roundel_lwireland\$&p1_img=" + roundelId).scaleAndFmtImage(firstParam = false)
    }

/**
 * * Default scaling and formatting of images
 *
 * @param fmt The image format
 * @param scale The image scaling
 * @param firstParam Is the image being added to path as first param or folllowing another param
 *
 * Utility to return path of image formatted as WEBP and scaled to 180x240 by default
 */

fun String?.scaleAndFmtImage(
    fmt: String = FMT_WEBP,
    scale: String = SCALE_180X240,
    firstParam: Boolean = true
): String =
    if (this.isNullOrEmpty()) {
        ""
    } else {
        // "img/a" gives "img/a?fmt=webp&$180x240_retinax2$". The separator depends only on
        // firstParam, and the string is not checked for an existing "?". This is why
        // createImageWithRoundel passes false after adding its own "?".
        this + (if (firstParam) "?" else "&") + "fmt=" + fmt +
                "&\$" + scale + "\$"
    }

/**
 * * Get the query string of the URL, or an empty string if there is none or it cannot be parsed
 *
 */

fun String?.getQueryString(): String = try {
    URL(this).query ?: ""
} catch (e: MalformedURLException) {
    ""
} catch (e: NullPointerException) {
    ""
}

fun String.getPath(): String = try {
    URL(this).path
} catch (e: MalformedURLException) {
    ""
}

/**
 * Masks every character except the first and last, so "secret" becomes "s****t". For lengths of
 * two or less the range is empty and the string comes back unchanged.
 */
fun String.protect(): String {
    val range = (1..length - 2)
    return if (!range.isEmpty()) replaceRange(range, "*".repeat(range.count())) else this
}

fun String.pathAndParameters(): String {

    val url = this

    return try {
        val realUrl = URL(url)

        val urlPath = realUrl.path

        val query = realUrl.query
        val param = if (query != null) "?$query" else ""

        "${urlPath.removePrefix("/")}$param"
    } catch (error: Exception) {
        url
    }
}

/**
 * The default format for scaleAndFmtImage. As a top-level const it can be declared after the
 * functions that use it.
 */
const val FMT_WEBP = "webp"
