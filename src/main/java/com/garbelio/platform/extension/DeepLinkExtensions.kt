/*
 * Path segments and regex strings used to classify deep link URLs, plus helpers that test a string
 * against them. Kotlin's Regex.matches must match the whole string, so patterns wrap their key
 * text in .* to act as a contains check.
 */
package com.garbelio.platform.extension

//Path parts
const val ACCOUNT_SEGMENT = "account"
const val ACCOUNT_SUMMARY_PATTERN = "accountSummary.page.*"
const val BASKET_SEGMENT = "basket"
const val BASKET_PAGE = ".*${BASKET_SEGMENT}[.]page.*"
const val BROWSE_SEGMENT = "browse"
const val HOME_SEGMENT = "home"
const val MY_ACCOUNT_SEGMENT = "myaccount"
const val SHOP_SEGMENT = "shop"
const val WEB_SEGMENT = "web"
const val PROMO_SEGMENT = "promo"
const val SEARCH_SEGMENT = "search"
const val SAVED_FOR_LATER_SEGMENT = "savedforlater"
const val HELP_SEGMENT = "help"
const val MODAL_SEGMENT = "modal"
const val PROMO_PATTERN = "$PROMO_SEGMENT/.*"
const val SEARCH_PATTERN = "$SEARCH_SEGMENT/.*"
const val HELP_SECTION_NAME = "sectionName"

const val CALENDAR_SEGMENT = "calendar"
const val CALENDAR_ITEM_SEGMENT = "item"

//Patterns
const val BROWSE_PATTERN = "$BROWSE_SEGMENT/.*"
const val WAYS_TO_PAY = "ways-to-pay.page"
const val CREDIT_CARD_AND_LOANS = "credit-cards-and-loans.page"
const val UCLI_VIEW_OFFER_PATTERN =  "ucliViewOffer.page.*"

//Regex patterns
const val PRD_PATTERN = ".*[.]prd.*"
const val PAGE_PATTERN = ".*.[.]page.*"
const val ACCOUNT_RESET = ".*account/resetPassword[.]page.*"
const val ACCOUNT_FORGOTTEN = ".*account/forgottenPassword[.]page.*"
const val END_PATTERN = ".*[.]end.*"
const val HELP_PATTERN = ".*online-help-system[.]page.*"
const val REVIEW_PATTERN = ".*newReview[.]page.*"

/**
 * Compiles pattern again on each call and needs a full match.
 */
fun CharSequence.matches(pattern: String): Boolean = Regex(pattern).matches(this)
/**
 * Lowercases the string first, so ".END" and ".End" both match.
 */
fun String.matchesEndecaCondition(): Boolean = lowercase().matches(END_PATTERN.toRegex())
fun String.matchesProductCondition(): Boolean = lowercase().matches(PRD_PATTERN.toRegex())
/**
 * Does not lowercase, so resetPassword and forgottenPassword must appear with exactly this casing.
 */
fun String.matchesSignInCondition(): Boolean = matches(ACCOUNT_RESET.toRegex()) || matches(ACCOUNT_FORGOTTEN.toRegex())
const val COMMERCE_ITEM_LITERAL = "amendCommerceItemId"
