/*
 * Defines the Room database that stores departments, banners, product groups, recently viewed
 * items, continue-browsing entries and save-for-later wishlists, and hands out one lazily built
 * data-access object per area. When Room opens the file it calls createOpenDelegate and drives the
 * returned hooks: createAllTables builds the schema on a new file, onOpen runs on every open, and
 * onValidateSchema checks each table's columns, keys and indices against what is on disk. The same
 * thirteen table names appear in createAllTables, dropAllTables, onValidateSchema, clearAllTables
 * and createInvalidationTracker, so a table added or renamed must change in all five places. Each
 * DAO property builds its implementation the first time it is read and passes this database into
 * it.
 */
package com.garbelio.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.garbelio.database.dao.IBannersLocalDataSource
import com.garbelio.database.dao.IBannersLocalDataSource_Impl
import com.garbelio.database.dao.IContinueBrowsingLocalDataSource
import com.garbelio.database.dao.IContinueBrowsingLocalDataSource_Impl
import com.garbelio.database.dao.IDepartmentsLocalDataSource
import com.garbelio.database.dao.IDepartmentsLocalDataSource_Impl
import com.garbelio.database.dao.IProductGroupLocalDataSource
import com.garbelio.database.dao.IProductGroupLocalDataSource_Impl
import com.garbelio.database.dao.IRecentlyViewedLocalDataSource
import com.garbelio.database.dao.IRecentlyViewedLocalDataSource_Impl
import com.garbelio.database.dao.ISaveForLaterLocalDataSource
import com.garbelio.database.dao.ISaveForLaterLocalDataSource_Impl

import kotlin.reflect.KClass

