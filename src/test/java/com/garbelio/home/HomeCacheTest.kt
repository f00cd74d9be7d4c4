/*
 * Checks HomeScreenRepository's cache. The content is loaded once while the backend is running.
 * The backend is then stopped, and the test reads again and expects the same banners and
 * recommendations, which can only come from the in-memory Room database.
 */
package com.garbelio.home

import com.garbelio.domain.networking.Resource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The legacy home's cache rule: within ten minutes of a load the content comes from Room, without the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeCacheTest {
    /**
     * JUnit creates a new test instance for each test, so every test gets its own graph and
     * database.
     */
    private val app = HomeShopTestGraph()

    @After
    fun stop() = app.stop()

    @Test
    fun legacyHomeOpenedAgainWithinTheRateLimitComesFromRoom() = runBlocking {
        // The first Success means the backend's response has been loaded and stored in Room.
        app.homeScreenRepository.getContent().first { it is Resource.Success }
        // With the backend stopped, a second successful load can only come from the cache.
        app.backend.stop()

        val again = app.homeScreenRepository.getContent().first { it !is Resource.Loading }
        // The titles are sorted, so the check does not depend on the order in which the rows come
        // back.
        assertEquals(listOf("New in Home", "Winter sale"), again.data!!.bannerGroups.single().banners.map { it.title }.sorted())
        assertEquals(listOf("P100", "P200"), again.data!!.recommendations.single().products.map { it.id })
    }
}
