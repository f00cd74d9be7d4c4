/*
 * Drives search from the app's start through FromTheStart's helpers. Each test opens search or
 * runs one, then waits with runUntil on text, tags or the main route instead of fixed delays. The
 * tests cover popular searches and suggestions, legacy suggestions with the
 * constructor_auto_suggest flag off, result count and sort order, a brand filter, and messages on
 * result cards. card checks a card's description through its index tag, read in the unmerged tree.
 */
package com.garbelio.search

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.garbelio.FromTheStart
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs C1-C5 from the app's start: the home toolbar's search bar, typing, suggestions (Constructor and legacy), results, filters, Taggstar. */
@RunWith(RobolectricTestRunner::class)
class SearchStartTest : FromTheStart() {
    @Test
    fun emptyQueryShowsPopularSearchesTypedTextItsSuggestionsAndAPickedOneIsKept() { // C1
        openSearch()
        runUntil { shows("trainers") && shows("coats") } // nothing typed: the popular searches
        compose.onNodeWithTag("toolbar_search_input").performTextInput("dres")
        runUntil { shows("Brand Mango") && shows("satin slip dress") && settled() }

        // Several nodes may show "dresses", so only clickable ones are kept and the first of those
        // is tapped.
        compose.onAllNodes(hasText("dresses") and hasClickAction()).onFirst().performClick()
        runUntil { mainRoute().startsWith("search_results_screen") }
        // The picked suggestion is kept on disk: once the results route opens, some file under
        // filesDir/localFiles must contain it.
        assertTrue(File(app.filesDir, "localFiles").walk().any { it.isFile && it.readText().contains("dresses") })
    }

    @Test
    fun legacySuggestionsComeFromTheTypeAheadServiceWhenConstructorIsOff() { // C2
        flags("constructor_auto_suggest" to false)
        openSearch(ready = "Search for products, brands and more")
        compose.onNodeWithTag("toolbar_search_input").performTextInput("jean")
        runUntil { shows("slim fit jeans") && shows("mom jeans") }
    }

    @Test
    fun resultsListTheMatchesWithTheirCountInThePickedSortOrder() { // C3
        search("dress")
        runUntil { shows("1 - 4 of 4 products") && shows("Satin Slip Dress") }
        // The dropdown is looked up in the unmerged tree, so a tag on a child merged into its
        // parent still matches. The option is then waited for before it is tapped.
        compose.onNodeWithTag("sort_dropdown", useUnmergedTree = true).performClick() // the app config's sort orders
        runUntil { compose.onAllNodesWithText("Price low to high").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Price low to high").performClick()
        runUntil { card(0, "Boys Party Dress Shirt") && card(1, "Floral Midi Dress") } // the cheapest first
    }

    private fun card(index: Int, name: String) =
        compose.onAllNodes(hasTestTag("grid_product_card_description_$index") and hasText(name, substring = true), useUnmergedTree = true)
            .fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aBrandTickedInTheFiltersNarrowsTheResults() { // C4
        search("dress")
        runUntil { compose.onAllNodesWithText("Filter").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Filter").performClick()
        runUntil { shows("Brand") && settled() }
        compose.onNodeWithText("Brand").performClick()
        runUntil { shows("Levi's") && settled() }
        compose.onNodeWithText("Levi's").performClick()
        // filter_show_results is tapped twice. The first tap leaves the brand list for the filter
        // panel, which then shows filter_clear_all. The second tap applies the filters and returns
        // to the results.
        compose.onNodeWithTag("filter_show_results").performClick() // back to the filters
        runUntil { settled() && shows("filter_clear_all") }
        compose.onNodeWithTag("filter_show_results").performClick()
        // One Levi's match remains out of four, and Satin Slip Dress is no longer listed.
        runUntil { mainRoute().startsWith("search_results_screen") && shows("1 - 1 of 1 products") && !shows("Satin Slip Dress") }
    }

    @Test
    fun resultsShowTaggstarMessagesOnTheirCards() { // C5
        search("dress")
        runUntil { shows("38 people viewed this today") }
    }
}
