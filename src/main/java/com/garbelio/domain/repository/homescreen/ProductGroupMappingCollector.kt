/*
 * Adapts a downstream product group collector to accept product group relationship lists, mapping
 * each received list to domain product groups via the repository's product group data source
 * before forwarding it.
 */
package com.garbelio.domain.repository.homescreen

import com.garbelio.database.dao.ProductGroupWithRelationship
import com.garbelio.domain.model.product.ProductGroup
import kotlinx.coroutines.flow.FlowCollector

class ProductGroupMappingCollector(
    private val collector: FlowCollector<List<ProductGroup>>,
    private val repository: HomeScreenRepository
) : FlowCollector<List<ProductGroupWithRelationship>> {

    // Maps every group to its entity, ordering its products by the stored cross references
    override suspend fun emit(value: List<ProductGroupWithRelationship>) {
        val result = value.map { productGroupWithRelationship ->
            val idToOrderProduct =
                repository.productGroupLocalDataSource
                    .getCrossRef(productGroupWithRelationship.group.gId)
                    .associate { pair ->
                        return@associate pair.pId to pair.orderIndex
                    }
            return@map productGroupWithRelationship.mapToEntity(idToOrderProduct)
        }
        // Downstream sees one emission per upstream list, only after every group is mapped; an
        // empty list triggers no lookups and forwards an empty list.
        collector.emit(result)
    }
}
