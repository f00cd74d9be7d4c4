/*
 * Turns an index into a department result: invoke looks up departments at that index and passes
 * the entry to departmentsFunction. Both lateinit fields must be set before the first call.
 */
package com.garbelio.departments.ui.departments

import com.garbelio.domain.model.departments.Department

class DepartmentsListDepartmentsListLambdaInlinedItemsDefaultClosure2x2 protected constructor() : (Int) -> Any? {
    internal lateinit var departmentsFunction: (Department?) -> Any?
    internal lateinit var departments: List<Department?>

    fun getItem(clusterIndex: Int): Any? {
        return departmentsFunction(departments[clusterIndex])
    }

    override fun invoke(p1: Int): Any? {
        return getItem(p1)
    }
}
