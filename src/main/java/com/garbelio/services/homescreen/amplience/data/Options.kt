/*
 * Bundles request options: items, an environment string, and visitor, customer and keyword
 * strings.
 */
package com.garbelio.services.homescreen.amplience.data

data class Options(val items: Items = Items(),
  val environment : String = "aa",
  val visitorID: String = "",
  val customerId: String = "",
  val keywords : String = "",)
