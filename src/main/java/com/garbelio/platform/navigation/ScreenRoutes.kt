/*
 * Defines the app's navigation routes as string constants: bare screen names, argument keys, and
 * route patterns that append query arguments with braced placeholders named after those keys. The
 * build functions write concrete routes of the same shape with real values in place of the
 * placeholders. Most of them pass values through URLEncoder with UTF-8 so that "/", "?", "&" or
 * spaces inside a value cannot split the query. Because patterns and builders share the same name
 * and key constants, changing a constant changes both sides together.
 */
package com.garbelio.platform.navigation

import com.garbelio.platform.utils.logging.logDebug

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

const val SAVED_SCREEN_ROUTE = "saved_screen"

const val WISHLIST_URL = "wish_list_url"
const val WISHLIST_ITEMS = "wish_list_items"

/**
 * The key is used as both argument name and placeholder, giving
 * "wish_list_items?wish_list_url={wish_list_url}", which buildWishListItemsPath fills.
 */
const val WISHLIST_ITEMS_ROUTE = "$WISHLIST_ITEMS?$WISHLIST_URL={$WISHLIST_URL}"
const val CREATE_WISHLIST = "create_wishlist"
const val CREATE_WISHLIST_ROUTE = "$CREATE_WISHLIST?$WISHLIST_URL={$WISHLIST_URL}"

const val BIOMETRICS_SIGN_IN_PROGRESS = "biometric_sign_in_progress"

// Main app navigation graph for app
const val MAIN_APP_ROUTE = "main_app_route"
const val MAIN_SCREEN_ROUTE = "main_screen_route"
const val HOME_SCREEN_ROUTE = "home_screen"
const val SHOP_SCREEN_ROUTE = "shop_screen"
const val ACCOUNT_SCREEN_ROUTE = "account_screen"
const val DEBUG_MENU_BOTTOM_SHEET = "debugMenuBottomSheet"
const val ADDED_TO_BASKET_BOTTOM_SHEET = "addedToBasketModal"
const val ACCOUNT_SETTINGS_SCREEN_ROUTE = "account_settings_screen"

// Biometric sign in screens
const val BIOMETRICS_ONBOARDING_SCREEN_ROUTE = "biometrics_onboarding_route"
const val BIOMETRICS_DECLINE_INFO_SCREEN_ROUTE = "biometrics_decline_info_route"
const val SIGN_IN_MULTI_ACC_SCREEN_ROUTE = "sign_in_multi_acc_route"
const val SIGN_IN_DOB_SCREEN_ROUTE = "sign_in_dob_route"

//search related routes and constants for them
const val FIND_MORE_MODAL_ROUTE = "find_more_modal_route"
const val SEARCH_SCREEN_ROUTE = "searchScreen"
const val BASKET_SCREEN_ROUTE = "basket_screen"
const val CATEGORY_SCREEN = "category_screen"
const val PRODUCT_SCREEN = "product_screen"

const val SEARCH_TERM = "searchTerm"
const val SEARCH_RESULTS_SCREEN = "search_results_screen"
/**
 * Expands to "search_results_screen?searchTerm={searchTerm}".
 */
const val SEARCH_RESULTS_ROUTE = "$SEARCH_RESULTS_SCREEN?$SEARCH_TERM={$SEARCH_TERM}"

const val SEARCH_FILTER_SCREEN = "search_filter_route"
const val SEARCH_LOCATION = "location"
const val HOME_SEARCH_LOCATION = "home"
const val SHOP_SEARCH_LOCATION = "shop"
const val SEARCH_FILTER_ROUTE = "$SEARCH_FILTER_SCREEN?$SEARCH_LOCATION={$SEARCH_LOCATION}"

const val SEARCH_FILTER_DETAILS_SCREEN = "search_filter_details_screen"
const val SEARCH_FILTER_ID = "search_filter_id"
/**
 * Two arguments joined by "&". SEARCH_LOCATION is the same key that SEARCH_FILTER_ROUTE uses.
 */
const val SEARCH_FILTER_DETAILS_ROUTE =
    "$SEARCH_FILTER_DETAILS_SCREEN?$SEARCH_FILTER_ID={$SEARCH_FILTER_ID}&$SEARCH_LOCATION={$SEARCH_LOCATION}"

//category routes/constants
const val DEPARTMENT_NAME = "departmentName"
const val DEPARTMENT_DIMENSION = "departmentDimension"
const val CATEGORY_SCREEN_ROUTE =
    "$CATEGORY_SCREEN?$DEPARTMENT_NAME={$DEPARTMENT_NAME}&$DEPARTMENT_DIMENSION={$DEPARTMENT_DIMENSION}"

//product routes/constants
const val PRODUCT_ID = "productId"
const val PRODUCT_URL = "productUrl"
const val PRODUCT_SCREEN_ROUTE = "$PRODUCT_SCREEN?$PRODUCT_ID={$PRODUCT_ID}?$PRODUCT_URL={$PRODUCT_URL}"

