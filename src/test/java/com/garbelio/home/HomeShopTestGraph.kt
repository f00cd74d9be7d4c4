/*
 * Builds the graph pieces that the home and shop tests share. It wraps one TestAppGraph and adds
 * an in-memory Room database with the home and department repositories on top of it. Because both
 * repositories use this graph's database, what one load stores is visible to the next load through
 * the same graph. stop must be called after each test, and await lets a test drive the main looper
 * until view-model work has run.
 */
package com.garbelio.home

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.garbelio.TestAppGraph
import com.garbelio.database.SystemDatabase
import com.garbelio.domain.constructor.ConstructorSdk
import com.garbelio.domain.error.ErrorStateCoordinator
import com.garbelio.domain.repository.departments.DepartmentRepository
import com.garbelio.domain.repository.homescreen.HomeScreenRepository
import com.garbelio.domain.repository.navigation.NavigationRepository
import com.garbelio.domain.repository.toolbar.ToolbarRepository
import com.garbelio.platform.utils.network.NetworkUtils
import com.garbelio.services.module.ServicesModule
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The part of the app's graph that the home and shop jobs run through: the shared TestAppGraph and the home/shop repositories on Room. */
class HomeShopTestGraph {
    /**
     * All of the app-level pieces below are read from this one instance, so they share its
     * backend, Retrofit and session.
     */
    val app = TestAppGraph(ApplicationProvider.getApplicationContext())
    val context = app.context
    val retrofit = app.retrofit
    /**
     * Built here with its own NetworkUtils rather than taken from the app.
     */
    val errorState = ErrorStateCoordinator(NetworkUtils(context))
    /**
     * allowMainThreadQueries lets the tests call the DAOs from the test thread; the database lives
     * only in memory and is closed in stop.
     */
    val db: SystemDatabase = Room.inMemoryDatabaseBuilder(context, SystemDatabase::class.java).allowMainThreadQueries().build()
    val navigation = NavigationRepository()
    val toolbar = ToolbarRepository()
    /**
     * These are getters, so each read returns what the app holds at that moment, not a value
     * captured when the graph was built.
     */
    val analytics get() = app.analyticsService
    val backend get() = app.backend
    val moshi = app.moshi
    val localConfiguration = app.localConfiguration
    val sessionRepository = app.sessionRepository
    val sessionInterceptor = app.sessionInterceptor
    val consent = app.consentManager
    val constructorSdk = ConstructorSdk(context)
    /**
     * The repository's DAOs belong to this graph's database, which is what the cache test reads
     * from once the backend is stopped.
     */
    val homeScreenRepository = HomeScreenRepository(
        ServicesModule.provideHomeScreenRemoteDataSource(retrofit), db.bannersDao, db.productGroupDao, NetworkUtils(context),
    )
    val departmentRepository = DepartmentRepository(
        ServicesModule.provideDepartmentsService(retrofit), db.departmentsDao, NetworkUtils(context),
    )

    /**
     * The database is closed first, then the app-level pieces are stopped.
     */
    fun stop() {
        db.close()
        app.stop()
    }

    /** Runs the main looper, moving its clock on, until the condition holds (view models work on viewModelScope). */
    fun await(condition: () -> Boolean) {
        // The deadline uses wall-clock time, so a condition that never holds fails after 20
        // seconds with IllegalStateException("timed out").
        val end = System.currentTimeMillis() + 20_000
        // The condition is checked before any idling, so a condition that already holds returns at
        // once.
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each pass moves the looper's clock forward by 100 ms and runs whatever falls due;
            // for example, a task posted with a 250 ms delay runs on the third pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The short sleep gives other threads, such as network calls, time to post their
            // results.
            Thread.sleep(5)
        }
    }
}
