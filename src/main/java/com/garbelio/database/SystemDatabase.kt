/*
 * Declares the Room database for thirteen entity tables and exposes its DAO interfaces as abstract
 * properties that Room implements. The companion keeps one lazily built instance: getInstance
 * builds it once under a lock, and later calls return the cached object. clearAllData empties
 * every table through that same instance. Entity field types are converted through the two listed
 * converter classes.
 */
package com.garbelio.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.garbelio.database.dao.BannerGroupCrossRef
import com.garbelio.database.dao.IBannersLocalDataSource
import com.garbelio.database.dao.IContinueBrowsingLocalDataSource
import com.garbelio.database.dao.IDepartmentsLocalDataSource
import com.garbelio.database.dao.IProductGroupLocalDataSource
import com.garbelio.database.dao.IRecentlyViewedLocalDataSource
import com.garbelio.database.dao.ISaveForLaterLocalDataSource
import com.garbelio.database.dao.ProductDaoConverters
import com.garbelio.database.dao.ProductGroupCrossRef
import com.garbelio.database.data.BannerContentData
import com.garbelio.database.data.BannerGroupData
import com.garbelio.database.data.CategoryData
import com.garbelio.database.data.ContinueBrowsingData
import com.garbelio.database.data.DepartmentData
import com.garbelio.database.data.ImagesDaoConverters
import com.garbelio.database.data.ProductSummaryData
import com.garbelio.database.data.ProductsGroupData
import com.garbelio.database.data.RecentlyViewedData
import com.garbelio.database.data.SectionData
import com.garbelio.database.data.SflProductData
import com.garbelio.database.data.SflWishlistData

@Database(
    entities = [
        BannerContentData::class,
        BannerGroupData::class,
        BannerGroupCrossRef::class,
        DepartmentData::class,
        SectionData::class,
        CategoryData::class,
        ProductsGroupData::class,
        ProductSummaryData::class,
        ProductGroupCrossRef::class,
        RecentlyViewedData::class,
        ContinueBrowsingData::class,
        SflWishlistData::class,
        SflProductData::class
    ],
    version = 1,
    exportSchema = false
)
@TypeConverters(ProductDaoConverters::class, ImagesDaoConverters::class)
abstract class SystemDatabase : RoomDatabase() {
    abstract val bannersDao: IBannersLocalDataSource
    abstract val continueBrowsingDao: IContinueBrowsingLocalDataSource
    abstract val departmentsDao: IDepartmentsLocalDataSource
    abstract val productGroupDao: IProductGroupLocalDataSource
    abstract val recentlyViewedDao: IRecentlyViewedLocalDataSource
    abstract val sflProductDao: ISaveForLaterLocalDataSource

    companion object {

        /**
         * Volatile so a database built on one thread is visible to threads reading it outside the
         * lock.
         */
        @Volatile
        private var INSTANCE: SystemDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): SystemDatabase {
            var instance = INSTANCE
            if (instance == null) synchronized(this) {
                // Reads INSTANCE again inside the lock: two threads may both have seen null, and
                // the second must reuse the first one's database instead of building another.
                instance = INSTANCE ?: buildDatabase(context)
                INSTANCE = instance
            }
            // Non-null here because either the first read found an instance or the locked block
            // assigned one.
            return instance!!
        }

        /**
         * clearAllTables runs blocking statements, and Room refuses to run it on the main thread.
         */
        fun clearAllData(context: Context) {
            getInstance(context).clearAllTables()
        }

        private fun buildDatabase(context: Context): SystemDatabase {
            // The application context keeps the singleton from holding an activity;
            // fallbackToDestructiveMigration drops and recreates the tables when the version
            // changes without a migration, losing stored rows.
            return Room.databaseBuilder(
                context.applicationContext,
                SystemDatabase::class.java,
                "system.db"
            ).fallbackToDestructiveMigration().build()
        }
    }
}
