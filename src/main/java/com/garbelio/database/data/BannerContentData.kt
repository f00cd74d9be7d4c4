/*
 * Room entity for one banner's content keyed by bId; every column defaults to an empty string, so
 * it can be built with no arguments.
 */
package com.garbelio.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "banner_content")
class BannerContentData(
    @PrimaryKey var bId: String = "",
    var tracking: String = "",
    var imageUrl: String = "",
    var videoUrl: String = "",
    var linkUrl: String = "",
    var title: String = "",
    var subtitle: String = "",
    var copy: String = ""
)
