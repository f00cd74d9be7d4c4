/*
 * Converts banner data between layers: service DTOs become database rows, and a stored group with
 * its banner rows becomes a domain group with its banners. Doubled backslashes in the copy text
 * are collapsed to one on both steps.
 */
package com.garbelio.domain.repository.homescreen

import com.garbelio.database.dao.BannerGroupRelationship
import com.garbelio.database.data.BannerContentData
import com.garbelio.database.data.BannerGroupData
import com.garbelio.domain.model.banners.BannerContent
import com.garbelio.domain.model.banners.BannerGroup
import com.garbelio.services.homescreen.BannerDTO
import com.garbelio.services.homescreen.BannerGroupDTO

fun BannerGroupDTO.mapToData() = BannerGroupData(
    gId = this.id,
    name = this.attributes.name
)

/**
 * Banners are sorted by their bId's position in orderRef, so {"a":2,"b":1} yields b then a; a
 * banner missing from orderRef gets a null key and sorts first.
 */
fun BannerGroupRelationship.mapToEntity(orderRef: Map<String,Int>) = BannerGroup(
    id = this.group.gId,
    name = this.group.name,
    banners = this.banners.sortedBy { orderRef[it.bId] }.map { it.mapToEntity() }
)

fun BannerDTO.mapToData() = BannerContentData(
    bId = this.id,
    tracking = this.attributes.tracking,
    imageUrl = this.attributes.imageUrl,
    videoUrl = this.attributes.videoUrl,
    linkUrl = this.attributes.linkUrl,
    title = this.attributes.title,
    subtitle = this.attributes.subtitle,
    copy = this.attributes.copy.replace("\\\\", "\\")
)

/**
 * Copy is collapsed again here, so four backslashes from the service end as one after both
 * mappings.
 */
fun BannerContentData.mapToEntity() = BannerContent(
    id = this.bId,
    tracking = this.tracking,
    imageUrl = this.imageUrl,
    videoUrl = this.videoUrl,
    linkUrl = this.linkUrl,
    title = this.title,
    subtitle = this.subtitle,
    copy = this.copy.replace("\\\\", "\\")
)
