/*
 * Implements the recently viewed and product data source over a RoomDatabase. Each method runs its
 * SQL through performBlocking on one connection; performBlocking's flags select a read-only or
 * writable connection and whether a transaction wraps the call. Writes go through insert adapters
 * that bind entity fields to positional parameters, and reads map rows back into
 * ProductSummaryData and RecentlyViewedData. Prices cross as text through ProductDaoConverters in
 * both directions. getRecentlyViewed returns a Flow that reruns its query when either table
 * changes, then fills each row's product with a second query keyed by productId.
 */
package com.garbelio.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.garbelio.database.data.PriceData
import com.garbelio.database.data.ProductSummaryData
import com.garbelio.database.data.RecentlyViewedData
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class IRecentlyViewedLocalDataSource_Impl(
  __db: RoomDatabase,
) : IRecentlyViewedLocalDataSource {
  private val __db: RoomDatabase

  /**
   * Uses REPLACE, so a row with the same pId is overwritten by the new values. Only addProducts
   * uses this adapter.
   */
  private val __insertAdapterOfProductSummaryData: EntityInsertAdapter<ProductSummaryData>

  /**
   * Uses IGNORE, so an existing row with the same pId is left unchanged. addProduct uses this
   * adapter, and so does addRecentlyViewedAndProduct through it. Re-viewing a known product
   * therefore keeps its stored fields.
   */
  private val __insertAdapterOfProductSummaryData_1: EntityInsertAdapter<ProductSummaryData>

  private val __insertAdapterOfRecentlyViewedData: EntityInsertAdapter<RecentlyViewedData>
  init {
    this.__db = __db
    this.__insertAdapterOfProductSummaryData = object : EntityInsertAdapter<ProductSummaryData>()
        {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `product_summary` (`pId`,`clickUrl`,`brand`,`description`,`price`,`imageUrl`,`linkUrl`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProductSummaryData) {
        statement.bindText(1, entity.pId)
        statement.bindText(2, entity.clickUrl)
        statement.bindText(3, entity.brand)
        statement.bindText(4, entity.description)
        // A null price binds SQL NULL. Every other column is bound as non-null text.
        val _tmpPrice: String? = ProductDaoConverters.fromPriceToString(entity.price)
        if (_tmpPrice == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPrice)
        }
        statement.bindText(6, entity.imageUrl)
        statement.bindText(7, entity.linkUrl)
      }
    }
    this.__insertAdapterOfProductSummaryData_1 = object : EntityInsertAdapter<ProductSummaryData>()
        {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `product_summary` (`pId`,`clickUrl`,`brand`,`description`,`price`,`imageUrl`,`linkUrl`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProductSummaryData) {
        statement.bindText(1, entity.pId)
        statement.bindText(2, entity.clickUrl)
        statement.bindText(3, entity.brand)
        statement.bindText(4, entity.description)
        val _tmpPrice: String? = ProductDaoConverters.fromPriceToString(entity.price)
        if (_tmpPrice == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPrice)
        }
        statement.bindText(6, entity.imageUrl)
        statement.bindText(7, entity.linkUrl)
      }
    }
    // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id. A nonzero id,
    // such as 7, instead replaces row 7 through OR REPLACE.
    this.__insertAdapterOfRecentlyViewedData = object : EntityInsertAdapter<RecentlyViewedData>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `recently_viewed` (`id`,`user`,`timestamp`,`productId`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RecentlyViewedData) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.user)
        statement.bindLong(3, entity.timestamp)
        statement.bindText(4, entity.productId)
      }
    }
  }

  /**
   * Writable and transactional. It returns the id from insertAndReturnId on the IGNORE adapter.
   */
  public override fun addProduct(product: ProductSummaryData): Long {
    return performBlocking(__db, false, true) { _connection ->
      return@performBlocking __insertAdapterOfProductSummaryData_1.insertAndReturnId(_connection,
          product)
    }
  }

  /**
   * Unlike addProduct, this overwrites existing products, returning one id per item in list order.
   */
  public override fun addProducts(items: List<ProductSummaryData>): List<Long> {
    return performBlocking(__db, false, true) { _connection ->
      return@performBlocking __insertAdapterOfProductSummaryData.insertAndReturnIdsList(_connection, items)
    }
  }

  public override fun addRecentlyViewed(recentlyViewed: RecentlyViewedData): Unit {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfRecentlyViewedData.insert(_connection, recentlyViewed)
    }
  }

  public override fun addRecentlyViewedAndProduct(
    userId: String,
    productSummary: ProductSummaryData,
    amount: Int,
  ): Unit {
    // Runs the interface's default body inside one writable transaction. The product insert, the
    // view insert and the trim succeed or fail together, and the trim sees the row just added.
    performBlocking(__db, false, true) { _ ->
      super@IRecentlyViewedLocalDataSource_Impl.addRecentlyViewedAndProduct(userId, productSummary,
          amount)
    }
  }

  public override fun clearAllProducts(): Unit {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM product_summary"
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    }
  }

  /**
   * The comparison is strict, so rows tied with the cutoff survive. With amount 3 and timestamps
   * 50, 40, 40, 30, the cutoff is 40 and only the row at 30 is deleted, leaving four rows.
   */
  public override fun deleteOlderViewsThanNth(oldestTimestamp: Long): Unit {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM recently_viewed WHERE timestamp < ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, oldestTimestamp)
        _stmt.step()
      }
    }
  }

  public override fun getNthTimestamp(nth: Int): Long {
    // Read-only with no transaction. The query has no WHERE clause, so it ranks rows from every
    // user together.
    return performBlocking(__db, true, false) { _connection ->
      val _sql: String = "SELECT timestamp FROM recently_viewed ORDER BY timestamp DESC LIMIT (? - 1) , 1"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, nth.toLong())
        val _result: Long
        if (_stmt.step()) {
          _result = _stmt.getLong(0)
        } else {
          // Fewer than nth rows yields no row and returns 0. Deleting below 0 then removes no row
          // with a nonnegative timestamp.
          _result = 0L
        }
        return@performBlocking _result
      }
    }
  }

  public override fun getProduct(pId: String): ProductSummaryData? {
    return performBlocking(__db, true, true) { _connection ->
      val _sql: String = "SELECT * FROM product_summary WHERE pId is ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, pId)
        // getColumnIndexOrThrow fails fast if the table lacks a column the entity needs.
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
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfPrice)
          }
          // Price is the only nullable column. The NULL check above avoids calling getText on a
          // missing value.
          val _tmpPrice: PriceData? = ProductDaoConverters.fromStringToPrice(_tmp)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpLinkUrl: String
          _tmpLinkUrl = _stmt.getText(_columnIndexOfLinkUrl)
          _result = ProductSummaryData(
              pId = _tmpPId,
              clickUrl = _tmpClickUrl,
              brand = _tmpBrand,
              description = _tmpDescription,
              price = _tmpPrice,
              imageUrl = _tmpImageUrl,
              linkUrl = _tmpLinkUrl,
          )
        } else {
          _result = null
        }
        return@performBlocking _result
      }
    }
  }

  public override fun getRecentlyViewed(amount: Int): Flow<List<RecentlyViewedRelationship>> {
    val _sql: String = "SELECT * FROM recently_viewed ORDER BY timestamp DESC LIMIT ?"
    // The table array lists what the Flow watches. Writes to either product_summary or
    // recently_viewed re-run this block and emit a new list.
    return createFlow(__db, true, arrayOf("product_summary", "recently_viewed")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, amount.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUser: Int = getColumnIndexOrThrow(_stmt, "user")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        // Keys are deduplicated. Three views of one product produce one key, so each product is
        // fetched once.
        val _collectionProductId: ArrayMap<String, ProductSummaryData?> = ArrayMap()
        // This first pass only gathers productIds, each mapped to null until
        // fetchRelationshipProductSummary fills it.
        while (_stmt.step()) {
          val _key: String
          _key = _stmt.getText(_columnIndexOfProductId)
          _collectionProductId.put(_key, null)
        }
        // reset rewinds the statement while keeping the bound amount, so the second pass walks the
        // same rows again.
        _stmt.reset()
        fetchRelationshipProductSummary(_connection, _collectionProductId)
        val _result: MutableList<RecentlyViewedRelationship> = mutableListOf()
        while (_stmt.step()) {
          val _item: RecentlyViewedRelationship
          val _tmpRecentlyViewed: RecentlyViewedData
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUser: String
          _tmpUser = _stmt.getText(_columnIndexOfUser)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
          _tmpRecentlyViewed = RecentlyViewedData(_tmpId, _tmpUser, _tmpTimestamp, _tmpProductId)
          val _tmpProduct: ProductSummaryData?
          val _key_1: String
          _key_1 = _stmt.getText(_columnIndexOfProductId)
          // Every row of the same product receives the same ProductSummaryData instance from the
          // map.
          val _tmpProduct_1: ProductSummaryData? = _collectionProductId.get(_key_1)
          // A view whose productId has no product_summary row makes the whole query throw, so the
          // Flow fails instead of emitting a partial list.
          if (_tmpProduct_1 == null) {
            error("Relationship item 'product' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'productId' and entityColumn named 'pId'.")
          }
          _tmpProduct = _tmpProduct_1
          _item = RecentlyViewedRelationship().also {
                  it.recentlyViewed = _tmpRecentlyViewed
                  it.product = _tmpProduct
          }
          _result.add(_item)
        }
        return@createFlow _result
      }
    }
  }

  /**
   * Fills the map's values in place for the keys it already holds. Keys with no matching product
   * keep their null value.
   */
  private fun fetchRelationshipProductSummary(_connection: SQLiteConnection,
      _map: ArrayMap<String, ProductSummaryData?>) {
    val _mapKeySet: Set<String> = _map.keys
    // With no keys there is nothing to query, which also avoids building an empty IN ().
    if (_mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in smaller batches to stay within the bind parameter limit
    if (_map.size > 999) {
      // recursiveFetchArrayMap hands smaller sub-maps back to this method, so each query binds at
      // most 999 keys. For example, 1500 ids are never placed in one statement.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        fetchRelationshipProductSummary(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `pId`,`clickUrl`,`brand`,`description`,`price`,`imageUrl`,`linkUrl` FROM `product_summary` WHERE `pId` IN (")
    val _inputSize: Int = _mapKeySet.size
    // Appends one ? per key, comma-separated. For example, 3 keys give ?,?,?.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Parameters are bound in key-set iteration order, starting at index 1 to match the
    // placeholders.
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the pId column cannot be located, the method returns and every value stays null.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "pId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed indices are valid because the SELECT lists its columns explicitly in this order.
      val _cursorIndexOfPId: Int = 0
      val _cursorIndexOfClickUrl: Int = 1
      val _cursorIndexOfBrand: Int = 2
      val _cursorIndexOfDescription: Int = 3
      val _cursorIndexOfPrice: Int = 4
      val _cursorIndexOfImageUrl: Int = 5
      val _cursorIndexOfLinkUrl: Int = 6
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // The guard ignores rows whose key is not in this map, writing only values the caller
        // asked for.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: ProductSummaryData?
          val _tmpPId: String
          _tmpPId = _stmt.getText(_cursorIndexOfPId)
          val _tmpClickUrl: String
          _tmpClickUrl = _stmt.getText(_cursorIndexOfClickUrl)
          val _tmpBrand: String
          _tmpBrand = _stmt.getText(_cursorIndexOfBrand)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_cursorIndexOfDescription)
          val _tmp: String?
          if (_stmt.isNull(_cursorIndexOfPrice)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_cursorIndexOfPrice)
          }
          val _tmpPrice: PriceData? = ProductDaoConverters.fromStringToPrice(_tmp)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl)
          val _tmpLinkUrl: String
          _tmpLinkUrl = _stmt.getText(_cursorIndexOfLinkUrl)
          _item_1 = ProductSummaryData(
              pId = _tmpPId,
              clickUrl = _tmpClickUrl,
              brand = _tmpBrand,
              description = _tmpDescription,
              price = _tmpPrice,
              imageUrl = _tmpImageUrl,
              linkUrl = _tmpLinkUrl,
          )
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      // The statement is closed in finally, so early returns and exceptions still release it.
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list.
     */
    public fun getRequiredConverters(): List<KClass<*>> {
      val _result: List<KClass<*>> = emptyList()
      return _result
    }
  }
}
