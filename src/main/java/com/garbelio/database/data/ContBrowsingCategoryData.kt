/*
 * Category fields that are embedded as columns in ContinueBrowsingData's continue_browsing table
 * rather than stored in a table of their own.
 */
package com.garbelio.database.data

import androidx.room.ColumnInfo

class ContBrowsingCategoryData(
    var dimension: String = "",
    var name: String = "",
    @ColumnInfo
    var url: String = ""
)
