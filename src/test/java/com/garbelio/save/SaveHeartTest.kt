package com.garbelio.save

import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performClick
import com.garbelio.FromTheStart
import com.garbelio.database.SystemDatabase
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job D3 from the app's start: the heart on a search result's card saves the product (wish list and Room), a second tap unsaves it. */
@RunWith(RobolectricTestRunner::class)
class SaveHeartTest : FromTheStart() {
    @Test
    fun heartOnASearchResultSavesAndUnsavesOnTheWishListAndInRoom() {
        search("dress")
        runUntil { shows("grid_product_id_0") && settled() } // the native results page

        val dao = SystemDatabase.getInstance(app).sflProductDao
        fun room(query: () -> Any?) = runBlocking(Dispatchers.IO) { query() } // Room refuses the main thread
        val heart = compose.onNode(hasClickAction() and hasContentDescription("Floral Midi Dress, un-saved", substring = true))
        heart.performClick()
        runUntil { session().wishlist.keys == setOf("1001") && room { dao.isProductSynced("1001") } == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the heart takes no second tap within 500 ms
        heart.performClick()
        runUntil { session().wishlist.isEmpty() && room { dao.getProduct("1001")?.deleted ?: true } == true } // gone, or marked removed until the next sync
    }
}
