/*
 * Flow of product groups that, on each collect, collects the product group relationship source
 * once through a new ProductGroupMappingCollector, so the collector receives each upstream list
 * already mapped to domain product groups.
 */
package com.garbelio.domain.repository.homescreen

import com.garbelio.domain.model.product.ProductGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.garbelio.database.dao.ProductGroupWithRelationship

class HomeScreenRepositoryGetContentGetRecommendationsInlinedMapClosure1x1(
    private val sourceFlow: Flow<List<ProductGroupWithRelationship>>,
    private val repository: HomeScreenRepository
) : Flow<List<ProductGroup>> {

    override suspend fun collect(collector: FlowCollector<List<ProductGroup>>) {
        sourceFlow.collect(ProductGroupMappingCollector(collector, repository))
    }
}
