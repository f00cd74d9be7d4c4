/*
 * Builds the graph pieces that the account and saved-list tests share. It wraps one TestAppGraph,
 * takes Airship off over the same application, and adds an in-memory Room database, a
 * NavigationRepository and a BiometricsFlowHandler. signOutUseCase creates a sign-out use case
 * from these same pieces, so the session, basket and database it clears are the ones the tests
 * inspect. stop must be called after each test, and await drives the main looper until a condition
 * holds.
 */
package com.garbelio.login

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.garbelio.TestAppGraph
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.database.SystemDatabase
import com.garbelio.domain.model.departments.ContinueBrowsingItem
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.repository.departments.IContinueBrowsingRepository
import com.garbelio.domain.repository.navigation.NavigationRepository
import com.garbelio.domain.repository.offer.OffersRepository
import com.garbelio.domain.repository.search.file.SearchListFile
import com.garbelio.domain.repository.search.old.SuggestionsRepository
import com.garbelio.login.usecase.SignOutUseCase
import com.garbelio.services.module.ServicesModule
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import org.robolectric.Shadows.shadowOf

/** The part of the app's graph that the account and saved-list jobs run through: the shared TestAppGraph, with Airship taken off and Room. */
class AccountTestGraph {
    val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Every app-level field below is read from this one instance.
     */
    private val app = TestAppGraph(context)

    init {
        // Properties and init blocks run in declaration order, so Airship takes off after the app
        // graph is built and before the fields below read from it; the options are built with
        // defaults.
        UAirship.takeOff(context as Application, AirshipConfigOptions.Builder().build(), null) // as the app's autopilot does
    }

    val backend = app.backend
    val prefs = app.prefs
    val firebaseConfig = app.firebaseConfig
    val statusModel = app.statusModel
    val localConfiguration = app.localConfiguration
    val moshi = app.moshi
    val retrofit = app.retrofit
    val configurationStatus = app.configurationStatusModel
    val basket = app.basket
    val sessionRepository = app.sessionRepository
    val constructorSdk = app.constructorSdk
    val configRepository = app.configRepository
    val sessionInterceptor = app.sessionInterceptor
    val consent = app.consentManager
    /**
     * A getter, so it returns the analytics service the app holds at the time it is read.
     */
    val analytics get() = app.analyticsService
    /**
     * An in-memory database that the DAOs can use on the test thread; it is closed in stop.
     */
    val db: SystemDatabase = Room.inMemoryDatabaseBuilder(context, SystemDatabase::class.java).allowMainThreadQueries().build()
    val navigation = NavigationRepository()
    /**
     * The handler shares the graph's session repository, status model and navigation, so the tests
     * can see the routes and status it sets.
     */
    val biometricsFlowHandler = BiometricsFlowHandler(sessionRepository, DeviceStatusModel(context), statusModel, navigation)

    /**
     * Each call builds a new use case, but all of them work on the graph's shared session, basket
     * and database.
     */
    fun signOutUseCase() = SignOutUseCase(
        sessionRepository, sessionInterceptor, basket, app.cryptoUtils,
        object : IContinueBrowsingRepository { // ContinueBrowsingRepository is not in the build yet: its table only
            override suspend fun getContinueBrowsingList() = TODO()
            override suspend fun insert(item: ContinueBrowsingItem) = TODO()
            // Signing out clears this graph's continue-browsing table through its DAO.
            override suspend fun deleteAll() = db.continueBrowsingDao.deleteAll()
        },
        OffersRepository(ServicesModule.provideOffersRemoteDataSource(retrofit), app.userData, sessionInterceptor), statusModel,
        SuggestionsRepository(ServicesModule.provideOldSuggestionsRemoteDataSource(retrofit), SearchListFile(context)),
        app.constructorSdk,
    )

    /**
     * The database is closed first, then the app-level pieces are stopped.
     */
    fun stop() {
        db.close()
        app.stop()
    }

    /** Runs the main looper until the condition holds (view models work on viewModelScope). */
    fun await(condition: () -> Boolean) {
        // The 10-second deadline uses wall-clock time; if the condition never holds, check throws
        // IllegalStateException("timed out").
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idle runs only the tasks already due and does not move the looper's clock forward,
            // unlike the idleFor used in the other graphs.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
