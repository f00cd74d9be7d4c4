/*
 * Implements the department DAO on Room's connection API. Each write runs through performBlocking:
 * the insert adapters bind entity fields to INSERT OR REPLACE statements, and each clear method
 * steps a single DELETE. Reads use either createFlow, which reruns the query whenever any of the
 * three tables changes, or one blocking read. Nested results are built in three levels. The
 * department query collects dimension keys, fetchRelationshipSections loads the sections for those
 * keys and collects their ids, and fetchRelationshipCategories loads the categories for those ids.
 * Child lists are filled before parents are built, so every statement is stepped once for keys,
 * reset, and stepped again for rows.
 */
package com.garbelio.database.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.garbelio.database.data.CategoryData
import com.garbelio.database.data.DepartmentData
import com.garbelio.database.data.SectionData
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Holds the database and one insert adapter per entity. Every public method borrows a connection
 * from the database for one call.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
class IDepartmentsLocalDataSource_Impl(
  __db: RoomDatabase,
) : IDepartmentsLocalDataSource {
  /**
   * The database every query and insert in this class runs against.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  private val __insertAdapterOfDepartmentData: EntityInsertAdapter<DepartmentData> = object :
      EntityInsertAdapter<DepartmentData>() {
    // OR REPLACE means a row that conflicts on a unique or primary key is deleted and the new one
    // inserted, so re-adding the same departments does not fail.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `departments` (`dimension`,`name`,`url`,`imageLink`,`displayOrder`) VALUES (?,?,?,?,?)"

    // Bind positions 1 to 5 must follow the column order in createQuery. displayOrder is widened
    // to Long because SQLite integer binds take 64-bit values.
    protected override fun bind(statement: SQLiteStatement, entity: DepartmentData) {
      statement.bindText(1, entity.dimension)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.url)
      statement.bindText(4, entity.imageLink)
      statement.bindLong(5, entity.displayOrder.toLong())
    }
  }

  private val __insertAdapterOfSectionData: EntityInsertAdapter<SectionData> = object :
      EntityInsertAdapter<SectionData>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `sections` (`id`,`sectionName`,`department`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: SectionData) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.sectionName)
      statement.bindText(3, entity.department)
    }
  }

  private val __insertAdapterOfCategoryData: EntityInsertAdapter<CategoryData> = object :
      EntityInsertAdapter<CategoryData>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `categories` (`id`,`dimension`,`name`,`url`,`count`,`showCount`,`section`) VALUES (?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: CategoryData) {
      // A null id is bound as SQL NULL rather than a number. The ids returned by addCategories
      // report what each row actually received.
      val _tmpId: Long? = entity.id
      if (_tmpId == null) {
        statement.bindNull(1)
      } else {
        statement.bindLong(1, _tmpId)
      }
      statement.bindText(2, entity.dimension)
      statement.bindText(3, entity.name)
      statement.bindText(4, entity.url)
      statement.bindLong(5, entity.count.toLong())
      // The Boolean is stored as 1 or 0. fetchRelationshipCategories reads any nonzero value back
      // as true.
      val _tmp: Int = if (entity.showCount) 1 else 0
      statement.bindLong(6, _tmp.toLong())
      statement.bindLong(7, entity.section)
    }
  }

  /**
   * performBlocking with false and true runs a write inside a transaction, so the whole list is
   * inserted or none is if an insert throws. The result holds one row id per item, in input order.
   */
  public override fun addDepartments(items: List<DepartmentData>): List<Long> = performBlocking(__db,
      false, true) { _connection ->
    __insertAdapterOfDepartmentData.insertAndReturnIdsList(_connection, items)
  }

  public override fun addSections(items: List<SectionData>): List<Long> = performBlocking(__db, false,
      true) { _connection ->
    __insertAdapterOfSectionData.insertAndReturnIdsList(_connection, items)
  }

  public override fun addCategories(items: List<CategoryData>): List<Long> = performBlocking(__db, false,
      true) { _connection ->
    __insertAdapterOfCategoryData.insertAndReturnIdsList(_connection, items)
  }

  /**
   * Each clear method prepares its DELETE, steps it once and closes it in finally, so the
   * statement is released even when step throws.
   */
  public override fun clearDepartments(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM departments")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun clearSections(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM sections")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun clearCategories(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM categories")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The Flow is registered on all three tables, so a change to sections or categories also
   * re-emits the department. The block runs inside a transaction, so the three reads see one
   * consistent state.
   */
  public override fun getDepartment(dim: String): Flow<DepartmentSectionsRelationship?> {
    val _sql: String = "SELECT * FROM departments WHERE dimension is ?"
    return createFlow(__db, true, arrayOf("categories", "sections", "departments")) {
        _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, dim)
        val _columnIndexOfDimension: Int = getColumnIndexOrThrow(_stmt, "dimension")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfImageLink: Int = getColumnIndexOrThrow(_stmt, "imageLink")
        val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_stmt, "displayOrder")
        // Maps each department dimension to the list that fetchRelationshipSections fills with its
        // sections.
        val _collectionSections: ArrayMap<String, MutableList<SectionCategoriesRelationship>> =
            ArrayMap<String, MutableList<SectionCategoriesRelationship>>()
        // First pass only gathers keys. For example, a matching row with dimension "a" leaves the
        // map as {"a": []}.
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_columnIndexOfDimension)
          if (!_collectionSections.containsKey(_key)) {
            _collectionSections.put(_key, ArrayList<SectionCategoriesRelationship>())
          }
        }
        // Rewinds the statement so the rows can be read again for building results. The bound dim
        // value stays bound.
        _stmt.reset()
        fetchRelationshipSections(_connection, _collectionSections)
        val _result: DepartmentSectionsRelationship?
        if (_stmt.step()) {
          val _tmpDepartment: DepartmentData
          val _tmpDimension: String
          _tmpDimension = _stmt.getText(_columnIndexOfDimension)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpImageLink: String
          _tmpImageLink = _stmt.getText(_columnIndexOfImageLink)
          val _tmpDisplayOrder: Int
          _tmpDisplayOrder = _stmt.getLong(_columnIndexOfDisplayOrder).toInt()
          _tmpDepartment = DepartmentData(_tmpDimension,_tmpName,_tmpUrl,_tmpImageLink,_tmpDisplayOrder)
          val _tmpSectionsCollection: List<SectionCategoriesRelationship>
          // getValue cannot miss here, because the first pass put every dimension of this result
          // set into the map.
          _tmpSectionsCollection = _collectionSections.getValue(_stmt.getText(_columnIndexOfDimension))
          _result = DepartmentSectionsRelationship()
          _result.department = _tmpDepartment
          _result.sections = _tmpSectionsCollection
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same two-pass build as getDepartment but over all rows, keeping the displayOrder ascending
   * order. With no departments it emits an empty list, and the section fetch returns early on the
   * empty map.
   */
  public override fun getDepartments(): Flow<List<DepartmentSectionsRelationship>> {
    val _sql: String = "SELECT * FROM departments ORDER BY displayOrder ASC"
    return createFlow(__db, true, arrayOf("categories", "sections", "departments")) {
        _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfDimension: Int = getColumnIndexOrThrow(_stmt, "dimension")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfImageLink: Int = getColumnIndexOrThrow(_stmt, "imageLink")
        val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_stmt, "displayOrder")
        val _collectionSections: ArrayMap<String, MutableList<SectionCategoriesRelationship>> =
            ArrayMap<String, MutableList<SectionCategoriesRelationship>>()
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_columnIndexOfDimension)
          if (!_collectionSections.containsKey(_key)) {
            _collectionSections.put(_key, ArrayList<SectionCategoriesRelationship>())
          }
        }
        _stmt.reset()
        fetchRelationshipSections(_connection, _collectionSections)
        val _result: MutableList<DepartmentSectionsRelationship> = ArrayList()
        while (_stmt.step()) {
          val _item: DepartmentSectionsRelationship
          val _tmpDepartment: DepartmentData
          val _tmpDimension: String
          _tmpDimension = _stmt.getText(_columnIndexOfDimension)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpImageLink: String
          _tmpImageLink = _stmt.getText(_columnIndexOfImageLink)
          val _tmpDisplayOrder: Int
          _tmpDisplayOrder = _stmt.getLong(_columnIndexOfDisplayOrder).toInt()
          _tmpDepartment = DepartmentData(_tmpDimension,_tmpName,_tmpUrl,_tmpImageLink,_tmpDisplayOrder)
          val _tmpSectionsCollection: List<SectionCategoriesRelationship>
          _tmpSectionsCollection = _collectionSections.getValue(_stmt.getText(_columnIndexOfDimension))
          _item = DepartmentSectionsRelationship()
          _item.department = _tmpDepartment
          _item.sections = _tmpSectionsCollection
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Read-only and outside a transaction. It runs once on the calling thread instead of returning a
   * Flow. The same term fills both placeholders, so a department matches on either name or url.
   * The first match wins, and none gives null.
   */
  public override fun searchDepartment(term: String): DepartmentData? {
    val _sql: String = "SELECT * FROM departments WHERE name is ? or url is ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, term)
        _argIndex = 2
        _stmt.bindText(_argIndex, term)
        val _columnIndexOfDimension: Int = getColumnIndexOrThrow(_stmt, "dimension")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfImageLink: Int = getColumnIndexOrThrow(_stmt, "imageLink")
        val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_stmt, "displayOrder")
        val _result: DepartmentData?
        if (_stmt.step()) {
          val _tmpDimension: String
          _tmpDimension = _stmt.getText(_columnIndexOfDimension)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpImageLink: String
          _tmpImageLink = _stmt.getText(_columnIndexOfImageLink)
          val _tmpDisplayOrder: Int
          _tmpDisplayOrder = _stmt.getLong(_columnIndexOfDisplayOrder).toInt()
          _result = DepartmentData(_tmpDimension,_tmpName,_tmpUrl,_tmpImageLink,_tmpDisplayOrder)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills each list in _map, which is keyed by section id, with that section's categories. The
   * lists are the same objects that fetchRelationshipSections attaches to its results, so filling
   * them here is how the categories arrive.
   */
  private fun fetchRelationshipCategories(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<CategoryData>>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one IN clause: fetch in chunks
    if (_map.size() > 999) {
      // Sends the keys back through this method in batches of at most 999, which keeps each IN
      // clause within SQLite's default limit on bound parameters.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        fetchRelationshipCategories(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`dimension`,`name`,`url`,`count`,`showCount`,`section` FROM `categories` WHERE `section` IN (")
    val _inputSize: Int = _map.size()
    // Adds one "?" per key, comma-separated. Three keys give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _mapSize: Int = _map.size()
    // Bind indexes are 1-based and follow the key order of the sparse array.
    for (_i in 0 until _mapSize) {
      _stmt.bindLong(_argIndex, _map.keyAt(_i))
      _argIndex++
    }
    try {
      // Without a section column there is nothing to group by, so the lists stay empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "section")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<CategoryData>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: CategoryData
          val _tmpId: Long?
          if (_stmt.isNull(0)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(0)
          }
          val _tmpDimension: String
          _tmpDimension = _stmt.getText(1)
          val _tmpName: String
          _tmpName = _stmt.getText(2)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(3)
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(4).toInt()
          val _tmpShowCount: Boolean
          _tmpShowCount = _stmt.getLong(5).toInt() != 0
          val _tmpSection: Long
          _tmpSection = _stmt.getLong(6)
          _item_1 = CategoryData(_tmpId,_tmpDimension,_tmpName,_tmpUrl,_tmpCount,_tmpShowCount,_tmpSection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each list in _map, which is keyed by department dimension, with that department's
   * sections. Each section carries its own categories, which are loaded before any section object
   * is built.
   */
  private fun fetchRelationshipSections(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<SectionCategoriesRelationship>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one IN clause: fetch in chunks
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchRelationshipSections(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`sectionName`,`department` FROM `sections` WHERE `department` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "department")
      if (_itemKeyIndex == -1) {
        return
      }
      // First pass over the sections collects their ids (column 0), each mapped to an empty
      // category list.
      val _collectionCategories: LongSparseArray<MutableList<CategoryData>> =
          LongSparseArray<MutableList<CategoryData>>()
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(0)
        if (!_collectionCategories.containsKey(_tmpKey)) {
          _collectionCategories.put(_tmpKey, ArrayList<CategoryData>())
        }
      }
      // Rewinds so the same section rows can be walked again after their categories are loaded.
      _stmt.reset()
      // Must come before the second pass, so that each section is given an already filled category
      // list.
      fetchRelationshipCategories(_connection, _collectionCategories)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        // A null here skips the row; every department key bound into the IN clause has a list in
        // _map.
        val _tmpRelation: MutableList<SectionCategoriesRelationship>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: SectionCategoriesRelationship
          val _tmpSection: SectionData
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpSectionName: String
          _tmpSectionName = _stmt.getText(1)
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(2)
          _tmpSection = SectionData(_tmpId,_tmpSectionName,_tmpDepartment)
          val _tmpCategoriesCollection: MutableList<CategoryData>?
          _tmpCategoriesCollection = _collectionCategories.get(_stmt.getLong(0))
          // The first pass added every section id returned by this statement, so a missing list
          // throws IllegalStateException instead of silently attaching nothing.
          check(_tmpCategoriesCollection != null) {
            "Required value was null."
          }
          _item_1 = SectionCategoriesRelationship()
          _item_1.section = _tmpSection
          _item_1.categories = _tmpCategoriesCollection
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Wraps the interface's default body, which calls the three clear methods, in one write
   * transaction, so the tables are emptied together or not at all.
   */
  public override fun clearAll(): Unit = performBlocking(__db, false, true) { _ ->
    super<IDepartmentsLocalDataSource>.clearAll()
  }

  public companion object {
    /**
     * This DAO stores only text and number columns, so it needs no type converters and returns an
     * empty list.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
