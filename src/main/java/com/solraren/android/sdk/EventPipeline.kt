/*
 * Turns queued event builders into finished events and pushes them out, while keeping a session
 * number and a screen number for tagging each event. Builders come from actionEventsRepository and
 * pass through compiledRepository's stages in order: opt-in filter, AppStartPredicate,
 * SessionTimeoutStage, screen numbering, then buildEvent. pushEvent reads the resulting event,
 * sends screen views to Heap, and serializes every known event type to JSON for
 * jsonEventsRepository. The counters and the remembered screen builder are shared across stages
 * and persisted through sessionRestoreHelper and ageraSessionToPreferenceStore. A Heap session
 * change feeds a new builder back into actionEventsRepository, which later rebuilds the last
 * screen view.
 */
package com.solraren.android.sdk

import android.app.Application
import android.content.SharedPreferences
import com.solraren.android.api.model.CustomVar
import com.solraren.android.common.communication.HeapInterface
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import com.solraren.android.common.utils.string.Strings
import com.solraren.android.internal.features.bridge.heap.HeapBridge
import com.solraren.android.internal.features.initialize.SolrarenModule
import com.solraren.android.sdk.Event.EventBuilder
import com.solraren.android.sdk.HeapSessionStartEvent.HeapSessionStartEventBuilder
import com.solraren.android.sdk.ScreenViewEvent.ScreenViewEventBuilder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Owns the session and screen counters for the event stream; heapBridge defaults to the HeapBridge
 * object and is used by pushEvent to forward screen views.
 */
