/*
 * Registers Hilt bindings in the singleton component that expose one shared Room database and its
 * six DAO interfaces. Each DAO provider receives the SystemDatabase that provideSystemDatabase
 * yields and returns the matching DAO property, so all DAOs come from the same database object.
 * Callers inject the interface types and never touch the database directly.
 */
package com.garbelio.database

import android.content.Context

import com.garbelio.data.qualifier.AppContext
import com.garbelio.database.dao.IBannersLocalDataSource
import com.garbelio.database.dao.IContinueBrowsingLocalDataSource
import com.garbelio.database.dao.IDepartmentsLocalDataSource
import com.garbelio.database.dao.IProductGroupLocalDataSource
import com.garbelio.database.dao.IRecentlyViewedLocalDataSource
import com.garbelio.database.dao.ISaveForLaterLocalDataSource

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    @Singleton
    @Provides
    fun provideBannersDao(
        systemDatabase: SystemDatabase
    ): IBannersLocalDataSource = systemDatabase.bannersDao

    @Singleton
    @Provides
    fun provideContinueBrowsingDao(
        systemDatabase: SystemDatabase
    ): IContinueBrowsingLocalDataSource = systemDatabase.continueBrowsingDao

    @Singleton
    @Provides
    fun provideDepartmentsDao(
        systemDatabase: SystemDatabase
    ): IDepartmentsLocalDataSource = systemDatabase.departmentsDao

    @Singleton
    @Provides
    fun provideProductSummaryDao(
        systemDatabase: SystemDatabase
    ): IProductGroupLocalDataSource = systemDatabase.productGroupDao

    @Singleton
    @Provides
    fun provideRecentlyViewedDao(
        systemDatabase: SystemDatabase
    ): IRecentlyViewedLocalDataSource = systemDatabase.recentlyViewedDao

    @Singleton
    @Provides
    fun provideSflProductDao(
        systemDatabase: SystemDatabase
    ): ISaveForLaterLocalDataSource = systemDatabase.sflProductDao

    /**
     * Needs a Context bound under the AppContext qualifier; the database builder still switches to
     * the application context itself.
     */
    @Singleton
    @Provides
    fun provideSystemDatabase(@AppContext context: Context): SystemDatabase {
        // Delegates to the companion's locked singleton, so code outside Hilt that calls
        // getInstance gets this same database object.
        return SystemDatabase.getInstance(context)
    }
}
