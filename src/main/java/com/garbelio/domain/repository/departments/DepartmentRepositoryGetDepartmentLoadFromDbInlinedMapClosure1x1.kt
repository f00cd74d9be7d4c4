/*
 * Turns a flow of nullable department-with-sections rows into a flow of nullable Department
 * models. Each collect wraps the downstream collector in a MappedDepartmentCollector, which
 * converts every value the source emits.
 */
package com.garbelio.domain.repository.departments

import com.garbelio.domain.model.departments.Department
import com.garbelio.database.dao.DepartmentSectionsRelationship

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow decorator that converts [DepartmentSectionsRelationship] to [Department].
 */
class DepartmentRepositoryGetDepartmentLoadFromDbInlinedMapClosure1x1(
    private val source: Flow<DepartmentSectionsRelationship?>
) : Flow<Department?> {
    override suspend fun collect(collector: FlowCollector<Department?>) {
        // Each call starts a new collection of the source. Values reach the caller only through
        // the mapping collector, so emission order is kept.
        source.collect(MappedDepartmentCollector(collector))
    }
}