/**
 * Concrete subclass of SystemDatabase that fills in its DAO properties and the schema hooks Room
 * needs; callers get an instance through Room's builder rather than by calling this constructor
 * directly.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SystemDatabase_Impl : SystemDatabase() {
  /**
   * Kotlin's lazy defaults to synchronized mode, so the first read from any thread builds exactly
   * one implementation and every later read returns that same object; the implementation keeps a
   * reference to this database to run its queries.
   */
  private val _iDepartmentsLocalDataSource: Lazy<IDepartmentsLocalDataSource> = lazy {
    IDepartmentsLocalDataSource_Impl(this@SystemDatabase_Impl)
  }

  /**
   * Built on first read of bannersDao and then reused for the life of this database object.
   */
  private val _iBannersLocalDataSource: Lazy<IBannersLocalDataSource> = lazy {
    IBannersLocalDataSource_Impl(this@SystemDatabase_Impl)
  }

  /**
   * Built on first read of productGroupDao; like the other DAO fields it is never replaced once
   * created.
   */
  private val _iProductGroupLocalDataSource: Lazy<IProductGroupLocalDataSource> = lazy {
    IProductGroupLocalDataSource_Impl(this@SystemDatabase_Impl)
  }

  /**
   * Built on first read of recentlyViewedDao and shared by every caller after that.
   */
  private val _iRecentlyViewedLocalDataSource: Lazy<IRecentlyViewedLocalDataSource> = lazy {
    IRecentlyViewedLocalDataSource_Impl(this@SystemDatabase_Impl)
  }

  /**
   * Built on first read of continueBrowsingDao.
   */
  private val _iContinueBrowsingLocalDataSource: Lazy<IContinueBrowsingLocalDataSource> = lazy {
    IContinueBrowsingLocalDataSource_Impl(this@SystemDatabase_Impl)
  }

  /**
   * Backs the sflProductDao property at the end of the class, whose name differs from this field's
   * type name.
   */
  private val _iSaveForLaterLocalDataSource: Lazy<ISaveForLaterLocalDataSource> = lazy {
    ISaveForLaterLocalDataSource_Impl(this@SystemDatabase_Impl)
  }

  /**
   * Supplies the callbacks Room uses to create, open, migrate and check the file; Room calls this
   * itself while opening and a new delegate object is returned on each call.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The arguments are the schema version followed by two hash strings; the first is the same
    // value createAllTables stores in room_master_table, which Room reads back on later opens to
    // confirm the file was built for this schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(9, "5c7cbb9b34a12931b60f761eb66f80c6", "885fb8adbf1401e151cd7ae70d8df65f") {
      // Runs only for a file with no schema yet. Every statement uses IF NOT EXISTS, so running it
      // again is harmless, and each parent table is created before the table whose foreign key
      // points at it: departments before sections before categories, and sfl_wishlist before
      // sfl_product.
      public override fun createAllTables(connection: SQLiteConnection): Unit {
        // dimension is the primary key and also gets its own unique index below; onValidateSchema
        // expects that index to exist, so removing it from this SQL without removing it from the
        // validation would make every open of a new file fail.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `departments` (`dimension` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `imageLink` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, PRIMARY KEY(`dimension`))")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_departments_dimension` ON `departments` (`dimension`)")
        // Rows here belong to a department through department -> departments.dimension. With ON
        // DELETE CASCADE, deleting department "x" removes every section whose department is "x",
        // and through the categories key below it also removes those sections' categories, but
        // only on connections where onOpen has turned foreign keys on.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sections` (`id` INTEGER NOT NULL, `sectionName` TEXT NOT NULL, `department` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`department`) REFERENCES `departments`(`dimension`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sections_sectionName` ON `sections` (`sectionName`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sections_department` ON `sections` (`department`)")
        // id has no NOT NULL, so inserting a row with id null lets SQLite pick the next id;
        // AUTOINCREMENT stops ids from deleted rows being handed out again. The validation of this
        // table expects id to be nullable to match.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `dimension` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `count` INTEGER NOT NULL, `showCount` INTEGER NOT NULL, `section` INTEGER NOT NULL, FOREIGN KEY(`section`) REFERENCES `sections`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_categories_section` ON `categories` (`section`)")
        // Banner groups are keyed by the text id gId; membership of banners in a group lives in
        // banner_group_ref, not in this table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `banner_group` (`gId` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`gId`))")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_banner_group_gId` ON `banner_group` (`gId`)")
        // Every banner field is NOT NULL, so a banner with no video, for example, must be stored
        // with some non-null videoUrl value rather than null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `banner_content` (`bId` TEXT NOT NULL, `tracking` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `linkUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `copy` TEXT NOT NULL, PRIMARY KEY(`bId`))")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_banner_content_bId` ON `banner_content` (`bId`)")
        // Join table between banner groups and banners. The composite key (gId, bId) lets a banner
        // appear at most once per group, and orderIndex carries its position within that group. No
        // foreign keys are declared, so deleting a group or banner does not touch these rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `banner_group_ref` (`gId` TEXT NOT NULL, `bId` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, PRIMARY KEY(`gId`, `bId`))")
        // The primary key index starts with gId, so lookups by group are already covered; this
        // extra index serves lookups that start from a banner id.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_banner_group_ref_bId` ON `banner_group_ref` (`bId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `product_group` (`gId` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`gId`))")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_group_gId` ON `product_group` (`gId`)")
        // price is the only column in this table that may be null; every other field must be
        // present on insert.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `product_summary` (`pId` TEXT NOT NULL, `clickUrl` TEXT NOT NULL, `brand` TEXT NOT NULL, `description` TEXT NOT NULL, `price` TEXT, `imageUrl` TEXT NOT NULL, `linkUrl` TEXT NOT NULL, PRIMARY KEY(`pId`))")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_summary_pId` ON `product_summary` (`pId`)")
        // Same layout as banner_group_ref: (gId, pId) is unique, orderIndex gives the product's
        // position in the group, and no foreign keys tie it to product_group or product_summary.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `product_group_ref` (`gId` TEXT NOT NULL, `pId` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, PRIMARY KEY(`gId`, `pId`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_product_group_ref_pId` ON `product_group_ref` (`pId`)")
        // id is declared NOT NULL here, unlike categories.id. The foreign key to product_summary
        // uses NO ACTION, so with foreign keys on, deleting a product_summary row that a
        // recently_viewed row still points at makes that delete statement fail.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recently_viewed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `productId` TEXT NOT NULL, FOREIGN KEY(`productId`) REFERENCES `product_summary`(`pId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // Unique on productId, so the table can hold at most one row per product no matter which
        // user or timestamp the row carries.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recently_viewed_productId` ON `recently_viewed` (`productId`)")
        // Stands alone with no foreign keys or extra indices; deptName and dimension are plain
        // copies rather than references into departments.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `continue_browsing` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `created_at` INTEGER NOT NULL, `deptName` TEXT NOT NULL, `dimension` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL)")
        // synced_at may be null while updated_at may not, so a wishlist row can exist with no
        // synced_at value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sfl_wishlist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `synced_at` INTEGER, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sfl_wishlist_id` ON `sfl_wishlist` (`id`)")
        // A product row is unique per (pId, wishlist_id), so the same pId can sit in several
        // wishlists. Deleting a wishlist cascades to its products once foreign keys are on. Rows
        // carry deleted and synced flags, so a row can stay in the table while marked deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sfl_product` (`pId` TEXT NOT NULL, `wishlist_id` TEXT NOT NULL, `productId` TEXT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `images` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `synced` INTEGER NOT NULL, `added_at` INTEGER NOT NULL, PRIMARY KEY(`pId`, `wishlist_id`), FOREIGN KEY(`wishlist_id`) REFERENCES `sfl_wishlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sfl_product_pId` ON `sfl_product` (`pId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sfl_product_wishlist_id` ON `sfl_product` (`wishlist_id`)")
        // Room's own bookkeeping table: it holds the identity hash that Room compares on later
        // opens and is left out of the drop, clear and tracker lists.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps exactly one row under this fixed id, so rerunning the statement
        // overwrites the stored hash instead of adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c7cbb9b34a12931b60f761eb66f80c6')")
      }

      // Removes the thirteen app tables but leaves room_master_table in place; Room calls this
      // when it rebuilds the file from scratch instead of migrating it, after which
      // createAllTables runs again.
      public override fun dropAllTables(connection: SQLiteConnection): Unit {
        connection.execSQL("DROP TABLE IF EXISTS `departments`")
        connection.execSQL("DROP TABLE IF EXISTS `sections`")
        connection.execSQL("DROP TABLE IF EXISTS `categories`")
        connection.execSQL("DROP TABLE IF EXISTS `banner_group`")
        connection.execSQL("DROP TABLE IF EXISTS `banner_content`")
        connection.execSQL("DROP TABLE IF EXISTS `banner_group_ref`")
        connection.execSQL("DROP TABLE IF EXISTS `product_group`")
        connection.execSQL("DROP TABLE IF EXISTS `product_summary`")
        connection.execSQL("DROP TABLE IF EXISTS `product_group_ref`")
        connection.execSQL("DROP TABLE IF EXISTS `recently_viewed`")
        connection.execSQL("DROP TABLE IF EXISTS `continue_browsing`")
        connection.execSQL("DROP TABLE IF EXISTS `sfl_wishlist`")
        connection.execSQL("DROP TABLE IF EXISTS `sfl_product`")
      }

      // Called after createAllTables on a new file; nothing beyond the table statements is needed
      // at that point.
      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      // Runs on every open, whether the file is new or old.
      public override fun onOpen(connection: SQLiteConnection): Unit {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Sets up the tracking that the invalidation tracker built in createInvalidationTracker
        // uses to notice writes to the listed tables; it needs a live connection, which is why it
        // runs here.
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration step, removing the full-text-search sync triggers so a migration
      // can change tables without those triggers firing.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      // No extra work is needed after migrations finish.
      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      // Builds the expected shape of each table in turn and compares it with the shape read from
      // the open file. The first table that differs ends the check with a failure message, so at
      // most one mismatch is reported per open. Success is returned only after all thirteen tables
      // have matched.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsDepartments: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are name, SQL type, not-null flag, position in the primary key,
        // default value and where the definition came from. Position 1 marks dimension as the
        // first and only key column; 0 means a column is not part of the key.
        _columnsDepartments.put("dimension", TableInfo.Column("dimension", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDepartments.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDepartments.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDepartments.put("imageLink", TableInfo.Column("imageLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDepartments.put("displayOrder", TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDepartments: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Index entries take the index name, whether it is unique, the columns and one sort order
        // per column.
        val _indicesDepartments: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDepartments.add(TableInfo.Index("index_departments_dimension", true, listOf("dimension"), listOf("ASC")))
        // Column, foreign key and index sets make up the expected definition that is compared with
        // the one read from disk.
        val _infoDepartments: TableInfo = TableInfo("departments", _columnsDepartments, _foreignKeysDepartments, _indicesDepartments)
        // Reads the columns, foreign keys and indices the file actually has for this table name.
        val _existingDepartments: TableInfo = TableInfo.read(connection, "departments")
        // Equality covers columns, foreign keys and indices, so a column that became nullable on
        // disk, an index that was dropped, or a changed cascade rule each cause a failure here.
        if (!_infoDepartments.equals(_existingDepartments)) {
          // The failure text names the table and the class it maps to, then prints the expected
          // definition and the one found, which is what shows up when a migration leaves a table
          // in the wrong shape.
          return RoomOpenDelegate.ValidationResult(false, """
              |departments(com.garbelio.database.data.DepartmentData).
              | Expected:
              |""".trimMargin() + _infoDepartments + """
              |
              | Found:
              |""".trimMargin() + _existingDepartments)
        }
        val _columnsSections: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSections.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSections.put("sectionName", TableInfo.Column("sectionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSections.put("department", TableInfo.Column("department", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSections: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // ForeignKey arguments are the parent table, the on-delete rule, the on-update rule, the
        // child columns and the parent columns; this must agree with the CASCADE and NO ACTION
        // rules in the sections CREATE statement.
        _foreignKeysSections.add(TableInfo.ForeignKey("departments", "CASCADE", "NO ACTION", listOf("department"), listOf("dimension")))
        val _indicesSections: MutableSet<TableInfo.Index> = mutableSetOf()
        // Both section indices are non-unique, so many sections may share a name or a department.
        _indicesSections.add(TableInfo.Index("index_sections_sectionName", false, listOf("sectionName"), listOf("ASC")))
        _indicesSections.add(TableInfo.Index("index_sections_department", false, listOf("department"), listOf("ASC")))
        val _infoSections: TableInfo = TableInfo("sections", _columnsSections, _foreignKeysSections, _indicesSections)
        val _existingSections: TableInfo = TableInfo.read(connection, "sections")
        if (!_infoSections.equals(_existingSections)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |sections(com.garbelio.database.data.SectionData).
              | Expected:
              |""".trimMargin() + _infoSections + """
              |
              | Found:
              |""".trimMargin() + _existingSections)
        }
        val _columnsCategories: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // notNull is false here because the categories CREATE statement leaves id without NOT
        // NULL; recently_viewed.id is checked as true because its CREATE statement adds NOT NULL.
        _columnsCategories.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("dimension", TableInfo.Column("dimension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("showCount", TableInfo.Column("showCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategories.put("section", TableInfo.Column("section", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCategories: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Ties each category to a section id with a cascade on delete, matching the categories
        // CREATE statement.
        _foreignKeysCategories.add(TableInfo.ForeignKey("sections", "CASCADE", "NO ACTION", listOf("section"), listOf("id")))
        val _indicesCategories: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCategories.add(TableInfo.Index("index_categories_section", false, listOf("section"), listOf("ASC")))
        val _infoCategories: TableInfo = TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories)
        val _existingCategories: TableInfo = TableInfo.read(connection, "categories")
        if (!_infoCategories.equals(_existingCategories)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |categories(com.garbelio.database.data.CategoryData).
              | Expected:
              |""".trimMargin() + _infoCategories + """
              |
              | Found:
              |""".trimMargin() + _existingCategories)
        }
        val _columnsBannerGroup: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // gId is the whole primary key, so its key position is 1.
        _columnsBannerGroup.put("gId", TableInfo.Column("gId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBannerGroup.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBannerGroup: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBannerGroup: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBannerGroup.add(TableInfo.Index("index_banner_group_gId", true, listOf("gId"), listOf("ASC")))
        val _infoBannerGroup: TableInfo = TableInfo("banner_group", _columnsBannerGroup, _foreignKeysBannerGroup, _indicesBannerGroup)
        val _existingBannerGroup: TableInfo = TableInfo.read(connection, "banner_group")
        if (!_infoBannerGroup.equals(_existingBannerGroup)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |banner_group(com.garbelio.database.data.BannerGroupData).
              | Expected:
              |""".trimMargin() + _infoBannerGroup + """
              |
              | Found:
              |""".trimMargin() + _existingBannerGroup)
        }
        val _columnsBannerContent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Only bId is in the key; the seven other banner columns are all required text columns
        // with position 0.
        _columnsBannerContent.put("bId", TableInfo.Column("bId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBannerContent.put("tracking", TableInfo.Column("tracking", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBannerContent.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBannerContent.put("videoUrl", TableInfo.Column("videoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBannerContent.put("linkUrl", TableInfo.Column("linkUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBannerContent.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBannerContent.put("subtitle", TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBannerContent.put("copy", TableInfo.Column("copy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBannerContent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBannerContent: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBannerContent.add(TableInfo.Index("index_banner_content_bId", true, listOf("bId"), listOf("ASC")))
        val _infoBannerContent: TableInfo = TableInfo("banner_content", _columnsBannerContent, _foreignKeysBannerContent, _indicesBannerContent)
        val _existingBannerContent: TableInfo = TableInfo.read(connection, "banner_content")
        if (!_infoBannerContent.equals(_existingBannerContent)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |banner_content(com.garbelio.database.data.BannerContentData).
              | Expected:
              |""".trimMargin() + _infoBannerContent + """
              |
              | Found:
              |""".trimMargin() + _existingBannerContent)
        }
        val _columnsBannerGroupRef: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBannerGroupRef.put("gId", TableInfo.Column("gId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // Key positions 1 and 2 record the order of the composite key; a file whose key was
        // declared as (bId, gId) would fail this comparison even though the same columns are
        // involved.
        _columnsBannerGroupRef.put("bId", TableInfo.Column("bId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBannerGroupRef.put("orderIndex", TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys are expected, so a file that had gained one on this table would also
        // fail.
        val _foreignKeysBannerGroupRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBannerGroupRef: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBannerGroupRef.add(TableInfo.Index("index_banner_group_ref_bId", false, listOf("bId"), listOf("ASC")))
        val _infoBannerGroupRef: TableInfo = TableInfo("banner_group_ref", _columnsBannerGroupRef, _foreignKeysBannerGroupRef, _indicesBannerGroupRef)
        val _existingBannerGroupRef: TableInfo = TableInfo.read(connection, "banner_group_ref")
        if (!_infoBannerGroupRef.equals(_existingBannerGroupRef)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |banner_group_ref(com.garbelio.database.dao.BannerGroupCrossRef).
              | Expected:
              |""".trimMargin() + _infoBannerGroupRef + """
              |
              | Found:
              |""".trimMargin() + _existingBannerGroupRef)
        }
        val _columnsProductGroup: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProductGroup.put("gId", TableInfo.Column("gId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductGroup.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProductGroup: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProductGroup: MutableSet<TableInfo.Index> = mutableSetOf()
        // Unique index on the key column, the same pattern as banner_group.
        _indicesProductGroup.add(TableInfo.Index("index_product_group_gId", true, listOf("gId"), listOf("ASC")))
        val _infoProductGroup: TableInfo = TableInfo("product_group", _columnsProductGroup, _foreignKeysProductGroup, _indicesProductGroup)
        val _existingProductGroup: TableInfo = TableInfo.read(connection, "product_group")
        if (!_infoProductGroup.equals(_existingProductGroup)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |product_group(com.garbelio.database.data.ProductsGroupData).
              | Expected:
              |""".trimMargin() + _infoProductGroup + """
              |
              | Found:
              |""".trimMargin() + _existingProductGroup)
        }
        val _columnsProductSummary: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProductSummary.put("pId", TableInfo.Column("pId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductSummary.put("clickUrl", TableInfo.Column("clickUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductSummary.put("brand", TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductSummary.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The expected definition allows null only for price, matching the CREATE statement for
        // product_summary.
        _columnsProductSummary.put("price", TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductSummary.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductSummary.put("linkUrl", TableInfo.Column("linkUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProductSummary: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProductSummary: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesProductSummary.add(TableInfo.Index("index_product_summary_pId", true, listOf("pId"), listOf("ASC")))
        val _infoProductSummary: TableInfo = TableInfo("product_summary", _columnsProductSummary, _foreignKeysProductSummary, _indicesProductSummary)
        val _existingProductSummary: TableInfo = TableInfo.read(connection, "product_summary")
        if (!_infoProductSummary.equals(_existingProductSummary)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |product_summary(com.garbelio.database.data.ProductSummaryData).
              | Expected:
              |""".trimMargin() + _infoProductSummary + """
              |
              | Found:
              |""".trimMargin() + _existingProductSummary)
        }
        val _columnsProductGroupRef: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProductGroupRef.put("gId", TableInfo.Column("gId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // pId sits second in the composite key, after gId.
        _columnsProductGroupRef.put("pId", TableInfo.Column("pId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductGroupRef.put("orderIndex", TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProductGroupRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProductGroupRef: MutableSet<TableInfo.Index> = mutableSetOf()
        // Non-unique, since one product may belong to several groups.
        _indicesProductGroupRef.add(TableInfo.Index("index_product_group_ref_pId", false, listOf("pId"), listOf("ASC")))
        val _infoProductGroupRef: TableInfo = TableInfo("product_group_ref", _columnsProductGroupRef, _foreignKeysProductGroupRef, _indicesProductGroupRef)
        val _existingProductGroupRef: TableInfo = TableInfo.read(connection, "product_group_ref")
        if (!_infoProductGroupRef.equals(_existingProductGroupRef)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |product_group_ref(com.garbelio.database.dao.ProductGroupCrossRef).
              | Expected:
              |""".trimMargin() + _infoProductGroupRef + """
              |
              | Found:
              |""".trimMargin() + _existingProductGroupRef)
        }
        val _columnsRecentlyViewed: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Expected NOT NULL for id, matching the recently_viewed CREATE statement.
        _columnsRecentlyViewed.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyViewed.put("user", TableInfo.Column("user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyViewed.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyViewed.put("productId", TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecentlyViewed: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Both rules are NO ACTION, so the on-disk key must have no cascade on either delete or
        // update.
        _foreignKeysRecentlyViewed.add(TableInfo.ForeignKey("product_summary", "NO ACTION", "NO ACTION", listOf("productId"), listOf("pId")))
        val _indicesRecentlyViewed: MutableSet<TableInfo.Index> = mutableSetOf()
        // Expected to be unique; an on-disk copy of this index without the unique flag counts as a
        // mismatch.
        _indicesRecentlyViewed.add(TableInfo.Index("index_recently_viewed_productId", true, listOf("productId"), listOf("ASC")))
        val _infoRecentlyViewed: TableInfo = TableInfo("recently_viewed", _columnsRecentlyViewed, _foreignKeysRecentlyViewed, _indicesRecentlyViewed)
        val _existingRecentlyViewed: TableInfo = TableInfo.read(connection, "recently_viewed")
        if (!_infoRecentlyViewed.equals(_existingRecentlyViewed)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |recently_viewed(com.garbelio.database.data.RecentlyViewedData).
              | Expected:
              |""".trimMargin() + _infoRecentlyViewed + """
              |
              | Found:
              |""".trimMargin() + _existingRecentlyViewed)
        }
        val _columnsContinueBrowsing: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Nullable id, like categories, because its CREATE statement has no NOT NULL on id.
        _columnsContinueBrowsing.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContinueBrowsing.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContinueBrowsing.put("deptName", TableInfo.Column("deptName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContinueBrowsing.put("dimension", TableInfo.Column("dimension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContinueBrowsing.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContinueBrowsing.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysContinueBrowsing: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Both sets stay empty, so the file must have no foreign keys and no extra indices on this
        // table for it to pass.
        val _indicesContinueBrowsing: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoContinueBrowsing: TableInfo = TableInfo("continue_browsing", _columnsContinueBrowsing, _foreignKeysContinueBrowsing, _indicesContinueBrowsing)
        val _existingContinueBrowsing: TableInfo = TableInfo.read(connection, "continue_browsing")
        if (!_infoContinueBrowsing.equals(_existingContinueBrowsing)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |continue_browsing(com.garbelio.database.data.ContinueBrowsingData).
              | Expected:
              |""".trimMargin() + _infoContinueBrowsing + """
              |
              | Found:
              |""".trimMargin() + _existingContinueBrowsing)
        }
        val _columnsSflWishlist: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSflWishlist.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSflWishlist.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // synced_at is the one nullable column among the wishlist fields.
        _columnsSflWishlist.put("synced_at", TableInfo.Column("synced_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSflWishlist.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSflWishlist: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSflWishlist: MutableSet<TableInfo.Index> = mutableSetOf()
        // Unique index on the wishlist key, matching the CREATE statement.
        _indicesSflWishlist.add(TableInfo.Index("index_sfl_wishlist_id", true, listOf("id"), listOf("ASC")))
        val _infoSflWishlist: TableInfo = TableInfo("sfl_wishlist", _columnsSflWishlist, _foreignKeysSflWishlist, _indicesSflWishlist)
        val _existingSflWishlist: TableInfo = TableInfo.read(connection, "sfl_wishlist")
        if (!_infoSflWishlist.equals(_existingSflWishlist)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |sfl_wishlist(com.garbelio.database.data.SflWishlistData).
              | Expected:
              |""".trimMargin() + _infoSflWishlist + """
              |
              | Found:
              |""".trimMargin() + _existingSflWishlist)
        }
        val _columnsSflProduct: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSflProduct.put("pId", TableInfo.Column("pId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // wishlist_id is the second key column, after pId.
        _columnsSflProduct.put("wishlist_id", TableInfo.Column("wishlist_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSflProduct.put("productId", TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSflProduct.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSflProduct.put("brand", TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSflProduct.put("quantity", TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSflProduct.put("images", TableInfo.Column("images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSflProduct.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSflProduct.put("synced", TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSflProduct.put("added_at", TableInfo.Column("added_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSflProduct: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Cascade on delete from sfl_wishlist, no action on update, matching the sfl_product
        // CREATE statement.
        _foreignKeysSflProduct.add(TableInfo.ForeignKey("sfl_wishlist", "CASCADE", "NO ACTION", listOf("wishlist_id"), listOf("id")))
        val _indicesSflProduct: MutableSet<TableInfo.Index> = mutableSetOf()
        // Both indices are non-unique; uniqueness of a (pId, wishlist_id) pair comes from the
        // primary key alone.
        _indicesSflProduct.add(TableInfo.Index("index_sfl_product_pId", false, listOf("pId"), listOf("ASC")))
        _indicesSflProduct.add(TableInfo.Index("index_sfl_product_wishlist_id", false, listOf("wishlist_id"), listOf("ASC")))
        val _infoSflProduct: TableInfo = TableInfo("sfl_product", _columnsSflProduct, _foreignKeysSflProduct, _indicesSflProduct)
        val _existingSflProduct: TableInfo = TableInfo.read(connection, "sfl_product")
        if (!_infoSflProduct.equals(_existingSflProduct)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |sfl_product(com.garbelio.database.data.SflProductData).
              | Expected:
              |""".trimMargin() + _infoSflProduct + """
              |
              | Found:
              |""".trimMargin() + _existingSflProduct)
        }
        // Reached only after every table above compared equal; no message is needed on success.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Deletes every row from the listed tables while keeping the tables themselves. The true
   * argument tells Room the schema has foreign keys so it can deal with the key checks while rows
   * are deleted in this order.
   */
  public override fun clearAllTables() {
    super.performClear(true, "departments", "sections", "categories", "banner_group", "banner_content", "banner_group_ref", "product_group", "product_summary", "product_group_ref", "recently_viewed", "continue_browsing", "sfl_wishlist", "sfl_product")
  }

  /**
   * Nothing is produced from the specs passed in; the list is empty, so any schema change between
   * versions has to come from migrations given some other way.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // A fresh empty list is returned on each call.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Writes to the listed tables are what observers of this database are told about; a table
   * missing from this list would not notify anyone when it changes.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Left empty because none of the tables are full-text-search tables with shadow copies.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // Left empty because the schema declares no views.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "departments", "sections", "categories", "banner_group", "banner_content", "banner_group_ref", "product_group", "product_summary", "product_group_ref", "recently_viewed", "continue_browsing", "sfl_wishlist", "sfl_product")
  }

  /**
   * Each read returns the single lazily created instance from the field above.
   */
  public override val bannersDao: IBannersLocalDataSource get() = _iBannersLocalDataSource.value

  /**
   * Backed by the lazy field built from IContinueBrowsingLocalDataSource_Impl.
   */
  public override val continueBrowsingDao: IContinueBrowsingLocalDataSource get() =
      _iContinueBrowsingLocalDataSource.value

  /**
   * Same lazy instance on every read; the first read builds it.
   */
  public override val departmentsDao: IDepartmentsLocalDataSource get() = _iDepartmentsLocalDataSource.value

  /**
   * Returns the shared product group implementation.
   */
  public override val productGroupDao: IProductGroupLocalDataSource get() =
      _iProductGroupLocalDataSource.value

  /**
   * Returns the shared recently viewed implementation.
   */
  public override val recentlyViewedDao: IRecentlyViewedLocalDataSource get() =
      _iRecentlyViewedLocalDataSource.value

  /**
   * No auto-migration specs are needed, so the set is empty on every call.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so Room can match
   * them against converters supplied when the database is built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each entry comes from the implementation's own getRequiredConverters, so adding a converter
    // to a DAO only needs a change in that implementation, not in this map.
    _typeConvertersMap.put(IDepartmentsLocalDataSource::class,
        IDepartmentsLocalDataSource_Impl.getRequiredConverters())
    _typeConvertersMap.put(IBannersLocalDataSource::class,
        IBannersLocalDataSource_Impl.getRequiredConverters())
    _typeConvertersMap.put(IProductGroupLocalDataSource::class,
        IProductGroupLocalDataSource_Impl.getRequiredConverters())
    _typeConvertersMap.put(IRecentlyViewedLocalDataSource::class,
        IRecentlyViewedLocalDataSource_Impl.getRequiredConverters())
    _typeConvertersMap.put(IContinueBrowsingLocalDataSource::class,
        IContinueBrowsingLocalDataSource_Impl.getRequiredConverters())
    // Six entries in all, one per DAO interface this class imports.
    _typeConvertersMap.put(ISaveForLaterLocalDataSource::class,
        ISaveForLaterLocalDataSource_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Property name differs from its interface name but returns the save-for-later implementation
   * from the last lazy field.
   */
  public override val sflProductDao: ISaveForLaterLocalDataSource get() =
      _iSaveForLaterLocalDataSource.value
}
