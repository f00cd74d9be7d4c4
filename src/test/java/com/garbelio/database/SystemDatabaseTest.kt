/*
 * Exercises the Room DAOs of SystemDatabase on an in-memory database with no app start. The tests
 * check sort order, relations between tables, lookups, sync markers and clearing. JUnit makes a
 * new instance for each test, so each test builds a fresh empty database in the field initializer
 * and closes it in the @After method. DAO results that come as flows are read once with first()
 * inside runBlocking.
 */
package com.garbelio.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.garbelio.database.data.BannerContentData
import com.garbelio.database.data.BannerGroupData
import com.garbelio.database.data.CategoryData
import com.garbelio.database.data.ContBrowsingCategoryData
import com.garbelio.database.data.ContinueBrowsingData
import com.garbelio.database.data.DepartmentData
import com.garbelio.database.data.PriceData
import com.garbelio.database.data.ProductSummaryData
import com.garbelio.database.data.ProductsGroupData
import com.garbelio.database.data.SectionData
import com.garbelio.database.data.SflProductData
import com.garbelio.database.data.SflWishlistData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the database on its own (in memory): none of TVGApp's start is needed
class SystemDatabaseTest {

    /**
     * allowMainThreadQueries lets the DAO calls run on the test's own thread without Room's
     * main-thread check.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SystemDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun departmentsComeWithTheirSectionsAndCategories() = runBlocking {
        val dao = db.departmentsDao
        // Men has displayOrder 1 and women keeps the default. The expected order, women then men,
        // shows the default sorts before 1.
        dao.addDepartments(listOf(DepartmentData("men", "Men", "/men", displayOrder = 1), DepartmentData("women", "Women", "/women")))
        // Each section names its department by dimension, and each category names its section by
        // the section's number (0 or 1).
        dao.addSections(listOf(SectionData(0, "Clothing", "women"), SectionData(1, "Shoes", "men")))
        dao.addCategories(listOf(CategoryData(dimension = "dresses", name = "Dresses", section = 0), CategoryData(dimension = "boots", name = "Boots", section = 1)))

        val all = dao.getDepartments().first()
        assertEquals(listOf("women", "men"), all.map { it.department.dimension })
        // all[0] is women, so its only section (Clothing) holds only Dresses.
        assertEquals("Dresses", all[0].sections.single().categories.single().name)
        assertEquals("Boots", dao.getDepartment("men").first()!!.sections.single().categories.single().name)
        // An unknown dimension makes the flow emit null instead of throwing.
        assertNull(dao.getDepartment("kids").first())
        // deep links look a department up by its name or its url
        assertEquals("men", dao.searchDepartment("/men")?.dimension)
        // searchDepartment matches either the url ("/men") or the display name ("Women").
        assertEquals("women", dao.searchDepartment("Women")?.dimension)

        // clearAll empties the departments, leaving getDepartments with an empty list.
        dao.clearAll()
        assertTrue(dao.getDepartments().first().isEmpty())
    }

    @Test
    fun continueBrowsingKeepsTheNewestFirstUntilSignOut() = runBlocking {
        val dao = db.continueBrowsingDao
        // createdAt is 1 here and 2 below. The list comes back newest first, so boots precedes
        // dresses.
        dao.insert(ContinueBrowsingData(createdAt = 1, deptName = "Women", category = ContBrowsingCategoryData("dresses", "Dresses", "/women/dresses")))
        dao.insert(ContinueBrowsingData(createdAt = 2, deptName = "Men", category = ContBrowsingCategoryData("boots", "Boots", "/men/boots")))
        assertEquals(listOf("/men/boots", "/women/dresses"), dao.getContinueBrowsingList().first().map { it.category.url })

        // Items are deleted by their category url, not by a row id.
        dao.deleteSpecificItem("/men/boots")
        assertEquals(listOf("Women"), dao.getContinueBrowsingList().first().map { it.deptName })
        // deleteAll leaves the list empty, which is the state the test name ties to sign-out.
        dao.deleteAll()
        assertTrue(dao.getContinueBrowsingList().first().isEmpty())
    }

    @Test
    fun saveForLaterTracksWhatIsStillToSync() = runBlocking {
        val dao = db.sflProductDao
        // The check is false before any wishlist row is added.
        assertFalse(dao.doesWishlistExist())
        dao.addWishlist(SflWishlistData("default", "Save For Later"))
        assertTrue(dao.doesWishlistExist())
        // Product 1 keeps synced at its default and a two-image list. Product 2 is stored as
        // synced.
        dao.addSflProduct(SflProductData("1", productId = "sku1", images = listOf("a.jpg", "b.jpg"), addedAt = 1))
        dao.addSflProduct(SflProductData("2", productId = "sku2", synced = true, addedAt = 2))

        // getAddedProducts returns only unsynced rows, so product 1 appears and product 2 does
        // not.
        assertEquals(listOf("1"), dao.getAddedProducts().map { it.pId })
        assertEquals(listOf("a.jpg", "b.jpg"), dao.getProduct("1")!!.images)
        assertTrue(dao.isProductSynced("2"))
        assertFalse(dao.isProductSynced("1"))

        // Marking product 2 removed puts it on the deleted list and drops it from the saved ids,
        // while its row remains until deleteSflProduct runs.
        dao.markProductAsRemoved("2")
        assertEquals(listOf("2"), dao.getDeletedProducts().map { it.pId })
        assertEquals(listOf("1"), dao.getAllSavedIds().first())

        // a product saved again replaces its row
        dao.addSflProduct(dao.getProduct("1")!!.apply { synced = true })
        // Re-adding product 1 with synced true replaces the row instead of duplicating it, so
        // nothing is left to sync.
        assertTrue(dao.getAddedProducts().isEmpty())
        // Unlike markProductAsRemoved, this deletes the row, so getProduct returns null.
        dao.deleteSflProduct("2")
        assertNull(dao.getProduct("2"))
    }

    @Test
    fun homeBannerAndProductGroupsKeepTheirOrder() = runBlocking {
        val banners = db.bannersDao
        val content = listOf(BannerContentData("b2", title = "Second"), BannerContentData("b1", title = "First"))
        banners.addGroups(listOf(BannerGroupData("hero", "Hero")))
        banners.addBanners(content)
        banners.addBannersToGroup(content, "hero")
        // The group's banners are compared as a set, because their order comes from the
        // cross-reference rows checked next.
        assertEquals(setOf("b1", "b2"), banners.getAllGroupsWithBanners().first().single().banners.map { it.bId }.toSet())
        // Each cross-reference keeps its position in the list given to addBannersToGroup: b2 at 0,
        // b1 at 1.
        assertEquals(listOf("b2" to 0, "b1" to 1), banners.getCrossRef("hero").map { it.bId to it.orderIndex })
        banners.clearAll()
        assertTrue(banners.getAllGroupsWithBanners().first().isEmpty())

        val products = db.productGroupDao
        // p2 has a nested price (was 20, now 10) that is read back below. p1 has no price.
        val items = listOf(ProductSummaryData("p2", price = PriceData(wasPrice = 20f, price = 10f)), ProductSummaryData("p1"))
        products.addProducts(items)
        products.addGroups(listOf(ProductsGroupData("top", "Top picks")))
        products.addProductsToGroup(items, "top")
        val group = products.getAllGroupsWithProducts().first().single()
        assertEquals("Top picks", group.group.name)
        assertEquals(setOf("p1", "p2"), group.products.map { it.pId }.toSet())
        // The cross-reference order follows the list order, p2 then p1, just as with banners.
        assertEquals(listOf("p2", "p1"), products.getCrossRef("top").map { it.pId })
        assertEquals(20f, products.getProduct("p2")!!.price!!.wasPrice)
        products.clearAll()
        assertTrue(products.getAllGroupsWithProducts().first().isEmpty())
    }
}
