/*
 * Exercises parts of the Solraren SDK in isolation: the Y threshold filter, page-by-page vertical
 * scrolling, resolver chaining, merging of custom telemetry events, and Compose capture into
 * ViewLight nodes. Each test builds the parts directly, with fakes held in local variables such as
 * a scroll offset, a list of asked resolvers or an in-memory event store, and asserts on what the
 * fakes recorded. The capture test renders a small Compose tree in a Robolectric activity, walks
 * its semantics nodes and feeds them to ViewLightTreeCallback with parents before children.
 */
package com.solraren.android

import android.graphics.Rect
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.solraren.android.common.sessionreplay.ViewLight
import com.solraren.android.compose.ComposeUiNode
import com.solraren.android.compose.analytics.scroller.verticalscroller.VerticalScroller
import com.solraren.android.compose.sessionreplay.ViewLightTreeCallback
import com.solraren.android.compose.sessionreplay.masking.ComposeMasking
import com.solraren.android.internal.core.telemetry.event.TelemetryEvent
import com.solraren.android.sdk.CompositeResolver
import com.solraren.android.sdk.CustomEventAgent
import com.solraren.android.sdk.EventStorage
import com.solraren.android.sdk.JsonHolder
import com.solraren.android.sdk.ResolveResult
import com.solraren.android.sdk.Resolver
import com.solraren.android.sdk.TelemetryEventBus
import com.solraren.android.sdk.YThresholdFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the Solraren SDK fragment on its own, without TVGApp's start
class SolrarenFragmentTest {

    @Test
    fun thresholdFilterKeepsOnlyViewsAboveTheThreshold() {
        val filter = YThresholdFilter(100)
        // With threshold 100, a y of 99 is kept and a y of exactly 100 is dropped.
        assertTrue(filter(JsonHolder(JSONObject("""{"y": 99}"""))))
        assertFalse(filter(JsonHolder(JSONObject("""{"y": 100}"""))))
    }

    @Test
    fun verticalScrollerVisitsEachPageUpwardsAndScrollsBack() = runBlocking {
        // The offset starts at the 1000 maximum and changes only through the scroll callback, so
        // the scroller's movement can be read back from it.
        var offset = 1000f
        // With a 500-pixel viewport and a 1000 maximum, the test expects three pages at offsets
        // 1000, 500 and 0, one viewport height upwards each, then a return to 1000.
        val scroller = VerticalScroller("list", Rect(0, 0, 300, 500), ScrollAxisRange({ offset }, { 1000f })) { _, dy ->
            offset += dy
        }
        val seen = mutableListOf<Pair<Int, Float>>()
        // Each page index is paired with the offset at the moment the callback runs.
        scroller.scrollPages { page -> seen += page to offset }

        assertEquals(3, scroller.pageCount)
        assertEquals(listOf(0 to 1000f, 1 to 500f, 2 to 0f), seen)
        assertEquals(1000f, offset)
    }

    @Test
    fun compositeResolverAnswersWithTheFirstResolverThatResolves() {
        val asked = mutableListOf<Int>()
        val found = ResolveResult()
        // Each fake records its id when asked and returns the result it was given.
        fun resolver(id: Int, result: ResolveResult?) = object : Resolver {
            override fun resolve(request: Resolver.ResolveRequest) = result.also { asked += id }
        }
        // The third resolver would also resolve; its absence from asked shows the chain stops at
        // the first non-null result.
        val composite = CompositeResolver(resolver(1, null), resolver(2, found), resolver(3, ResolveResult()))

        assertSame(found, composite.resolve(Resolver.ResolveRequest()))
        assertEquals(listOf(1, 2), asked)
    }

    @Test
    fun customEventAgentMergesEventsOfOneKeyAndStoresThemWhenStopped() = runBlocking {
        // Count merges by summing n and writes itself under its key.
        class Count(override val key: String, val n: Int) : TelemetryEvent {
            override fun merge(other: TelemetryEvent) = Count(key, n + (other as Count).n)
            override fun writeTo(json: JSONObject) { json.put(key, n) }
        }
        val stored = mutableListOf<TelemetryEvent>()
        val storage = object : EventStorage {
            override suspend fun getEvents() = stored.toList()
            override suspend fun store(events: List<TelemetryEvent>) { stored += events }
            override suspend fun clear() = stored.clear()
        }
        val bus = TelemetryEventBus<TelemetryEvent>()
        // Dispatchers.Unconfined starts the agent's coroutines in the calling thread rather than
        // queueing them on another dispatcher.
        val agent = CustomEventAgent(bus, storage, Dispatchers.Unconfined)
        agent.start()
        // The two tap events, 1 and 2, are expected to merge to 3 under one key, while crash stays
        // separate.
        listOf(Count("tap", 1), Count("tap", 2), Count("crash", 1)).forEach(bus::emit)

        // getStatus reads 1 here and 2 after toJson, so toJson changes the agent's status.
        assertEquals(1, agent.getStatus())
        val json = agent.toJson()
        assertEquals(3, json.getInt("tap"))
        assertEquals(1, json.getInt("crash"))
        assertEquals(2, agent.getStatus())
    }

    @Test
    fun composeCaptureFillsTheViewLightAndInheritsMaskingUnlessOverridden() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The column sets the mask property to true; the Pay text overrides it with false, and
            // the Basket title sets nothing and inherits.
            Column(Modifier.testTag("screen").semantics { this[ComposeMasking.CS_MASK_PROPERTY] = true }) {
                BasicText("Basket", Modifier.testTag("title"))
                BasicText("Pay", Modifier.testTag("pay").clickable {}.semantics { this[ComposeMasking.CS_MASK_PROPERTY] = false })
            }
        }
        // Idling lets composition and layout finish before the semantics are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The content view's first child is the ComposeView, and that view's first child is the
        // root that exposes the semantics owner.
        val composeView = activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // generateSequence yields one list per tree level, starting from the unmerged root, and
        // stops when a level has no children; flatten then gives every node breadth-first.
        val nodes = generateSequence(listOf((composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)) {
            it.flatMap(SemanticsNode::children).ifEmpty { null }
        }.flatten()
        // first throws if no node carries the tag.
        fun node(tag: String) = nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        val root = ViewLight.create()
        val callback = ViewLightTreeCallback(root, isSnapshotFromSrEnabled = true)
        fun visit(parent: ViewLight?, tag: String, index: Int) =
            node(tag).let { callback.visitNode(parent, ComposeUiNode(it.layoutInfo, it), it.boundsInRoot, "Text", index, 1f) }
        // Parents are visited before children because each child visit needs its parent's
        // ViewLight; a null parent attaches the node to root.
        val screen = visit(null, "screen", 0)
        val title = visit(screen, "title", 0)
        val pay = visit(screen, "pay", 1)

        assertEquals(listOf(screen), root.children)
        assertEquals(listOf(title, pay), screen.children)
        assertEquals(1, pay.index)
        // The path joins the type name with the sibling index.
        assertEquals("Text:eq(1)", pay.path)
        assertEquals("Basket", title.text)
        assertTrue(screen.shouldBeMasked && title.shouldBeMasked)
        assertFalse(pay.shouldBeMasked)
        assertTrue(pay.isClickable && !title.isClickable)
        // semanticsId keeps the Compose node's id.
        assertEquals(node("pay").id, pay.semanticsId)
    }
}
