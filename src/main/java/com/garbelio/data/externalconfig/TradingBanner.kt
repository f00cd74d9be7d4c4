/*
 * Defines a serializable banner entry that compares itself with other IDepartmentEntity values.
 */
package com.garbelio.data.externalconfig

import java.io.Serializable

data class TradingBanner(val image: String, val path: String, val dimension: String, val description: String, val tag: String) :
    IDepartmentEntity,
    Serializable {
    /**
     * Content matches only when image and path are equal, and a non-banner always differs.
     */
    override fun isContentTheSame(newItem: IDepartmentEntity): Boolean {
        return if (newItem is TradingBanner) {
            this.image == newItem.image &&
                this.path == newItem.path
        } else {
            false
        }
    }

    override fun isItemTheSame(newItem: IDepartmentEntity): Boolean {
        return if (newItem is TradingBanner) {
            // Identity rests on path alone, so a banner with a changed image counts as the same
            // item with new content.
            this.path == newItem.path
        } else {
            false
        }
    }
}
