package com.garbelio.shop

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import com.garbelio.departments.ui.categories.CategoryScreen
import com.garbelio.departments.usecase.GetDepartmentsUseCase
import com.garbelio.departments.viewmodel.CategoryViewModel
import com.garbelio.departments.viewmodel.CategoryViewState
import com.garbelio.departments.viewmodel.DepartmentsViewModel
import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.domain.networking.Resource
import com.garbelio.fuse.model.LoadingState
import com.garbelio.home.HomeShopTestGraph
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs B3 and B4: the Shop tab's departments and a department's category screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShopTest {
    @get:Rule
    val compose = createComposeRule()
    private val app = HomeShopTestGraph()

    @After
    fun stop() = app.stop()

    @Test
    fun shopTabListsTheDepartmentsWithTheSearchBar() {
        val viewModel = DepartmentsViewModel(
            GetDepartmentsUseCase(app.departmentRepository), app.errorState, app.toolbar, app.navigation,
            app.analytics, app.constructorSdk,
        )
        compose.setContent { ShopScreen(viewModel, viewModel, ErrorPromptViewModel(app.errorState)) }
        app.await { viewModel.loadingState.value == LoadingState.LOADED }

        compose.onNodeWithText("Home & Garden").assertIsDisplayed()
        assertEquals(listOf("Women", "Home & Garden", "Sale"), viewModel.departments.value.map { it.name })
        assertTrue(app.toolbar.toolbarStateFlow.value.shouldHaveSearchBar)
    }

    @Test
    fun categoryScreenShowsTheSectionsAndRecordsTheOpenedCategory() {
        val viewModel = CategoryViewModel(
            SavedStateHandle(mapOf("departmentName" to "Women", "departmentDimension" to "women")),
            app.departmentRepository, app.toolbar, app.navigation, app.continueBrowsingRepository, app.analytics,
        )
        compose.setContent { CategoryScreen(viewModel) }
        app.await { viewModel.loadingStateFlow.value is CategoryViewState.Success }

        compose.onNodeWithText("Shoes").assertIsDisplayed()
        compose.onNodeWithText("Dresses").performClick()
        app.await { runBlocking { app.continueBrowsingRepository.getContinueBrowsingList().first() }.isNotEmpty() }

        val opened = runBlocking { app.continueBrowsingRepository.getContinueBrowsingList().first() }.single()
        assertEquals("Women" to "Dresses", opened.deptName to opened.category.name)
        assertEquals("Women", app.toolbar.toolbarStateFlow.value.title)
    }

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
