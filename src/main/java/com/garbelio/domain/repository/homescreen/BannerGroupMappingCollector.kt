/*
 * Adapts a downstream banner group collector to accept banner group relationship lists, mapping
 * each received list to domain banner groups via the repository's banner data source before
 * forwarding it.
 */
package com.garbelio.domain.repository.homescreen

import com.garbelio.database.dao.BannerGroupRelationship
import com.garbelio.domain.model.banners.BannerGroup
import kotlinx.coroutines.flow.FlowCollector

class BannerGroupMappingCollector(
    private val collector: FlowCollector<List<BannerGroup>>,
    private val repository: HomeScreenRepository
) : FlowCollector<List<BannerGroupRelationship>> {

    // Maps every group to its entity, ordering its banners by the stored cross references
    override suspend fun emit(value: List<BannerGroupRelationship>) {
        // Each group costs one getCrossRef call; associate keeps the last orderIndex for a
        // repeated bId, so (b1,2),(b1,5) yields b1 to 5.
        val result = value.map { bannerGroupWithBanners ->
            val idToOrderBanner =
                repository.bannersLocalDataSource
                    .getCrossRef(bannerGroupWithBanners.group.gId)
                    .associate { pair ->
                        return@associate pair.bId to pair.orderIndex
                    }
            return@map bannerGroupWithBanners.mapToEntity(idToOrderBanner)
        }
        collector.emit(result)
    }
}
