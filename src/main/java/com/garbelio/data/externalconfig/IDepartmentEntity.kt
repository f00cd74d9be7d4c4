/*
 * Two checks an entity makes against another: whether it is the same item, and whether it has the
 * same content.
 */
package com.garbelio.data.externalconfig

interface IDepartmentEntity {
    fun isItemTheSame(newItem: IDepartmentEntity): Boolean
    fun isContentTheSame(newItem: IDepartmentEntity): Boolean
}
