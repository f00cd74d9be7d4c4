/*
 * Runs the product and group queries against a RoomDatabase. Each method takes a connection
 * through performBlocking, performSuspending or createFlow; their boolean flags choose read-only
 * access and whether the work runs in a transaction. Inserts go through four adapters built once
 * in init, each binding an entity's fields to a fixed INSERT statement. Group reads take two
 * steps: load the group rows, then fill each group's product list with one join query keyed by
 * group id. The default methods clearAll and addProductsToGroup are wrapped in a write
 * transaction, so their several statements commit or fail together.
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

import com.garbelio.database.data.PriceData
import com.garbelio.database.data.ProductSummaryData
import com.garbelio.database.data.ProductsGroupData

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "REMOVAL", "UNREACHABLE_CODE"])
class IProductGroupLocalDataSource_Impl(
  __db: RoomDatabase,
) : IProductGroupLocalDataSource {
  /**
   * Every method borrows its connections from this database; it is set once in init.
   */
  private val __db: RoomDatabase

  /**
   * Used by addProducts: a row whose key clashes with a stored row replaces it.
   */
  private val __insertAdapterOfProductSummaryData:
      EntityInsertAdapter<ProductSummaryData>

  /**
   * Used by addProduct: a clashing row is skipped and the stored row stays unchanged.
   */
  private val __insertAdapterOfProductSummaryDataOrIgnore:
      EntityInsertAdapter<ProductSummaryData>

  /**
   * A clashing link row is replaced rather than rejected.
   */
  private val __insertAdapterOfProductGroupCrossRef: EntityInsertAdapter<ProductGroupCrossRef>

  private val __insertAdapterOfProductsGroupData: EntityInsertAdapter<ProductsGroupData>

  init {
    this.__db = __db
    this.__insertAdapterOfProductSummaryData = object : EntityInsertAdapter<ProductSummaryData>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `product_summary` (`pId`,`clickUrl`,`brand`,`description`,`price`,`imageUrl`,`linkUrl`) VALUES (?,?,?,?,?,?,?)"

      // Placeholder positions 1 to 7 follow the column list in createQuery. Changing one without
      // the other would shift values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: ProductSummaryData) {
        statement.bindText(1, entity.pId)
        statement.bindText(2, entity.clickUrl)
        statement.bindText(3, entity.brand)
        statement.bindText(4, entity.description)
        // Price is stored as text through ProductDaoConverters. A null result is bound as SQL NULL
        // rather than as text.
        val _tmp: String? = ProductDaoConverters.fromPriceToString(entity.price)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        statement.bindText(6, entity.imageUrl)
        statement.bindText(7, entity.linkUrl)
      }
    }
    this.__insertAdapterOfProductSummaryDataOrIgnore = object : EntityInsertAdapter<ProductSummaryData>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `product_summary` (`pId`,`clickUrl`,`brand`,`description`,`price`,`imageUrl`,`linkUrl`) VALUES (?,?,?,?,?,?,?)"

      // This binding is the same as the REPLACE adapter's; only the conflict clause in the query
      // differs.
      protected override fun bind(statement: SQLiteStatement, entity: ProductSummaryData) {
        statement.bindText(1, entity.pId)
        statement.bindText(2, entity.clickUrl)
        statement.bindText(3, entity.brand)
        statement.bindText(4, entity.description)
        val _tmp: String? = ProductDaoConverters.fromPriceToString(entity.price)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        statement.bindText(6, entity.imageUrl)
        statement.bindText(7, entity.linkUrl)
      }
    }
    this.__insertAdapterOfProductGroupCrossRef = object : EntityInsertAdapter<ProductGroupCrossRef>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `product_group_ref` (`gId`,`pId`,`orderIndex`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProductGroupCrossRef) {
        statement.bindText(1, entity.gId)
        statement.bindText(2, entity.pId)
        // orderIndex is an Int, widened to Long because SQLite integers are bound as 64-bit
        // values.
        statement.bindLong(3, entity.orderIndex.toLong())
      }
    }
    this.__insertAdapterOfProductsGroupData = object : EntityInsertAdapter<ProductsGroupData>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `product_group` (`gId`,`name`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProductsGroupData) {
        statement.bindText(1, entity.gId)
        statement.bindText(2, entity.name)
      }
    }
  }

  /**
   * Runs as a write inside a transaction, so an exception on any item rolls back the whole list.
   */
  public override fun addGroups(items: List<ProductsGroupData>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfProductsGroupData.insert(_connection, items)
  }

  /**
   * The id comes from insertAndReturnId on the IGNORE adapter.
   */
  public override fun addProduct(product: ProductSummaryData): Long {
    val _result: Long = performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfProductSummaryDataOrIgnore.insertAndReturnId(_connection, product)
    }
    return _result
  }

  /**
   * Returns one row id per item, in the order of the input list.
   */
  public override fun addProducts(items: List<ProductSummaryData>): List<Long> {
    val _result: List<Long> = performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfProductSummaryData.insertAndReturnIdsList(_connection, items)
    }
    return _result
  }

  public override fun addRelationships(items: List<ProductGroupCrossRef>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfProductGroupCrossRef.insert(_connection, items)
  }

  /**
   * Each clear method runs a single DELETE in its own write transaction. clearAll runs the group
   * and link deletes together.
   */
  public override fun clearAllGroups(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM product_group"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override fun clearAllProducts(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM product_summary"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override fun clearAllRelationships(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM product_group_ref"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * The flow watches all three tables. A change to groups, links or products runs the query again
   * and emits a fresh list.
   */
  public override fun getAllGroupsWithProducts(): Flow<List<ProductGroupWithRelationship>> {
    val _sql: String = "SELECT * FROM product_group"
    return createFlow(__db, true, arrayOf("product_group_ref", "product_summary",
        "product_group")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfGId: Int = getColumnIndexOrThrow(_stmt, "gId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        // Maps each group id to a list that the relationship fetch fills in place. The keys come
        // from a first pass over the group rows.
        val _map: ArrayMap<String, MutableList<ProductSummaryData>> = ArrayMap<String, MutableList<ProductSummaryData>>()
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_columnIndexOfGId)
          // A repeated group id keeps its one list, so each group's products are fetched once.
          if (!_map.containsKey(_key)) {
            _map[_key] = mutableListOf<ProductSummaryData>()
          }
        }
        // Rewinds the statement, so the second pass reads the same group rows after the keys are
        // collected.
        _stmt.reset()
        // Fills every list in _map with the linked products, in batches when there are more than
        // 999 groups.
        __fetchRelationshipproductSummaryAscomGarbelioDatabaseDataProductSummaryData(_connection, _map)
        val _result: MutableList<ProductGroupWithRelationship> = mutableListOf<ProductGroupWithRelationship>()
        while (_stmt.step()) {
          val _item: ProductGroupWithRelationship
          val _tmpGroup: ProductsGroupData
          val _tmpGId: String
          _tmpGId = _stmt.getText(_columnIndexOfGId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _tmpGroup = ProductsGroupData(_tmpGId, _tmpName)
          val _tmpProductsCollection: List<ProductSummaryData>
          val _key_1: String
          _key_1 = _stmt.getText(_columnIndexOfGId)
          // The lookup cannot miss: every gId read in this pass was added to the map in the first
          // pass over the same rows.
          _tmpProductsCollection = _map.getValue(_key_1)
          _item = ProductGroupWithRelationship()
          _item.group = _tmpGroup
          _item.products = _tmpProductsCollection
          _result.add(_item)
        }
        _result
      }
    }
  }

  public override suspend fun getCrossRef(id: String): List<ProductGroupCrossRef> {
    // Runs as a suspending read in a transaction. Rows are sorted by orderIndex, so the list keeps
    // the order given to addProductsToGroup.
    val _result: MutableList<ProductGroupCrossRef> = performSuspending(__db, true, true) { _connection ->
      val _sql: String = "SELECT * FROM product_group_ref WHERE gId = ? ORDER BY orderIndex"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfGId: Int = getColumnIndexOrThrow(_stmt, "gId")
        val _columnIndexOfPId: Int = getColumnIndexOrThrow(_stmt, "pId")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _tmpResult: MutableList<ProductGroupCrossRef> = mutableListOf<ProductGroupCrossRef>()
        while (_stmt.step()) {
          val _item: ProductGroupCrossRef
          val _tmpGId: String
          _tmpGId = _stmt.getText(_columnIndexOfGId)
          val _tmpPId: String
          _tmpPId = _stmt.getText(_columnIndexOfPId)
          val _tmpOrderIndex: Int
          // Read back as a 64-bit integer and narrowed to Int, the reverse of the binding in the
          // link adapter.
          _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
          _item = ProductGroupCrossRef(_tmpGId, _tmpPId, _tmpOrderIndex)
          _tmpResult.add(_item)
        }
        _tmpResult
      }
    }
    return _result
  }

  public override fun getProduct(pId: String): ProductSummaryData? {
    // `is` matches like `=`, but it also treats NULL as equal to NULL. Here pId is always bound
    // from a non-null String.
    val _sql: String = "SELECT * FROM product_summary WHERE pId is ?"
    return performBlocking(__db, true, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, pId)
        val _columnIndexOfPId: Int = getColumnIndexOrThrow(_stmt, "pId")
        val _columnIndexOfClickUrl: Int = getColumnIndexOrThrow(_stmt, "clickUrl")
        val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfLinkUrl: Int = getColumnIndexOrThrow(_stmt, "linkUrl")
        val _result: ProductSummaryData?
        if (_stmt.step()) {
          val _tmpPId: String
          _tmpPId = _stmt.getText(_columnIndexOfPId)
          val _tmpClickUrl: String
          _tmpClickUrl = _stmt.getText(_columnIndexOfClickUrl)
          val _tmpBrand: String
          _tmpBrand = _stmt.getText(_columnIndexOfBrand)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpPrice: PriceData?
          val _tmp: String?
          _tmp = if (_stmt.isNull(_columnIndexOfPrice)) null else _stmt.getText(_columnIndexOfPrice)
          _tmpPrice = ProductDaoConverters.fromStringToPrice(_tmp)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpLinkUrl: String
          _tmpLinkUrl = _stmt.getText(_columnIndexOfLinkUrl)
          _result = ProductSummaryData(_tmpPId, _tmpClickUrl, _tmpBrand, _tmpDescription, _tmpPrice,
              _tmpImageUrl, _tmpLinkUrl)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Runs the interface's default clearAll inside one write transaction, so the group and link
   * deletes succeed or fail together.
   */
  public override fun clearAll() {
    performBlocking(__db, false, true) { _ ->
      super<IProductGroupLocalDataSource>.clearAll()
    }
  }

  /**
   * Wraps the default addProductsToGroup in one write transaction, so all link rows for the list
   * are committed together.
   */
  public override fun addProductsToGroup(products: List<ProductSummaryData>, groupID: String) {
    performBlocking(__db, false, true) { _ ->
      super<IProductGroupLocalDataSource>.addProductsToGroup(products, groupID)
    }
  }

  /**
   * Appends to each group's list in _map the products linked to that group. It uses one join of
   * product_group_ref to product_summary, filtered on the map's keys.
   */
  private fun __fetchRelationshipproductSummaryAscomGarbelioDatabaseDataProductSummaryData(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<ProductSummaryData>>) {
    val __mapKeySet: Set<String> = _map.keys
    // With no groups there is nothing to fetch, and this also avoids building an empty IN ()
    // clause.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch the relations in smaller batches
    if (_map.size > 999) {
      // recursiveFetchArrayMap splits the map into smaller maps that hold the same list objects
      // and calls this method on each. Products added to a batch therefore end up in _map, e.g.
      // 2,500 groups take three passes.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipproductSummaryAscomGarbelioDatabaseDataProductSummaryData(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `product_summary`.`pId` AS `pId`,`product_summary`.`clickUrl` AS `clickUrl`,`product_summary`.`brand` AS `brand`,`product_summary`.`description` AS `description`,`product_summary`.`price` AS `price`,`product_summary`.`imageUrl` AS `imageUrl`,`product_summary`.`linkUrl` AS `linkUrl`,_junction.`gId` FROM `product_group_ref` AS _junction INNER JOIN `product_summary` ON (_junction.`pId` = `product_summary`.`pId`) WHERE _junction.`gId` IN (")
    // Adds one placeholder per key, e.g. 3 groups give IN (?,?,?).
    appendPlaceholders(_stringBuilder, __mapKeySet.size)
    val _sql: String = _stringBuilder.append(")").toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the key set's iteration order. Any order gives the same rows, because IN
    // does not depend on position.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
        // Column 7 holds the group id from the junction table
        val _tmpRelation: MutableList<ProductSummaryData>? = _map.get(_stmt.getText(7))
        // A row whose group id is not a key in _map is skipped.
        if (_tmpRelation != null) {
          // Indexes 0 to 6 follow the order of the product_summary columns in the select list.
          val _tmpPId: String = _stmt.getText(0)
          val _tmpClickUrl: String = _stmt.getText(1)
          val _tmpBrand: String = _stmt.getText(2)
          val _tmpDescription: String = _stmt.getText(3)
          val _tmp: String? = if (_stmt.isNull(4)) null else _stmt.getText(4)
          val _tmpPrice: PriceData? = ProductDaoConverters.fromStringToPrice(_tmp)
          val _tmpImageUrl: String = _stmt.getText(5)
          val _tmpLinkUrl: String = _stmt.getText(6)
          _tmpRelation.add(ProductSummaryData(_tmpPId, _tmpClickUrl, _tmpBrand, _tmpDescription, _tmpPrice,
              _tmpImageUrl, _tmpLinkUrl))
        }
      }
    } finally {
      // Closed in finally, so a failed read or conversion does not leave the statement open.
      _stmt.close()
    }
  }

  public companion object {
    /**
     * The list is empty, so this data source requires no converter instances.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