const val MODAL_WEB_SCREEN = "modal_web_screen"
const val URL = "url"
/**
 * MODAL_URL and URL both hold "url", so the key and placeholder in the modal routes match even
 * though they come from different constants. Changing only one would make them differ.
 */
const val MODAL_URL = "url"
const val MODAL_WEB_SCREEN_ROUTE = "${MODAL_WEB_SCREEN}?$MODAL_URL={$URL}"

// routes/constants for calendar
const val CALENDAR_SCREEN = "calendar_list_screen"
const val CALENDAR_INTERSTITIAL = "calendar_onboarding_screen"
const val CALENDAR_LAUNCH_ITEM = "launchItem"
const val CALENDAR_ROUTE = "$CALENDAR_SCREEN?$CALENDAR_LAUNCH_ITEM={$CALENDAR_LAUNCH_ITEM}"
const val CALENDAR_DETAILS = "calendar_detail_screen"

//routes/constants for skip screen view events for calendar
const val SKIP_SCREEN_VIEW_EVENTS = "skip_screen_view_events"

// routes and constants for offers screens
const val OFFERS_LIST_ROUTE = "offers_list_screen"
const val OFFERS_DETAIL_ROUTE = "offers_detail_screen"

// routes / constants for sign in modal web screen
const val SIGN_IN_MODAL_WEB_SCREEN = "sign_in_modal_web_screen"
const val SIGN_IN_MODAL_WEB_SCREEN_ROUTE = "$SIGN_IN_MODAL_WEB_SCREEN?$MODAL_URL={$URL}"


/**
 * The screen name is written inline here, and buildWebScreenUrl repeats the same "web_screen"
 * literal, so both must change together.
 */
const val WEB_SCREEN_ROUTE = "web_screen?$URL={$URL}"

const val LOGIN_SCREEN = "login_screen"

//biomatrics
const val BIOMETRIC_FAILED = "biometric_failed"
const val REDIRECT_URL = "redirect_url"
/**
 * Expands to "login_screen?biometric_failed={biometric_failed}&redirect_url={redirect_url}".
 */
const val LOGIN_SCREEN_ROUTE = "$LOGIN_SCREEN?$BIOMETRIC_FAILED={$BIOMETRIC_FAILED}&$REDIRECT_URL={$REDIRECT_URL}"

//selverel
const val SELVEREL_ROUTE = "selverel_screen"
const val SELVEREL_TRY_ON = "selverel_try_on_screen"

// routes and constants for help/support
const val HELP_QUESTIONS_SCREEN = "help_questions"
const val HELP_SECTION_ROUTE = "help_section_route"
const val HELP_SECTION_ID = "help_section_id"
const val HELP_QUESTION_ID = "help_question_id"
const val HELP_QUESTION_TITLE = "help_question_title"
const val HELP_QUESTIONS_SCREEN_ROUTE =
    "$HELP_QUESTIONS_SCREEN?$HELP_SECTION_ID={$HELP_SECTION_ID}"
const val HELP_ANSWERS_SCREEN = "help_answers"
const val HELP_ANSWER_SCREEN_ROUTE =
    "$HELP_ANSWERS_SCREEN?$HELP_QUESTION_ID={$HELP_QUESTION_ID}&$HELP_QUESTION_TITLE={$HELP_QUESTION_TITLE}"

// Help Routes and Constants
const val HELP_WEB_SCREEN = "help_web_screen"
const val HELP_WEB_LINK = "help_web_link"
const val HELP_WEB_ROUTE = "$HELP_WEB_SCREEN?$HELP_WEB_LINK={$HELP_WEB_LINK}"


const val HELP_ACCOUNT_CLOSER_ROUTE = "help_account_closer_route"

/**
 * location is inserted unencoded, so it must already be query-safe. For example, "home" gives
 * "search_filter_route?location=home".
 */
fun buildFiltersScreenURL(location: String): String {
    return "$SEARCH_FILTER_SCREEN?$SEARCH_LOCATION=$location"
}

/**
 * Neither value is encoded. With the default id and "shop", this returns
 * "search_filter_details_screen?search_filter_id=&location=shop".
 */
fun buildFilterDetailsScreenUrl(searchFilterId: String = "", location: String): String {
    return "$SEARCH_FILTER_DETAILS_SCREEN?$SEARCH_FILTER_ID=$searchFilterId&$SEARCH_LOCATION=$location"
}

fun buildModalUrl(url: String = ""): String {
    return "$MODAL_WEB_SCREEN?$MODAL_URL=${URLEncoder.encode(url, StandardCharsets.UTF_8.toString())}"
}

/**
 * Form encoding turns spaces into "+", so "red shoes" gives
 * "search_results_screen?searchTerm=red+shoes".
 */
fun buildSearchResultsScreenUrl(searchTerm: String = ""): String {
    return "$SEARCH_RESULTS_SCREEN?$SEARCH_TERM=${URLEncoder.encode(searchTerm, StandardCharsets.UTF_8.toString())}"
}

