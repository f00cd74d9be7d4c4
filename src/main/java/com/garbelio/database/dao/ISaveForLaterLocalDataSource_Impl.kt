/*
 * Stores save-for-later products, grouped by wishlist, in the sfl_product and sfl_wishlist tables
 * of a RoomDatabase, and reads them back as lists, single rows, existence flags or Flows that
 * re-run on change. The constructor builds three statement adapters once; inserts and entity
 * deletes go through them, while every other method prepares its own SQL on the connection handed
 * over by performSuspending, performBlocking or createFlow. Each product carries deleted and
 * synced flags stored as 0/1, so a product can be soft-marked removed or hard-deleted, and the
 * read queries split rows by these flags. The images list is flattened to one text column by
 * ImagesDaoConverters on write and parsed back on read.
 */
package com.garbelio.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.garbelio.database.data.ImagesDaoConverters
import com.garbelio.database.data.SflProductData
import com.garbelio.database.data.SflWishlistData
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
public class ISaveForLaterLocalDataSource_Impl(
  __db: RoomDatabase,
) : ISaveForLaterLocalDataSource {
  /**
   * Shared database every method runs against; it supplies the connections and, for Flows, the
   * table-change notifications.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by addSflProduct and addSflProducts, so the SQL text is fixed
   * for the lifetime of this object.
   */
  private val __insertAdapterOfSflProductData: EntityInsertAdapter<SflProductData>

  private val __insertAdapterOfSflWishlistData: EntityInsertAdapter<SflWishlistData>

  private val __deleteAdapterOfSflProductData: EntityDeleteOrUpdateAdapter<SflProductData>

  init {
    this.__db = __db
    this.__insertAdapterOfSflProductData = object : EntityInsertAdapter<SflProductData>() {
      // INSERT OR REPLACE means a row that clashes with an existing primary or unique key is
      // overwritten rather than failing, so re-adding a product resets its deleted and synced
      // flags to whatever the new entity holds. The column order here must match the bind indexes
      // 1 to 10 below.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `sfl_product` (`pId`,`wishlist_id`,`productId`,`name`,`brand`,`quantity`,`images`,`deleted`,`synced`,`added_at`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SflProductData) {
        statement.bindText(1, entity.pId)
        statement.bindText(2, entity.wishlistId)
        statement.bindText(3, entity.productId)
        statement.bindText(4, entity.name)
        statement.bindText(5, entity.brand)
        statement.bindLong(6, entity.quantity.toLong())
        // The list is stored as a single text value; readers must use
        // ImagesDaoConverters.toListString to turn it back into a list.
        statement.bindText(7, ImagesDaoConverters.fromListString(entity.images))
        // Booleans become 1 or 0 because the queries filter with deleted = 0/1 and synced = 0/1;
        // storing any other value would hide the row from those filters.
        val _tmp: Int = if (entity.deleted) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmp_1: Int = if (entity.synced) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        // added_at is the sort key for every list query below, newest first.
        statement.bindLong(10, entity.addedAt)
      }
    }
    this.__insertAdapterOfSflWishlistData = object : EntityInsertAdapter<SflWishlistData>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `sfl_wishlist` (`id`,`name`,`synced_at`,`updated_at`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SflWishlistData) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        // syncedAt is the only nullable field, so it alone needs the bindNull branch; binding a
        // Long to a null would not compile.
        val _tmpSyncedAt: Long? = entity.syncedAt
        if (_tmpSyncedAt == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpSyncedAt)
        }
        statement.bindLong(4, entity.updatedAt)
      }
    }
    this.__deleteAdapterOfSflProductData = object : EntityDeleteOrUpdateAdapter<SflProductData>() {
      // Both pId and wishlist_id must match, so the same pId saved in another wishlist is left
      // untouched.
      protected override fun createQuery(): String = "DELETE FROM `sfl_product` WHERE `pId` = ? AND `wishlist_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SflProductData) {
        statement.bindText(1, entity.pId)
        statement.bindText(2, entity.wishlistId)
      }
    }
  }

  /**
   * The flags request a writable connection inside a transaction, so the insert commits or rolls
   * back as one unit.
   */
  public override suspend fun addSflProduct(product: SflProductData): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSflProductData.insert(_connection, product)
  }

  /**
   * The whole list is written in one transaction; if any row throws, none of the rows are kept,
   * and an empty list writes nothing.
   */
  public override suspend fun addSflProducts(items: List<SflProductData>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSflProductData.insert(_connection, items)
  }

  /**
   * Unlike the other writes this is not suspending, so it blocks the calling thread until the
   * insert and its transaction finish.
   */
  public override fun addWishlist(wishlistData: SflWishlistData): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfSflWishlistData.insert(_connection, wishlistData)
  }

  /**
   * Hard-deletes every product in every wishlist, whatever its deleted or synced flags.
   */
  public override suspend fun clearAllSflProducts(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM sfl_product"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Hard-deletes all of one wishlist's products, including unsynced ones, without touching the
   * sfl_wishlist row itself.
   */
  public override suspend fun deleteAllSflProducts(wishlistId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM sfl_product WHERE wishlist_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, wishlistId)
      _stmt.step()
    }
  }

  /**
   * Removes the row outright, unlike markProductAsRemoved, which keeps it with deleted = 1; a
   * missing row is a silent no-op.
   */
  public override suspend fun deleteSflProduct(id: String, wishlistId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM sfl_product WHERE pId = ? AND wishlist_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _argIndex = 2
      _stmt.bindText(_argIndex, wishlistId)
      _stmt.step()
    }
  }

  /**
   * handleMultiple binds only pId and wishlistId from each entity, so other field values in the
   * list do not affect which rows are deleted.
   */
  public override suspend fun deleteSflProducts(items: List<SflProductData>): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfSflProductData.handleMultiple(_connection, items)
  }

  /**
   * Read-only and outside a transaction, since a single SELECT needs no rollback.
   */
  public override fun doesWishlistExist(id: String): Boolean = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT EXISTS (SELECT 1 FROM sfl_wishlist WHERE id = ?)"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      val _result: Boolean
      // EXISTS always yields exactly one row holding 0 or 1, so the else branch is only a
      // fallback.
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp != 0
      } else {
        _result = false
      }
      _result
    }
  }

  /**
   * Returns rows that are neither synced nor removed, newest first: for (deleted, synced) pairs,
   * (0,0) is included while (1,0), (0,1) and (1,1) are excluded.
   */
  public override fun getAddedProducts(wishlistId: String): List<SflProductData> = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM sfl_product WHERE wishlist_id = ? AND synced = 0 AND deleted = 0 ORDER BY added_at DESC"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, wishlistId)
      // Columns are looked up by name because SELECT * gives no fixed order; a missing column
      // throws here before any row is read.
      val _columnIndexOfPId: Int = getColumnIndexOrThrow(_stmt, "pId")
      val _columnIndexOfWishlistId: Int = getColumnIndexOrThrow(_stmt, "wishlist_id")
      val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
      val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
      val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
      val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
      val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "added_at")
      val _result: MutableList<SflProductData> = mutableListOf()
      while (_stmt.step()) {
        val _item: SflProductData
        val _tmpPId: String
        _tmpPId = _stmt.getText(_columnIndexOfPId)
        val _tmpWishlistId: String
        _tmpWishlistId = _stmt.getText(_columnIndexOfWishlistId)
        val _tmpProductId: String
        _tmpProductId = _stmt.getText(_columnIndexOfProductId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpBrand: String
        _tmpBrand = _stmt.getText(_columnIndexOfBrand)
        val _tmpQuantity: Int
        // SQLite returns integers as Long; the value is narrowed to Int to fit
        // SflProductData.quantity.
        _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
        val _tmpImages: List<String>
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfImages)
        // Reverses the fromListString conversion done at insert time.
        _tmpImages = ImagesDaoConverters.toListString(_tmp)
        val _tmpDeleted: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
        // Any nonzero value counts as true, matching the 1/0 written by the insert adapter.
        _tmpDeleted = _tmp_1 != 0
        val _tmpSynced: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfSynced).toInt()
        _tmpSynced = _tmp_2 != 0
        val _tmpAddedAt: Long
        _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
        // Arguments are positional, so their order must match the SflProductData constructor's
        // parameter order.
        _item = SflProductData(_tmpPId,_tmpWishlistId,_tmpProductId,_tmpName,_tmpBrand,_tmpQuantity,_tmpImages,_tmpDeleted,_tmpSynced,_tmpAddedAt)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Emits the ids of every non-removed product, synced or not, newest first; the Flow re-queries
   * whenever sfl_product changes, including changes to other wishlists.
   */
  public override fun getAllSavedIds(wishlistId: String): Flow<List<String>> = createFlow(__db, false, arrayOf("sfl_product")) { _connection ->
    val _sql: String = "SELECT pId FROM sfl_product WHERE  wishlist_id = ? AND deleted = 0 ORDER BY added_at DESC"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, wishlistId)
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Unlike getAllSavedIds this returns every row of the wishlist, soft-removed ones included, so
   * callers must check deleted themselves; the query runs inside a read transaction each time the
   * table changes.
   */
  public override fun getAllSflProducts(wishlistId: String): Flow<List<SflProductData>> = createFlow(__db, true, arrayOf("sfl_product")) { _connection ->
    val _sql: String = "SELECT * FROM sfl_product WHERE wishlist_id = ? ORDER BY added_at DESC"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, wishlistId)
      val _columnIndexOfPId: Int = getColumnIndexOrThrow(_stmt, "pId")
      val _columnIndexOfWishlistId: Int = getColumnIndexOrThrow(_stmt, "wishlist_id")
      val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
      val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
      val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
      val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
      val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "added_at")
      val _result: MutableList<SflProductData> = mutableListOf()
      while (_stmt.step()) {
        val _item: SflProductData
        val _tmpPId: String
        _tmpPId = _stmt.getText(_columnIndexOfPId)
        val _tmpWishlistId: String
        _tmpWishlistId = _stmt.getText(_columnIndexOfWishlistId)
        val _tmpProductId: String
        _tmpProductId = _stmt.getText(_columnIndexOfProductId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpBrand: String
        _tmpBrand = _stmt.getText(_columnIndexOfBrand)
        val _tmpQuantity: Int
        _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
        val _tmpImages: List<String>
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfImages)
        _tmpImages = ImagesDaoConverters.toListString(_tmp)
        val _tmpDeleted: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
        _tmpDeleted = _tmp_1 != 0
        val _tmpSynced: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfSynced).toInt()
        _tmpSynced = _tmp_2 != 0
        val _tmpAddedAt: Long
        _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
        _item = SflProductData(_tmpPId,_tmpWishlistId,_tmpProductId,_tmpName,_tmpBrand,_tmpQuantity,_tmpImages,_tmpDeleted,_tmpSynced,_tmpAddedAt)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Only rows that are both removed and synced are returned: a product marked removed while synced
   * = 0 appears neither here nor in getAddedProducts.
   */
  public override fun getDeletedProducts(wishlistId: String): List<SflProductData> = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM sfl_product WHERE wishlist_id = ? AND deleted = 1 AND synced = 1 ORDER BY added_at DESC"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, wishlistId)
      val _columnIndexOfPId: Int = getColumnIndexOrThrow(_stmt, "pId")
      val _columnIndexOfWishlistId: Int = getColumnIndexOrThrow(_stmt, "wishlist_id")
      val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
      val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
      val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
      val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
      val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "added_at")
      val _result: MutableList<SflProductData> = mutableListOf()
      while (_stmt.step()) {
        val _item: SflProductData
        val _tmpPId: String
        _tmpPId = _stmt.getText(_columnIndexOfPId)
        val _tmpWishlistId: String
        _tmpWishlistId = _stmt.getText(_columnIndexOfWishlistId)
        val _tmpProductId: String
        _tmpProductId = _stmt.getText(_columnIndexOfProductId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpBrand: String
        _tmpBrand = _stmt.getText(_columnIndexOfBrand)
        val _tmpQuantity: Int
        _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
        val _tmpImages: List<String>
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfImages)
        _tmpImages = ImagesDaoConverters.toListString(_tmp)
        val _tmpDeleted: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
        _tmpDeleted = _tmp_1 != 0
        val _tmpSynced: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfSynced).toInt()
        _tmpSynced = _tmp_2 != 0
        val _tmpAddedAt: Long
        _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
        _item = SflProductData(_tmpPId,_tmpWishlistId,_tmpProductId,_tmpName,_tmpBrand,_tmpQuantity,_tmpImages,_tmpDeleted,_tmpSynced,_tmpAddedAt)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Steps at most once, so only the first matching row is returned; null means no row with this
   * pId exists in this wishlist.
   */
  public override fun getProduct(id: String, wishlistId: String): SflProductData? = performBlocking(__db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM sfl_product WHERE pId = ? AND wishlist_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _argIndex = 2
      _stmt.bindText(_argIndex, wishlistId)
      val _columnIndexOfPId: Int = getColumnIndexOrThrow(_stmt, "pId")
      val _columnIndexOfWishlistId: Int = getColumnIndexOrThrow(_stmt, "wishlist_id")
      val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
      val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
      val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
      val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
      val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "added_at")
      val _result: SflProductData?
      if (_stmt.step()) {
        val _tmpPId: String
        _tmpPId = _stmt.getText(_columnIndexOfPId)
        val _tmpWishlistId: String
        _tmpWishlistId = _stmt.getText(_columnIndexOfWishlistId)
        val _tmpProductId: String
        _tmpProductId = _stmt.getText(_columnIndexOfProductId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpBrand: String
        _tmpBrand = _stmt.getText(_columnIndexOfBrand)
        val _tmpQuantity: Int
        _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
        val _tmpImages: List<String>
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfImages)
        _tmpImages = ImagesDaoConverters.toListString(_tmp)
        val _tmpDeleted: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfDeleted).toInt()
        _tmpDeleted = _tmp_1 != 0
        val _tmpSynced: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfSynced).toInt()
        _tmpSynced = _tmp_2 != 0
        val _tmpAddedAt: Long
        _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
        _result = SflProductData(_tmpPId,_tmpWishlistId,_tmpProductId,_tmpName,_tmpBrand,_tmpQuantity,_tmpImages,_tmpDeleted,_tmpSynced,_tmpAddedAt)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Returns false both when no such row exists and when the row has synced = 0; the two cases
   * cannot be told apart from the result.
   */
  public override fun isProductSynced(id: String, wishlistId: String): Boolean = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT EXISTS (SELECT 1 FROM sfl_product WHERE pId = ? AND wishlist_id = ? AND synced = 1)"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _argIndex = 2
      _stmt.bindText(_argIndex, wishlistId)
      val _result: Boolean
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp != 0
      } else {
        _result = false
      }
      _result
    }
  }

  /**
   * Soft delete: sets only deleted, leaving synced as it was, so the row drops out of
   * getAllSavedIds and getAddedProducts and shows up in getDeletedProducts only if synced is 1. No
   * matching row means nothing changes.
   */
  public override suspend fun markProductAsRemoved(id: String, wishlistId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE sfl_product SET deleted = 1 WHERE pId = ? AND wishlist_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _argIndex = 2
      _stmt.bindText(_argIndex, wishlistId)
      _stmt.step()
    }
  }

  public companion object {
    /**
     * The list is empty; ImagesDaoConverters is called directly in the adapters and row readers,
     * so no converter class is reported here.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
