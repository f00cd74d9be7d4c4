/*
 * Builds analytics payloads for carousel clicks and views. Each builder fills a Bundle with an
 * event name, screen position, an item key (a product SKU or a department name) and a location,
 * then pairs that Bundle with the same event name. getLocation turns a placement code into a
 * location string. Every member sits on the companion, so the class holds no instance state.
 */
package com.garbelio.domain.analytics

import androidx.core.os.bundleOf

/**
 * Helpers that create structured analytics payloads
 * for carousels, e.g
 * - Criteo products
 * - Department carousels
 * - Recently viewed products
 */
class CarouselEvent {

    /**
     * Members are called through the class name, as in CarouselEvent.getLocation(...).
     */
    companion object {
        private const val EVENT = "event"

        const val CRITEO_CATEGORY = "Criteo"

        private const val CRITEO_ITEM_CLICKED = "criteo_product_onclick"

        private const val DEPARTMENT_ITEM_CLICKED = "department_onclick"
        private const val DEPARTMENT_ITEM_ONVIEW = "department_onview"

        private const val RECENTLY_VIEWED_ITEM_CLICKED = "recently_viewed_onclick"

        private const val DEPARTMENT_NAME = "department_name"

        private const val PRODUCT_SKU = "product_sku"
        private const val SCREEN_POSITION = "screen_position"
        private const val LOCATION = "location"

        /**
         * Placement codes fall into two families, screen-level names and numbered slots, and
         * getLocation folds both into one location per screen.
         */
        const val HOME_SCREEN_PLACEMENT = "HOME"
        const val PLP_SCREEN_PLACEMENT = "PLP"

        const val HOMEPAGE_PLACEMENT = "homepage_1"
        const val HOMEPAGE_BANNER_PLACEMENT = "homepage_2"
        const val PLP_PLACEMENT = "plp_1"

        const val LOCATION_HOME = "location_home"
        const val LOCATION_PLP = "location_plp"

        /**
         * Matching is exact and case-sensitive: "homepage_2" gives "location_home", "PLP" gives
         * "location_plp", and an unknown code such as "plp_2" or "home" gives an empty string.
         */
        fun getLocation(placement: String) =
            when(placement) {
                HOME_SCREEN_PLACEMENT -> LOCATION_HOME
                HOMEPAGE_PLACEMENT -> LOCATION_HOME
                HOMEPAGE_BANNER_PLACEMENT -> LOCATION_HOME
                PLP_SCREEN_PLACEMENT -> LOCATION_PLP
                PLP_PLACEMENT -> LOCATION_PLP
                else -> ""
            }

        /**
         * Nothing is validated. screenPos and location go into the Bundle exactly as given, and an
         * empty location from getLocation is stored as an empty string rather than left out.
         */
        fun criteoItemClicked(screenPos: String, productSku: String, location: String) =
            CarouselPayload(
                bundleOf(
                    EVENT to CRITEO_ITEM_CLICKED,
                    SCREEN_POSITION to screenPos,
                    PRODUCT_SKU to productSku,
                    LOCATION to location
                ),
                CRITEO_ITEM_CLICKED
            )

        fun departmentItemClicked(screenPos: String, departmentName: String, location: String) =
            CarouselPayload(
                bundleOf(
                    EVENT to DEPARTMENT_ITEM_CLICKED,
                    SCREEN_POSITION to screenPos,
                    DEPARTMENT_NAME to departmentName,
                    LOCATION to location
                ),
                DEPARTMENT_ITEM_CLICKED
            )

        /**
         * This is the only view builder. It differs from departmentItemClicked only in the event
         * name, so the event name alone tells clicks from impressions.
         */
        fun departmentItemViewed(screenPos: String, departmentName: String, location: String) =
            CarouselPayload(
                bundleOf(
                    EVENT to DEPARTMENT_ITEM_ONVIEW,
                    SCREEN_POSITION to screenPos,
                    DEPARTMENT_NAME to departmentName,
                    LOCATION to location
                ),
                DEPARTMENT_ITEM_ONVIEW
            )

        /**
         * Uses the same keys as the product-click builder, so the two events differ only in the
         * event name.
         */
        fun recentlyViewedItemClicked(screenPos: String, productSku: String, location: String) =
            CarouselPayload(
                bundleOf(
                    EVENT to RECENTLY_VIEWED_ITEM_CLICKED,
                    SCREEN_POSITION to screenPos,
                    PRODUCT_SKU to productSku,
                    LOCATION to location
                ),
                RECENTLY_VIEWED_ITEM_CLICKED
            )
    }
}
