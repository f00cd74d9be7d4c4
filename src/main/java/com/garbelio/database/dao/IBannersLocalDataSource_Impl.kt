/*
 * Stores and reads banner content, banner groups and the link rows between them in a Room database
 * through its connection API. Three insert adapters turn entities into INSERT OR REPLACE
 * statements. Every write method runs in a blocking write transaction, and the two combined
 * methods run the interface's default bodies inside one such transaction. getAllGroupsWithBanners
 * reads every group and collects the group ids into a map. It then fills that map from one join
 * over the link and content tables and pairs each group with its list. getCrossRef reads one
 * group's link rows in order.
 */
package com.garbelio.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.garbelio.database.data.BannerContentData
import com.garbelio.database.data.BannerGroupData

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR", "DEPRECATION", "REDUNDANT_PROJECTION")
internal class IBannersLocalDataSource_Impl(
    private val __db: RoomDatabase,
) : IBannersLocalDataSource {
  /**
   * With OR REPLACE, a row that clashes with an existing key or unique constraint replaces the old
   * row instead of failing. Adding the same banners again therefore overwrites them.
   */
  private val __insertAdapterOfBannerContentData: EntityInsertAdapter<BannerContentData> = object :
      EntityInsertAdapter<BannerContentData>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `banner_content` (`bId`,`tracking`,`imageUrl`,`videoUrl`,`linkUrl`,`title`,`subtitle`,`copy`) VALUES (?,?,?,?,?,?,?,?)"

    // Binds all eight fields as text in the same order as the column list; placeholder positions
    // start at 1.
    protected override fun bind(statement: SQLiteStatement, entity: BannerContentData) {
      statement.bindText(1, entity.bId)
      statement.bindText(2, entity.tracking)
      statement.bindText(3, entity.imageUrl)
      statement.bindText(4, entity.videoUrl)
      statement.bindText(5, entity.linkUrl)
      statement.bindText(6, entity.title)
      statement.bindText(7, entity.subtitle)
      statement.bindText(8, entity.copy)
    }
  }

  /**
   * Writes banner_group rows under the same replace-on-conflict rule as the content adapter.
   */
  private val __insertAdapterOfBannerGroupData: EntityInsertAdapter<BannerGroupData> = object :
      EntityInsertAdapter<BannerGroupData>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `banner_group` (`gId`,`name`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: BannerGroupData) {
      statement.bindText(1, entity.gId)
      statement.bindText(2, entity.name)
    }
  }

  /**
   * Writes link rows. orderIndex is widened to a Long for binding and narrowed back with toInt
   * when getCrossRef reads it.
   */
  private val __insertAdapterOfBannerGroupCrossRef: EntityInsertAdapter<BannerGroupCrossRef> = object
      : EntityInsertAdapter<BannerGroupCrossRef>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `banner_group_ref` (`gId`,`bId`,`orderIndex`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: BannerGroupCrossRef) {
      statement.bindText(1, entity.gId)
      statement.bindText(2, entity.bId)
      statement.bindLong(3, entity.orderIndex.toLong())
    }
  }

  /**
   * Inserts the whole list inside one write transaction, so a failure part-way rolls back every
   * row of the call; an empty list writes nothing.
   */
  public override fun addBanners(items: List<BannerContentData>): Unit = performBlocking(__db, false,
      true) { _connection ->
    __insertAdapterOfBannerContentData.insert(_connection, items)
  }

  public override fun addGroups(items: List<BannerGroupData>): Unit = performBlocking(__db, false,
      true) { _connection ->
    __insertAdapterOfBannerGroupData.insert(_connection, items)
  }

  public override fun addRelationships(items: List<BannerGroupCrossRef>): Unit = performBlocking(__db,
      false, true) { _connection ->
    __insertAdapterOfBannerGroupCrossRef.insert(_connection, items)
  }

  /**
   * Runs the interface's default body inside one write transaction, so whatever writes it makes
   * commit or roll back together.
   */
  public override fun addBannersToGroup(banners: List<BannerContentData>, groupID: String): Unit =
      performBlocking(__db, false, true) { _ ->
    super@IBannersLocalDataSource_Impl.addBannersToGroup(banners, groupID)
  }

  /**
   * Same wrapping as addBannersToGroup, applied to the interface's default clearAll.
   */
  public override fun clearAll(): Unit = performBlocking(__db, false, true) { _ ->
    super@IBannersLocalDataSource_Impl.clearAll()
  }

  /**
   * Removes every content row. The statement is closed in finally even when step throws, and the
   * same pattern holds for the two deletes below.
   */
  public override fun clearAllBanners(): Unit = performBlocking(__db, false, true) {
      _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM banner_content")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun clearAllGroups(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM banner_group")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun clearAllRelationships(): Unit = performBlocking(__db, false, true) {
      _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM banner_group_ref")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Emits a new list whenever any of the three listed tables changes. Each emission re-runs the
   * whole block inside a transaction, so the group scan and the join see the same data.
   */
  public override fun getAllGroupsWithBanners(): Flow<List<BannerGroupRelationship>> = createFlow(__db,
      true, arrayOf("banner_group_ref", "banner_content", "banner_group")) { _connection ->
    val _sql: String = "SELECT * FROM banner_group"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfGId: Int = getColumnIndexOrThrow(_stmt, "gId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _collectionbanners: ArrayMap<String, MutableList<BannerContentData>> = ArrayMap()
      // The first pass only collects group ids. Every group gets an empty list up front, so a
      // group with no banners ends up with an empty list rather than a missing entry.
      while (_stmt.step()) {
        val _key: String = _stmt.getText(_columnIndexOfGId)
        if (!_collectionbanners.containsKey(_key)) {
          _collectionbanners.put(_key, ArrayList())
        }
      }
      // Rewinds the statement so the second pass can walk the same groups after the banner fetch
      // has filled their lists.
      _stmt.reset()
      __fetchRelationshipbannerContentAscomGarbelioDatabaseDataBannerContentData(_connection,
          _collectionbanners)
      val _result: MutableList<BannerGroupRelationship> = ArrayList()
      while (_stmt.step()) {
        val _item: BannerGroupData
        val _tmpGId: String
        _tmpGId = _stmt.getText(_columnIndexOfGId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        _item = BannerGroupData(_tmpGId, _tmpName)
        val _tmpBannersCollection: MutableList<BannerContentData>
        val _key_1: String
        _key_1 = _stmt.getText(_columnIndexOfGId)
        // getValue cannot miss here, because the first pass put every gId into the map.
        _tmpBannersCollection = _collectionbanners.getValue(_key_1)
        val _item_1: BannerGroupRelationship
        _item_1 = BannerGroupRelationship()
        _item_1.group = _item
        _item_1.banners = _tmpBannersCollection
        _result.add(_item_1)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Read-only and outside a transaction. Rows come back sorted by orderIndex ascending, and a
   * group with no links yields an empty list.
   */
  public override suspend fun getCrossRef(id: String): List<BannerGroupCrossRef> = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String = "SELECT * FROM banner_group_ref WHERE gId = ? ORDER BY orderIndex"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      val _columnIndexOfGId: Int = getColumnIndexOrThrow(_stmt, "gId")
      val _columnIndexOfBId: Int = getColumnIndexOrThrow(_stmt, "bId")
      val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
      val _result: MutableList<BannerGroupCrossRef> = ArrayList()
      while (_stmt.step()) {
        val _item: BannerGroupCrossRef
        val _tmpGId: String
        _tmpGId = _stmt.getText(_columnIndexOfGId)
        val _tmpBId: String
        _tmpBId = _stmt.getText(_columnIndexOfBId)
        val _tmpOrderIndex: Int
        _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
        _item = BannerGroupCrossRef(_tmpGId, _tmpBId, _tmpOrderIndex)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each list in _map in place with the banners linked to that group id; ids with no link
   * rows keep their empty list.
   */
  private fun __fetchRelationshipbannerContentAscomGarbelioDatabaseDataBannerContentData(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<BannerContentData>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // Large key sets are fetched recursively in smaller chunks
    if (_map.size > 999) {
      // Each chunk recurses through this same method, so no prepared query exceeds 999
      // placeholders, SQLite's long-standing bound-parameter limit. For example, 2,500 group ids
      // run as several smaller queries.
      recursiveFetchArrayMap(_map, true) { __tmpMap ->
        __fetchRelationshipbannerContentAscomGarbelioDatabaseDataBannerContentData(_connection, __tmpMap)
        Unit
      }
      return
    }
    val _sql: String = buildString {
      // Selects the eight banner columns plus the link row's gId. A banner linked to several
      // groups therefore comes back once per group and is added to each group's list as a separate
      // object.
      append("SELECT `banner_content`.`bId` AS `bId`,`banner_content`.`tracking` AS `tracking`,`banner_content`.`imageUrl` AS `imageUrl`,`banner_content`.`videoUrl` AS `videoUrl`,`banner_content`.`linkUrl` AS `linkUrl`,`banner_content`.`title` AS `title`,`banner_content`.`subtitle` AS `subtitle`,`banner_content`.`copy` AS `copy`,_junction.`gId` FROM `banner_group_ref` AS _junction INNER JOIN `banner_content` ON (_junction.`bId` = `banner_content`.`bId`)")
      append(" WHERE _junction.`gId` IN (")
      val _inputSize: Int = _keySet.size
      // Appends one ? per key, comma-separated; three groups give IN (?,?,?), bound below in
      // key-set iteration order.
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Index 8 is the ninth selected column, the junction gId, which says whose list the row
      // belongs to.
      val _itemKeyIndex: Int = 8
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Skips rows whose gId is not in this map.
        val _values: MutableList<BannerContentData>? = _map.get(_tmpKey)
        if (_values != null) {
          val _item_1: BannerContentData
          val _tmpBId: String
          _tmpBId = _stmt.getText(0)
          val _tmpTracking: String
          _tmpTracking = _stmt.getText(1)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(2)
          val _tmpVideoUrl: String
          _tmpVideoUrl = _stmt.getText(3)
          val _tmpLinkUrl: String
          _tmpLinkUrl = _stmt.getText(4)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(5)
          val _tmpSubtitle: String
          _tmpSubtitle = _stmt.getText(6)
          val _tmpCopy: String
          _tmpCopy = _stmt.getText(7)
          _item_1 = BannerContentData(_tmpBId, _tmpTracking, _tmpImageUrl, _tmpVideoUrl, _tmpLinkUrl,
              _tmpTitle, _tmpSubtitle, _tmpCopy)
          _values.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because every column binds directly as text or an integer, so no type converters are
     * needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
