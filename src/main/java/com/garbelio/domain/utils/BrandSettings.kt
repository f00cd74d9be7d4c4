/*
 * Brand-wide constants: a roundel parameter, merchant id, locale and currency code.
 */
package com.garbelio.domain.utils

import java.util.Locale

const val ROUNDEL_PARAM = "roundel_lwireland"
const val MERCHANT_ID = "YOUR_MERCHANT_ID"
val BRAND_LOCALE = Locale("en", "IE")
const val BRAND_CURRENCY_CODE = "EUR"
