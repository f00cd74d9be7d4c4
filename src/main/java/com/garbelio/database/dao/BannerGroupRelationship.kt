/*
 * Room result that holds one banner group row and, through the banner_group_ref join table, every
 * banner whose bId is linked to that group's gId. Room fills both lateinit fields when a query
 * returns this type, so they must not be read on instances built by hand.
 */
package com.garbelio.database.dao

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

import com.garbelio.database.data.BannerContentData
import com.garbelio.database.data.BannerGroupData

class BannerGroupRelationship {
    @Embedded
    lateinit var group: BannerGroupData

    @Relation(
        entity = BannerContentData::class,
        parentColumn = "gId",
        entityColumn = "bId",
        associateBy = Junction(
            value = BannerGroupCrossRef::class,
            parentColumn = "gId",
            entityColumn = "bId"
        )
    )
    lateinit var banners: List<BannerContentData>
}
