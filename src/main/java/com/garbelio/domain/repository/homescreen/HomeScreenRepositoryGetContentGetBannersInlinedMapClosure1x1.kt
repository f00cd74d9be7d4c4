/*
 * Flow of banner groups that, on each collect, collects the relationship source once through a new
 * BannerGroupMappingCollector, so the collector receives each upstream list already mapped.
 */
package com.garbelio.domain.repository.homescreen

import com.garbelio.database.dao.BannerGroupRelationship
import com.garbelio.domain.model.banners.BannerGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeScreenRepositoryGetContentGetBannersInlinedMapClosure1x1(
    private val sourceFlow: Flow<List<BannerGroupRelationship>>,
    private val repository: HomeScreenRepository
) : Flow<List<BannerGroup>> {

    override suspend fun collect(collector: FlowCollector<List<BannerGroup>>) {
        sourceFlow.collect(BannerGroupMappingCollector(collector, repository))
    }
}