@Suppress("detekt:TooManyFunctions")
internal class EventPipeline @JvmOverloads constructor(
    application: Application,
    private val sessionRestoreHelper: SessionRestoreHelper,
    private val userIdRestoreHelper: UserIdRestoreHelper,
    private val actionEventsRepository: ActionEventsRepository,
    private val configuration: SdkConfiguration,
    private val eventsStatusPrefsHelper: EventsStatusPrefsHelper,
    private val jsonEventsRepository: JsonEventsRepository,
    private val trackingState: TrackingState,
    private val prefsHelper: PrefsHelper,
    private val ageraSessionToPreferenceStore: AgeraSessionToPreferenceStore,
    private val heapBridge: HeapBridge = HeapBridge,
) : EventSource, SharedPreferences.OnSharedPreferenceChangeListener {
    private val logger = Logger("Session")

    // Latest screen view builder, rebuilt into a screen view event on a Heap session start.
    private var currentScreenBuilder: ScreenViewEventBuilder? = null

    /**
     * Restored at construction, reset to 0 by startNewSession, raised by incrementScreenNumber and
     * the type -2 branch of buildEvent, and reloaded by onSharedPreferenceChanged.
     */
    private var screenNumber: Int = sessionRestoreHelper.restoreScreenNumber()

    /**
     * Restored at construction, raised by startNewSession and reloaded by
     * onSharedPreferenceChanged; buildEvent copies it onto every built event.
     */
    private var sessionNumber = sessionRestoreHelper.restoreSessionNumber()

    /**
     * Assigned in init; read for the developer timeout flag and written for FORGET_ME and
     * SCREEN_TIMESTAMP.
     */
    private val preferencesStore: PreferencesStore

    /**
     * Built once in init; pushEvent reads its current value to get the event to send.
     */
    private val compiledRepository: CompiledRepository

    init {
        // The stage lambdas below capture this pipeline and read its fields only when they run, so
        // later changes to the counters are seen by each builder.
        preferencesStore = SolrarenModule.getInstance(application).preferencesStore

        // Pipeline is:
        // - tracking (opt-in) check
        // - initial state check
        // - session timeout stage
        // - new screen mapper
        // - build
        compiledRepository = Repositories.a(Result.a())
            .d(arrayOf(actionEventsRepository))
            .g()
            .b(actionEventsRepository)
            .i()
            .a(createTrackingFilter())
            .i()
            .a(createInitialState())
            .i()
            .h(createSessionTimeoutStage())
            .h(createNewScreenMapper())
            .c(buildEventMapper())
            .e()
        // Registers this pipeline (an EventSource) on the compiled repository; pushEvent is where
        // the repository's current value is consumed.
        compiledRepository.addUpdatable(this)

        // Lets onSharedPreferenceChanged resync the counters when the stored session id key
        // changes.
        prefsHelper.registerChangeListener(this)

        logger.verboseFormatted(
            "Starting with user id: %s session number: %d",
            userIdRestoreHelper.restoreUserId(),
            sessionNumber,
        )

        // Persists the restored session and user id state right away, so the preference store
        // matches the counters before any event is processed.
        ageraSessionToPreferenceStore.save(sessionRestoreHelper, userIdRestoreHelper)
    }

    /**
     * The builder is not inspected; every builder passes or fails together based on
     * trackingState.isOptedIn at the time it is checked.
     */
    private fun createTrackingFilter(): EventPredicate = EventPredicate { builder: EventBuilder<*> ->
        isTrackingEnabled(this, builder)
    }

    private fun createInitialState(): AppStartPredicate = AppStartPredicate()

    /**
     * Last stage: delegates to buildEvent with this pipeline as context, so it runs after
     * incrementScreenNumber has already adjusted screenNumber.
     */
    private fun buildEventMapper() = EventMapper { builder: EventBuilder<*> -> buildEvent(this, builder) }

    /**
     * Returns the same builder it receives; the only effect is the screen counter bump for type-4
     * builders.
     */
    private fun createNewScreenMapper() = EventMapper { builder: EventBuilder<*> ->
        incrementScreenNumber(
            this,
            builder,
        )
    }

    private fun createSessionTimeoutStage(): SessionTimeoutStage = SessionTimeoutStage(this)

    /**
     * Example: session 3 on screen 7 becomes session 4 on screen 0, and the next type-4 builder
     * then gets screen 1.
     */
    fun startNewSession() {
        sessionNumber = ++sessionNumber
        sessionRestoreHelper.saveSessionNumber(sessionNumber)
        // Reset before saving so a later restoreScreenNumber reads 0 for the new session.
        screenNumber = 0
        sessionRestoreHelper.saveScreenNumber(screenNumber)
        // Called after both numbers are saved, so the helpers it receives already hold the new
        // session and screen values.
        ageraSessionToPreferenceStore.save(sessionRestoreHelper, userIdRestoreHelper)
        // Each new session clears the FORGET_ME flag.
        preferencesStore.putBoolean(PreferencesKey.FORGET_ME, false)
        logger.verbose("Starting session number: $sessionNumber")
    }

    /**
     * Ignores every key except the one prefsHelper builds from "sid"; a null key never matches.
     */
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        val sidKey = prefsHelper.buildKey("sid")
        if (sidKey != null && sidKey == key) {
            // Only resync when the session id is no longer stored
            if (Strings.isNullOrEmpty("sid") || !prefsHelper.sharedPreferences.contains(prefsHelper.buildKey("sid"))) {
                // Sync this.sessionNumber and this.screenNumber with sessionRestoreHelper
                sessionNumber = sessionRestoreHelper.restoreSessionNumber()
                screenNumber = sessionRestoreHelper.restoreScreenNumber()
                // Reloading both counters from sessionRestoreHelper makes this instance agree with
                // whatever was written to storage.
                logger.verboseFormatted("Starting session number: %d", sessionNumber)
            }
        }
    }

    /**
     * Intercepts session changes notified by Heap SDK.
     * On such a change, a Heap session start builder is queued into the action events repository,
     * unless the input builder is of type 4 or 1.
     * Falls back to the Solraren session timeout check otherwise.
     */
    fun isHeapSessionChange(inputBuilder: EventBuilder<*>): Boolean {
        val bridge = HeapBridge
        // The Heap path applies only when the bridge is available and enabled and the builder is
        // recordable (not type -2, and not a screen view builder already sent); otherwise the
        // Solraren timeout rule decides.
        return if (bridge.isAvailable() && bridge.isEnabled() && isRecordableScreen(inputBuilder)) {
            val currentId: HeapInterface.HeapMetadata? = bridge.getCurrentMetadata()
            val oldId: HeapInterface.HeapMetadata? = bridge.getLastMetadata()
            // Without last metadata there is nothing to compare, so the timeout check decides.
            if (oldId == null) {
                isSessionTimedOut(inputBuilder)
            } else {
                // A change needs non-null current metadata that is not equal to the last one; a
                // null current value never counts as a change.
                val sessionChanged = currentId != null && currentId != oldId
                if (sessionChanged) {
                    // Types 4 and 1 queue nothing, yet the method still returns true for them when
                    // the session changed.
                    when (inputBuilder.type) {
                        4, 1 -> {
                            // skip
                        }
                        else -> {
                            // The queued builder is marked startsNewSession = false, so when it
                            // later reaches isSessionTimedOut it yields false; buildEvent then
                            // turns it into a ScreenViewEvent from currentScreenBuilder. If
                            // SdkCore.instance is null, nothing is queued but true is still
                            // returned.
                            SdkCore.instance?.let {
                                val factory = it.eventsBuildersFactory
                                val builder = EventsBuildersFactory.createBuilder(factory, -2) as HeapSessionStartEventBuilder
                                builder.startsNewSession = false
                                actionEventsRepository.accept(builder)
                            }
                        }
                    }
                }
                sessionChanged
            }
        } else {
            isSessionTimedOut(inputBuilder)
        }
    }

    /**
     * Compares the builder's timestamp with the previously stored one, then stores the new
     * timestamp for the next call. It returns false when there is no earlier timestamp, when
     * project config or its settings are missing, or when the builder type is not 1, 0 or -2.
     */
    fun isSessionTimedOut(builder: EventBuilder<*>): Boolean {
        var isSessionTimedOut = false
        val preferences = eventsStatusPrefsHelper.preferences
        val dispatcherLastEventTimestamp = if (Strings.isNullOrEmpty("last_event_timestamp")) {
            0L
        } else {
            // Defaults to 0, so the first event ever seen is never treated as a timeout.
            preferences.sharedPreferences.getLong(preferences.buildKey("last_event_timestamp"), 0L)
        }
        // Store current timestamp for next check
        eventsStatusPrefsHelper.preferences.saveLastEventTimestamp(builder.timestamp)
        val config = configuration.rootConfig?.projectConfig
        val timeout = config?.settings
        if (dispatcherLastEventTimestamp != 0L && config != null && timeout != null) {
            val builderType = builder.type
            // only builders of types 1, 0 and -2 are checked for session timeout
            if (builderType == 1 ||
                builderType == 0 ||
                builderType == -2
            ) {
                // For -2 the elapsed time is ignored and the builder's own startsNewSession flag
                // is the answer.
                isSessionTimedOut = if (builderType == -2) {
                    (builder as HeapSessionStartEventBuilder).startsNewSession
                } else {
                    // With the developer flag set, the configured sessionTimeout is replaced by
                    // 500, in the same unit as the timestamps.
                    val delay = if (preferencesStore.getBoolean(PreferencesKey.DEVELOPER_SESSION_TIMEOUT_TO_0, false)) {
                        500
                    } else {
                        timeout.sessionTimeout
                    }
                    // Example with delay 500: last 10000, now 10499 gives 499 and no timeout; now
                    // 10500 gives 500 and a timeout, because equality counts.
                    builder.timestamp - dispatcherLastEventTimestamp >= delay
                }
            }
        }
        return isSessionTimedOut
    }

    /**
     * Sends nothing unless the current value's c() is true; the value is then cast to Event.
     */
    override fun pushEvent() {
        if (!compiledRepository.get().c()) {
            return
        }

        val event = compiledRepository.get().get() as Event

        // Screen views go to Heap first, and are also serialized below like every other event.
        if (event is ScreenViewEvent) {
            logger.debugFormatted("Pushing screen view event: [ %s ] through heap", event)
            // A null screen name becomes ""; custom vars are flattened to a name-to-value map,
            // where a repeated name keeps its last value; null customVars give an empty map.
            heapBridge.trackScreenView(
                event.screenName ?: "",
                event.timestamp,
                event.customVars?.associate { it.name to it.value } ?: emptyMap(),
                event.heapProperties,
            )
        }

        val eventLogger = EventJsonProxy.logger

        // Every event that needs extra or different fields than the basic ones gets a case here.
        // Some events also need a reset, done here too with EventJsonProxy.reset.
        val jsonObject: JSONObject? =
            (event as? ScreenViewEvent)?.let {
                eventLogger.run {
                    val json = EventJsonProxy.createBaseJson(it)
                    try {
                        json.put("sl", it.screenLevel)
                        // "cv" is left out when customVars is null or empty.
                        if (!it.customVars.isNullOrEmpty()) {
                            json.put("cv", CustomVar.toJsonArray(it.customVars!!))
                        }
                    } catch (e: JSONException) {
                        errorFormatted(e, "[ScreenViewEvent] Error in json proxy : %s", e.message)
                    }
                    json
                }
            } ?: (event as? ResizeEvent)?.let {
                eventLogger.run {
                    val json = EventJsonProxy.createBaseJson(it)
                    try {
                        json.put("dx", it.deltaX)
                        json.put("dy", it.deltaY)
                        json.put("du", it.duration)
                        // reset runs only after every put in this try block succeeds; a
                        // JSONException skips it.
                        EventJsonProxy.reset(it)
                    } catch (e: JSONException) {
                        errorFormatted(e, "[ResizeEvent] Error in json proxy : %s", e.message)
                    }
                    json
                }
            } ?: (event as? UnresponsiveTapEvent)?.let {
                eventLogger.run {
                    val json = EventJsonProxy.createBaseJson(it)
                    try {
                        json.put("tvp", it.targetViewPath)
                        json.put("tvt", null)
                        json.put("tvac", null)
                        json.put("ur", it.unresponsive)
                        EventJsonProxy.reset(it)
                    } catch (e: JSONException) {
                        errorFormatted(e, "[TapEvent] Error in json proxy : %s", e.message)
                    }
                    json
                }
            } ?: (event as? LongPressEvent)?.let {
                eventLogger.run {
                    val json = EventJsonProxy.createBaseJson(it)
                    try {
                        json.put("tvp", it.targetViewPath)
                        json.put("tvt", null)
                        json.put("tvac", null)
                        EventJsonProxy.reset(it)
                    } catch (e: JSONException) {
                        errorFormatted(e, "[LongPressEvent] Error in json proxy : %s", e.message)
                    }
                    json
                }
            } ?: (event as? DragEvent)?.let {
                eventLogger.run {
                    val json = EventJsonProxy.createBaseJson(it)
                    try {
                        json.put("tvp", it.targetViewPath)
                        json.put("tvt", null)
                        json.put("tvac", null)
                        json.put("fd", it.flickDistance)
                        json.put("tvd", it.flickSpeed)
                        json.put("tvv", it.flickVelocity)
                        EventJsonProxy.reset(it)
                    } catch (e: JSONException) {
                        errorFormatted(e, "[DragEvent] Error in json proxy : %s", e.message)
                    }
                    json
                }
            } ?: (event as? SwipeEvent)?.let {
                eventLogger.run {
                    val json = EventJsonProxy.createBaseJson(it)
                    try {
                        json.put("tvp", it.targetViewPath)
                        json.put("tvt", null)
                        json.put("tvac", null)
                        json.put("fd", it.flickDistance)
                        json.put("tvd", it.flickSpeed)
                        json.put("tvv", it.flickVelocity)
                        EventJsonProxy.reset(it)
                    } catch (e: JSONException) {
                        errorFormatted(e, "[FlickEvent] Error in json proxy : %s", e.message)
                    }
                    json
                }
            } ?: (event as? CrashEvent)?.let {
                eventLogger.run {
                    val json = EventJsonProxy.createBaseJson(it)
                    try {
                        // Unlike the gesture branches, crash events are not passed to
                        // EventJsonProxy.reset.
                        json.put("m", it.message)
                        json.put("co", it.os)
                        json.put("cf", it.frame)
                    } catch (e: JSONException) {
                        errorFormatted(e, "[CrashEvent] Error in json proxy : %s", e.message)
                    }
                    json
                }
            } ?: (event as? SimpleEvent)?.let {
                // SimpleEvent, BasicEvent, MinimalEvent and PlainEvent carry only the base fields.
                EventJsonProxy.createBaseJson(it)
            } ?: (event as? BasicEvent)?.let {
                EventJsonProxy.createBaseJson(it)
            } ?: (event as? MinimalEvent)?.let {
                EventJsonProxy.createBaseJson(it)
            } ?: (event as? ScreenReferenceEvent)?.let {
                eventLogger.run {
                    val json = EventJsonProxy.createBaseJson(it)
                    try {
                        json.put("tr", it.screenRef)
                    } catch (e: JSONException) {
                        errorFormatted(e, "[DragEvent] Error in json proxy : %s", e.message)
                    }
                    json
                }
            } ?: (event as? NetworkRequestMetricEvent)?.let { nrme ->
                eventLogger.run {
                    val json = EventJsonProxy.createBaseJson(nrme)
                    try {
                        val nrmJsonObject = JSONObject()
                        nrmJsonObject.put("hm", nrme.httpMethod)
                        nrmJsonObject.put("u", nrme.url)
                        nrmJsonObject.put("sc", nrme.statusCode)
                        nrmJsonObject.put("rst", nrme.requestStartTime)
                        nrmJsonObject.put("rpt", nrme.responseTime)
                        nrmJsonObject.put("src", nrme.source)

                        // Built only when bodyContents is non-null; putOpt skips a null value, so
                        // "mbc" is absent in that case.
                        val mbcJSONArray = nrme.bodyContents?.let { mbc ->
                            JSONArray().apply {
                                for (item in mbc) {
                                    put(item)
                                }
                            }
                        }
                        nrmJsonObject.putOpt("mbc", mbcJSONArray)

                        // Same rule as "mbc": "prba" appears only when bodyAttributes is non-null.
                        val prba = nrme.bodyAttributes?.let { map ->
                            JSONObject().apply {
                                for ((key, value) in map) {
                                    put(key, value)
                                }
                            }
                        }
                        nrmJsonObject.putOpt("prba", prba)
                        // Metric fields go in a nested object under "nrm" instead of at the top
                        // level.
                        json.putOpt("nrm", nrmJsonObject)
                    } catch (e: JSONException) {
                        errorFormatted(e, "[NetworkRequestMetricEvent] Error in json proxy : %s", e.message)
                    }
                    json
                }
            } ?: (event as? UserIdentifierEvent)?.let {
                eventLogger.run {
                    val json = EventJsonProxy.createBaseJson(it)
                    try {
                        // putOpt leaves "chi" out when identifier is null.
                        json.putOpt("chi", it.identifier)
                    } catch (e: JSONException) {
                        errorFormatted(e, "[UserIdentifierEvent] Error in json proxy : %s", e.message)
                    }
                    json
                }
            } ?: (event as? DynamicStringVarEvent)?.let {
                eventLogger.run {
                    val json = EventJsonProxy.createBaseJson(it)
                    try {
                        json.put("k", it.key)
                        json.put("v", it.value)
                    } catch (e: JSONException) {
                        errorFormatted(e, "[DynamicStringVarEvent] Error in json proxy : %s", e.message)
                    }
                    json
                }
            } ?: (event as? DynamicStringVarEventAlt)?.let {
                eventLogger.run {
                    val json = EventJsonProxy.createBaseJson(it)
                    try {
                        json.put("k", it.key)
                        json.put("v", it.value)
                    } catch (e: JSONException) {
                        errorFormatted(e, "[DynamicStringVarEvent] Error in json proxy : %s", e.message)
                    }
                    json
                }
            } ?: (event as? PlainEvent)?.let {
                EventJsonProxy.createBaseJson(it)
            } ?: (event as? CustomErrorEvent)?.let {
                eventLogger.run {
                    val json = EventJsonProxy.createBaseJson(it)
                    try {
                        val customErrorJsonObject = JSONObject()
                        customErrorJsonObject.put("rt", it.relativeTime)
                        customErrorJsonObject.put("message", it.message)
                        customErrorJsonObject.put("src", it.source)
                        // Built even when attributes is empty, so "attributes" is always present,
                        // possibly as an empty object.
                        val customErrorJsonAttribute = JSONObject().apply {
                            for ((key, value) in it.attributes) {
                                put(key, value)
                            }
                        }
                        customErrorJsonObject.putOpt("attributes", customErrorJsonAttribute)

                        json.putOpt("cur", customErrorJsonObject)
                    } catch (e: JSONException) {
                        errorFormatted(e, "[Custom Error] Error in json proxy : %s", e.message)
                    }
                    json
                }
            } ?: (event as? JavascriptErrorEvent)?.let {
                eventLogger.run {
                    val json = EventJsonProxy.createBaseJson(it)
                    try {
                        val jsError = JSONObject()
                        jsError.put("filename", it.filename)
                        jsError.put("pageurl", it.pageUrl)
                        jsError.put("lineno", it.lineNumber)
                        jsError.put("colno", it.columnNumber)
                        jsError.put("src", it.source)
                        jsError.put("rt", it.relativeTime)
                        jsError.put("m", it.message)
                        // JavaScript error fields are nested under "jsr", as metric fields are
                        // under "nrm".
                        json.putOpt("jsr", jsError)
                    } catch (e: JSONException) {
                        errorFormatted(e, "[Javascript Error] Error in json proxy : %s", e.message)
                    }
                    json
                }
            } ?: (event as? ScrollEvent)?.let {
                eventLogger.run {
                    val json = EventJsonProxy.createBaseJson(it)
                    try {
                        // Same fields and reset as ResizeEvent.
                        json.put("dx", it.deltaX)
                        json.put("dy", it.deltaY)
                        json.put("du", it.duration)
                        EventJsonProxy.reset(it)
                    } catch (e: JSONException) {
                        errorFormatted(e, "[ScrollEvent] Error in json proxy : %s", e.message)
                    }
                    json
                }
            } ?: run {
                // An event type without a branch ends as null, so nothing is pushed and onPushed
                // is not called.
                EventJsonProxy.logger.info("!!Wrong event type sent! returning null.")
                null
            }

        jsonObject?.let {
            // onPushed runs before the JSON is handed to jsonEventsRepository, and only for events
            // that produced JSON.
            event.onPushed()
            logger.debugFormatted("Pushing event: [ %s ] through the stream", it)
            jsonEventsRepository.accept(Result(it, null))
        }
    }

    /**
     * Predicates on event builders.
     */
    companion object EventPredicates {
        /**
         * Accepts every builder type except 2.
         */
        fun isSupportedEvent(inputBuilder: EventBuilder<*>): Boolean = inputBuilder.type != 2

        /**
         * Returns true for all non-screen builders except type -2; screen view builders count only
         * until alreadySent is set.
         */
        fun isRecordableScreen(inputBuilder: EventBuilder<*>): Boolean =
            inputBuilder.type != -2 &&
                (inputBuilder !is ScreenViewEventBuilder || !inputBuilder.alreadySent)
    }

    /**
     * The builder is ignored; the answer comes only from the opt-in state.
     */
    private fun isTrackingEnabled(
        context: EventPipeline,
        inputBuilder: EventBuilder<*>,
    ): Boolean = context.trackingState.isOptedIn

    /**
     * Type -2 builders produce no event of their own: they rebuild the remembered screen builder
     * as a new ScreenViewEvent, provided it exists and was not already sent. Example: session 4 on
     * screen 2, a Heap session start arrives, the screen becomes 3 and the ScreenViewEvent carries
     * session 4, screen 3. Every other builder is tagged with the current numbers and built.
     */
    private fun buildEvent(
        context: EventPipeline,
        inputBuilder: EventBuilder<*>,
    ): Result<Event> =
        if (inputBuilder.type == -2) {
            val builder = context.currentScreenBuilder
            if (builder != null && !builder.alreadySent) {
                context.logger.debug("incrementScreenNumber")
                // Prefix increment, so the value saved is the new screen number.
                context.sessionRestoreHelper.saveScreenNumber(++context.screenNumber)
                context.ageraSessionToPreferenceStore.save(context.sessionRestoreHelper, context.userIdRestoreHelper)

                // Add sessionNumber and screenNumber to the current screen builder
                builder.sessionNumber = context.sessionNumber
                builder.screenNumber = context.screenNumber

                // Stores the -2 builder's timestamp, not the remembered screen builder's own
                // timestamp.
                context.preferencesStore.putLong(PreferencesKey.SCREEN_TIMESTAMP, inputBuilder.timestamp)

                Result(ScreenViewEvent(builder), null)
            } else {
                Result.d
            }
        } else {
            // incrementScreenNumber ran earlier in the chain, so a type-4 builder is tagged with
            // its already-raised screen number; for example, screen 2 becomes 3 there and 3 is
            // tagged here.
            if (inputBuilder.type == 4) {
                // Remember the latest screen view builder
                context.currentScreenBuilder = inputBuilder as ScreenViewEventBuilder
            }

            // Tag the event with the current sessionNumber / screenNumber
            inputBuilder.sessionNumber = context.sessionNumber
            // The same builder object was just stored in currentScreenBuilder, so the remembered
            // builder also carries these numbers.
            inputBuilder.screenNumber = context.screenNumber
            Result.b(inputBuilder.build())
        }

    /**
     * Raises and persists the screen number only for type-4 builders; others pass through
     * untouched.
     */
    private fun incrementScreenNumber(
        context: EventPipeline,
        inputBuilder: EventBuilder<*>,
    ): EventBuilder<*> {
        // Screen view
        if (inputBuilder.type == 4) {
            context.logger.debug("incrementScreenNumber")
            context.sessionRestoreHelper.saveScreenNumber(++context.screenNumber)
            context.ageraSessionToPreferenceStore.save(context.sessionRestoreHelper, context.userIdRestoreHelper)
        }
        return inputBuilder
    }
}
