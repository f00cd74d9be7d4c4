/*
 * Turns a colour string from data into one of three styling constants.
 */
package com.garbelio.data.product

enum class PromoIdentifierColour(val colour: String) {
    BRAND("brand"),
    BLACK("black"),
    FEATURED("featured");

    companion object {
        /**
         * The match is exact and case-sensitive. Null, unknown or differently cased input falls
         * back to BRAND, so "Black" gives BRAND.
         */
        fun getPromoIdentifierColour(colour: String?): PromoIdentifierColour {
            return if (colour == FEATURED.colour) {
                FEATURED
            } else {
                if (colour == BLACK.colour) {
                    BLACK
                } else {
                    BRAND
                }
            }
        }
    }
}