/**
 * The Boolean is written as its text, so true gives "calendar_list_screen?launchItem=true".
 */
fun buildCalendarUrl(launchItem: Boolean = false) : String {
    return "$CALENDAR_SCREEN?$CALENDAR_LAUNCH_ITEM=$launchItem"
}

/**
 * productId goes in raw, and productUrl is encoded only when non-empty. The layout matches
 * PRODUCT_SCREEN_ROUTE, so ("42", "") gives "product_screen?productId=42?productUrl=".
 */
fun buildProductScreenUrl(productId: String = "", productUrl: String = ""): String {
    var encodedProductUrl = ""
    if (productUrl.isNotEmpty()) {
        encodedProductUrl = URLEncoder.encode(productUrl, StandardCharsets.UTF_8.toString())
    }
    // The log message rebuilds the same string as the return below, so an edit to one needs the
    // same edit to the other.
    logDebug("buildProductScreenUrl", "productID: $productId encodedUrl: $encodedProductUrl, total returned url: ${
        PRODUCT_SCREEN.plus(
            "?$PRODUCT_ID=$productId?$PRODUCT_URL=$encodedProductUrl")
    }")
    return "$PRODUCT_SCREEN?$PRODUCT_ID=$productId?$PRODUCT_URL=$encodedProductUrl"
}

fun buildHelpQuestionUrl(sectionId: String = ""): String {
    return "$HELP_QUESTIONS_SCREEN?$HELP_SECTION_ID=${
        URLEncoder.encode(sectionId,
            StandardCharsets.UTF_8.toString())
    }"
}

/**
 * Each value is encoded separately before joining with "&", so a title containing "&" becomes
 * "%26" and cannot start a new argument.
 */
fun buildHelpAnswerUrl(questionId: String = "", questionTitle: String = ""): String {
    return "$HELP_ANSWERS_SCREEN?$HELP_QUESTION_ID=${
        URLEncoder.encode(questionId,
            StandardCharsets.UTF_8.toString())
    }&$HELP_QUESTION_TITLE=${
        URLEncoder.encode(questionTitle,
            StandardCharsets.UTF_8.toString())
    }"
}

/**
 * The department name is encoded, but departmentDimension is inserted exactly as given.
 */
fun buildCategoryScreenUrl(departmentName: String, departmentDimension: String): String {
    return "$CATEGORY_SCREEN?$DEPARTMENT_NAME=${URLEncoder.encode(departmentName,
        StandardCharsets.UTF_8.toString())}&$DEPARTMENT_DIMENSION=${departmentDimension}"
}

/**
 * Uses a plain substring test, so it is true for the bare names, for full routes with arguments,
 * and for any route that contains either name. "shop_screen" gives false.
 */
fun isProductOrCategoryRoute(route: String): Boolean {
    return route.contains(PRODUCT_SCREEN) || route.contains(CATEGORY_SCREEN)
}

/**
 * With the defaults this returns "login_screen?biometric_failed=false&redirect_url=".
 */
fun buildLoginPathWithRedirectUrl(url: String = "", biometricFailed: Boolean = false): String {
    return "$LOGIN_SCREEN?$BIOMETRIC_FAILED=${biometricFailed}&$REDIRECT_URL=${URLEncoder.encode(url, StandardCharsets.UTF_8.toString())}"
}

/**
 * The annotation only declares the checked exception for Java callers. The other builders make the
 * same encode call without it.
 */
@Throws(UnsupportedEncodingException::class)
fun buildWebScreenUrl(url: String = ""): String {
    // An empty url skips encoding and gives "web_screen?url=".
    return "web_screen?$URL=${if (url.isNotEmpty()) {
        URLEncoder.encode(url,
            StandardCharsets.UTF_8.toString())
    } else { "" } }"
}

fun buildSignInModalUrl(url: String = ""): String {
    return "$SIGN_IN_MODAL_WEB_SCREEN?$MODAL_URL=${URLEncoder.encode(url,
        StandardCharsets.UTF_8.toString())}"
}

fun buildHelpWebUrl(link: String = ""): String {
    // The encoded link is wrapped in braces in the output, so "x" gives
    // "help_web_screen?help_web_link={x}".
    return "$HELP_WEB_SCREEN?$HELP_WEB_LINK={${URLEncoder.encode(link, StandardCharsets.UTF_8.toString())}}"
}

fun buildWishListItemsPath(link: String = ""): String {
    return "$WISHLIST_ITEMS?$WISHLIST_URL=${URLEncoder.encode(link
        , StandardCharsets.UTF_8.toString())}"
}

/**
 * Uses the same WISHLIST_URL key as buildWishListItemsPath, with only the screen name differing.
 */
fun buildCreateWishListPath(link: String = ""): String {
    return "$CREATE_WISHLIST?$WISHLIST_URL=${URLEncoder.encode(link
        , StandardCharsets.UTF_8.toString())}"
}
