/*
 * Collector adapter that converts each incoming department-with-sections row to a Department with
 * mapToEntity. It forwards the result to the wrapped collector in the same order.
 */
package com.garbelio.domain.repository.departments

import com.garbelio.domain.model.departments.Department
import com.garbelio.database.dao.DepartmentSectionsRelationship

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector decorator that converts [DepartmentSectionsRelationship] to [Department].
 */
class MappedDepartmentCollector(private val collector: FlowCollector<Department?>) :
    FlowCollector<DepartmentSectionsRelationship?> {
    override suspend fun emit(value: DepartmentSectionsRelationship?) {
        // The safe call skips mapToEntity for a null row, so downstream receives null for a
        // missing row.
        collector.emit(value?.mapToEntity())
    }
}
