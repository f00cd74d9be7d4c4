/*
 * Backs the continue-browsing table with suspending writes and a reactive read through a Room
 * database. The insert adapter flattens each entry's category object into three columns, and the
 * list query rebuilds it, so both sides must keep the same column set. Writes run as suspending
 * write transactions. The list is a Flow that re-queries continue_browsing whenever that table
 * changes, newest created_at first.
 */
package com.garbelio.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.garbelio.database.data.ContBrowsingCategoryData
import com.garbelio.database.data.ContinueBrowsingData

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR", "DEPRECATION", "REDUNDANT_PROJECTION")
internal class IContinueBrowsingLocalDataSource_Impl(
    private val __db: RoomDatabase,
) : IContinueBrowsingLocalDataSource {
  /**
   * With INSERT OR IGNORE, a row that clashes with an existing key or unique constraint is dropped
   * silently. The stored row is kept and the call raises no error.
   */
  private val __insertAdapterOfContinueBrowsingData: EntityInsertAdapter<ContinueBrowsingData> = object
      : EntityInsertAdapter<ContinueBrowsingData>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `continue_browsing` (`id`,`created_at`,`deptName`,`dimension`,`name`,`url`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ContinueBrowsingData) {
      // A null id is bound as SQL NULL instead of a number, and the read side maps a NULL id back
      // to null.
      val _tmpId: Long? = entity.id
      if (_tmpId == null) {
        statement.bindNull(1)
      } else {
        statement.bindLong(1, _tmpId)
      }
      statement.bindLong(2, entity.createdAt)
      statement.bindText(3, entity.deptName)
      // The category is stored flattened: its dimension, name and url take columns 4 to 6 of the
      // same row.
      val _mappedContBrowsingCategoryData: ContBrowsingCategoryData = entity.category
      statement.bindText(4, _mappedContBrowsingCategoryData.dimension)
      statement.bindText(5, _mappedContBrowsingCategoryData.name)
      statement.bindText(6, _mappedContBrowsingCategoryData.url)
    }
  }

  /**
   * Runs inside a write transaction on the database's suspending connection path.
   */
  public override suspend fun insert(data: ContinueBrowsingData) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfContinueBrowsingData.insert(_connection, data)
    }
  }

  public override fun getContinueBrowsingList(): Flow<List<ContinueBrowsingData>> = createFlow(__db,
      false, arrayOf("continue_browsing")) { _connection ->
    val _sql: String = "SELECT * FROM continue_browsing ORDER BY created_at DESC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfDeptName: Int = getColumnIndexOrThrow(_stmt, "deptName")
      val _columnIndexOfDimension: Int = getColumnIndexOrThrow(_stmt, "dimension")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _result: MutableList<ContinueBrowsingData> = ArrayList()
      while (_stmt.step()) {
        val _item: ContinueBrowsingData
        val _tmpId: Long?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId)
        }
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpDeptName: String
        _tmpDeptName = _stmt.getText(_columnIndexOfDeptName)
        val _tmpCategory: ContBrowsingCategoryData
        val _tmpDimension: String
        _tmpDimension = _stmt.getText(_columnIndexOfDimension)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        // Rebuilds the category from the three flattened columns in the order the adapter wrote
        // them.
        _tmpCategory = ContBrowsingCategoryData(_tmpDimension, _tmpName, _tmpUrl)
        _item = ContinueBrowsingData(_tmpId, _tmpCreatedAt, _tmpDeptName, _tmpCategory)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteAll() {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM continue_browsing"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row whose url exactly equals newUrl; when nothing matches, nothing is deleted
   * and no error is raised.
   */
  public override suspend fun deleteSpecificItem(newUrl: String) {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM continue_browsing WHERE url = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, newUrl)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because id, created_at and the text columns all map directly, so no
     * converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
