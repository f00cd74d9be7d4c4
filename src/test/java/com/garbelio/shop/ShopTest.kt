package com.garbelio.shop

import com.garbelio.domain.networking.Resource
import com.garbelio.home.HomeShopTestGraph
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The departments' cache rule (NetworkBoundResource): opened again without the backend, they come from Room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShopTest {
    private val app = HomeShopTestGraph()

    @After
    fun stop() = app.stop()

    @Test
    fun departmentsOpenedAgainWithoutTheBackendComeFromRoom() = runBlocking {
        val loaded = app.departmentRepository.getAllDepartments(false).first { it is Resource.Success }
        assertEquals(3, loaded.data!!.size)
        app.backend.stop()

        val again = app.departmentRepository.getAllDepartments(false).first { it !is Resource.Loading }
        assertTrue(again is Resource.Error)
        assertEquals(listOf("Dresses", "Coats & Jackets"), again.data!![0].sections[0].categories.map { it.name })
    }
}
