/*
 * Room DAO for departments, their sections and the sections' categories. It provides bulk inserts,
 * a delete per table, and a combined clear. Reads return each department with its sections and
 * their categories, either as a Flow that emits again when the data changes or as a one-off lookup
 * by name or url.
 */
package com.garbelio.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.garbelio.database.data.CategoryData
import com.garbelio.database.data.DepartmentData
import com.garbelio.database.data.SectionData
import kotlinx.coroutines.flow.Flow

@Dao
interface IDepartmentsLocalDataSource {

    @Insert
    fun addDepartments(items: List<DepartmentData>): List<Long>

    @Insert
    fun addSections(items: List<SectionData>): List<Long>

    @Insert
    fun addCategories(items: List<CategoryData>): List<Long>

    @Query(value = "DELETE FROM departments")
    fun clearDepartments()

    @Query(value = "DELETE FROM sections")
    fun clearSections()

    @Query(value = "DELETE FROM categories")
    fun clearCategories()

    @Transaction
    fun clearAll() = clearDepartments()
        .run { clearSections() }
        .run { clearCategories() }

    @Query(value = "SELECT * FROM departments WHERE dimension is :dim")
    @Transaction
    fun getDepartment(dim: String): Flow<DepartmentSectionsRelationship?>

    @Query(value = "SELECT * FROM departments ORDER BY displayOrder ASC")
    @Transaction
    fun getDepartments(): Flow<List<DepartmentSectionsRelationship>>

    @Query(value = "SELECT * FROM departments WHERE name is :term or url is :term")
    fun searchDepartment(term: String): DepartmentData?
}
