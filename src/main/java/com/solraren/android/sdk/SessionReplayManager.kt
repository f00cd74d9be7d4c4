/*
 * Builds at most one session replay manager per process and holds it in the companion instance.
 * SessionReplayFactory.start creates one EventQueue and passes it to every publisher, the touch
 * and gesture capture, and the SessionReplayProcessor that createProcessor assembles. It then
 * starts recording and hands the first quick link to linkConsumer. stop tears everything down
 * through stopProcessor and clears instance, so a later start builds a fresh graph. Both start and
 * stop catch any Exception and log it rather than rethrowing.
 */
package com.solraren.android.sdk

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.core.util.Consumer
import androidx.lifecycle.ProcessLifecycleOwner
import com.solraren.android.api.bridge.flutter.FlutterInterface
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.internal.features.initialize.SolrarenModule
import com.solraren.android.internal.features.sessionreplay.processing.SessionReplayProcessor

/**
 * Built only by SessionReplayFactory.start. Its publishers feed the shared event queue, and
 * stopProcessor unwinds the processor it holds.
 */
@MainThread
internal class SessionReplayManager(
    val networkEventPublisher: NetworkEventPublisher,
    val jsErrorEventPublisher: JsErrorEventPublisher,
    val customErrorEventPublisher: CustomErrorEventPublisher,
    val webViewEventPublisher: WebViewEventPublisher,
    val webViewAssetHashesPublisher: WebViewAssetHashesPublisher,
    val flutterSrEventPublisher: FlutterSrEventPublisher,
    val srQuickLink: SrQuickLink,
    val sessionReplayProcessor: SessionReplayProcessor,
) {
    companion object {

        /**
         * Stays null until start builds the manager and again after stop. start checks it, so a
         * second call while running only logs.
         */
        internal var instance: SessionReplayManager? = null

        /**
         * Receives the first quick link after recording starts; when null, the link is only
         * logged.
         */
        var linkConsumer: Consumer<String>? = null

        /**
         * Built when the companion is first initialized. It throws IllegalStateException if
         * SolrarenModule.instance or its preferencesStore is null at that moment.
         */
        internal val preferencesHolder = PreferencesHolder(
            SolrarenModule.instance?.preferencesStore
                ?: throw IllegalStateException("PreferencesStore should not be null!"),
        )
        private val logger = Logger("SessionReplay")
    }

    internal object SessionReplayFactory {
        /**
         * Returns null before start has assigned an instance and after stop.
         */
        fun getInstance(): SessionReplayManager? {
            return instance
        }

        /**
         * Wires the whole capture graph, assigns instance, then starts recording. If
         * startRecording or the link step throws, the exception is logged and instance stays set,
         * so further start calls only log until stop runs.
         */
        @Suppress("LongMethod")
        internal fun start(application: Application, isRestartSessionReplay: Boolean) {
            try {
                if (instance == null) {
                    val solrarenModule = SolrarenModule.getInstance(application)
                    val systemInstantiator = SystemInstantiator()
                    // This single queue is shared by all six publishers, both capture classes and
                    // the processor, so events from every source end up in one place.
                    val eventQueue = EventQueue()
                    val networkEventPublisher = NetworkEventPublisher(eventQueue)
                    val jsErrorEventPublisher = JsErrorEventPublisher(eventQueue)
                    val customErrorEventPublisher = CustomErrorEventPublisher(eventQueue)
                    val webViewEventPublisher = WebViewEventPublisher(eventQueue)
                    val flutterSrEventPublisher = FlutterSrEventPublisher(eventQueue)
                    val webViewAssetHashesPublisher = WebViewAssetHashesPublisher(eventQueue)
                    // This throttler serves touch capture only; createProcessor builds a separate
                    // one with 200 for the processor.
                    val throttler = Throttler(systemInstantiator, Handler(Looper.getMainLooper()), 50L)
                    val touchTracker = TouchTracker()
                    val touchCapture = TouchCapture(
                        application = application,
                        systemInstantiator = systemInstantiator,
                        throttler = throttler,
                        touchEvents = solrarenModule.captureTouchEvent,
                        touchTracker = touchTracker,
                        eventQueue = eventQueue,
                    )
                    val touchCaptureGesture = GestureCapture(
                        application = application,
                        touchEvents = solrarenModule.captureTouchEvent,
                        eventQueue = eventQueue,
                    )

                    val screenInfo = ScreenInfo(application = application, displayMetrics = DisplayMetrics())

                    // The same listener goes to the processor and to ActivityLifecycleTracker, and
                    // stopProcessor later unregisters it as a pre-draw listener.
                    val drawListener = DrawListener()

                    val sessionReplayProcessor = createProcessor(
                        eventQueue,
                        touchCapture,
                        touchCaptureGesture,
                        screenInfo,
                        application,
                        drawListener,
                        preferencesHolder,
                        solrarenModule.liveActivityProvider,
                        StoragePath(application.applicationContext.filesDir.absolutePath),
                    )
                    val srQuickLink = SrQuickLink(systemInstantiator, solrarenModule.sessionReplayProperties)

                    // Assigned before recording starts, so instance!! below cannot be null.
                    instance = SessionReplayManager(
                        networkEventPublisher = networkEventPublisher,
                        jsErrorEventPublisher = jsErrorEventPublisher,
                        customErrorEventPublisher = customErrorEventPublisher,
                        webViewEventPublisher = webViewEventPublisher,
                        webViewAssetHashesPublisher = webViewAssetHashesPublisher,
                        flutterSrEventPublisher = flutterSrEventPublisher,
                        srQuickLink = srQuickLink,
                        sessionReplayProcessor = sessionReplayProcessor,
                    )
                    sessionReplayProcessor.startRecording(isRestartSessionReplay)
                    logger.verbose("Session Replay is starting")
                    // Send a first link
                    val link = instance!!.srQuickLink.link()
                    // If no consumer is set, the link only appears in the verbose log.
                    linkConsumer?.accept(link)
                    logger.verbose("SessionReplay link updated: $link")
                } else {
                    logger.debug("Session Replay already started.")
                }
            } catch (ex: Exception) {
                // Any exception during wiring or startup ends here, so start never throws an
                // Exception to its caller.
                logger.debug("Something went wrong")
                logger.debug("Session Replay couldn't be started. $ex")
            }
        }

        /**
         * Does nothing when no instance exists.
         */
        internal fun stop() {
            try {
                instance?.let {
                    it.stopProcessor()
                    // Cleared only after stopProcessor returns; if it throws, instance stays set.
                    instance = null
                    logger.verbose("Session Replay stopped")
                }
            } catch (ex: Exception) {
                logger.debug("Something went wrong")
                logger.debug("Session Replay couldn't be stopped. $ex")
            }
        }

        /**
         * Assembles the processor and every collaborator it drives; values it creates, such as the
         * budget and throttler, are shared across several of them.
         */
        @Suppress("LongParameterList")
        private fun createProcessor(
            eventQueue: EventQueue,
            touchCapture: TouchCapture,
            touchCaptureGesture: GestureCapture,
            screenInfo: ScreenInfo,
            application: Application,
            drawListener: DrawListener,
            preferencesHolder: PreferencesHolder,
            liveActivityProvider: LiveActivityProvider,
            storagePath: StoragePath,
        ): SessionReplayProcessor {
            // Looked up again from the application context, separately from the module that start
            // obtained.
            val solrarenModule = SolrarenModule.getInstance(application.applicationContext)
            val eventFactory = ViewEventTracker(screenInfo, eventQueue)
            val viewStateTracker = ViewStateTracker(eventQueue)
            val sessionIdStore = SessionIdStore(eventQueue, solrarenModule.preferencesStore)
            val sdk = SolrarenSdk.getInstance(application)
            val bridgeManager = sdk.bridgeManager
            // With an XPF bridge, XpfBridgeRecorder gets the bridge manager; otherwise
            // WebBridgeRecorder is used. Either way it gets a fresh BridgeDataStore.
            val bridgeRecorder = when {
                bridgeManager.hasXpfBridge() -> {
                    val bridgeDataStore = BridgeDataStore()
                    XpfBridgeRecorder(bridgeDataStore, bridgeManager)
                }
                else -> {
                    val bridgeDataStore = BridgeDataStore()
                    WebBridgeRecorder(bridgeDataStore)
                }
            }

            // The processor receives this list as components, and stopProcessor calls stop on each
            // entry.
            val sessionComponents = listOf(bridgeRecorder, touchCapture, touchCaptureGesture)

            val owner = ProcessLifecycleOwner.get()
            val recorder = SessionRecorder(
                solrarenModule.preferencesStore,
                solrarenModule.configuration,
                screenInfo,
                eventFactory,
                TimestampFactory(TimeProvider()),
            )
            val replayStorage = ReplayStorage(storagePath)

            val sessionStateManager = SessionStateManager(solrarenModule.preferencesStore, Logger("SessionStateManager"))
            val mainThreadHandler = Handler(Looper.getMainLooper())
            val activityLifecycleTracker = ActivityLifecycleTracker(application, drawListener)
            // Runs on the main-looper handler that is also passed to the processor; stopProcessor
            // clears its callback.
            val throttler = Throttler(SystemInstantiator(), mainThreadHandler, 200)

            // The compose interface is passed only when the "sr_jetpack_compose" feature is
            // enabled; a null SolrarenModule.instance makes the check false, so null is passed.
            val hierarchyReader = ViewHierarchyReader(
                SystemInstantiator(),
                preferencesHolder,
                if (SolrarenModule.instance?.isFeatureEnabled("sr_jetpack_compose") == true) PlatformInterfaces.compose else null,
            )
            val touchEventBuffer = TouchEventBuffer()
            val viewTreeTracker = ViewTreeTracker()
            // Uses the same hasXpfBridge test as the recorder choice: relative positions with the
            // XPF bridge, absolute otherwise.
            val mode = if (bridgeManager.hasXpfBridge()) ViewPosition.PositionType.POSITION_RELATIVE else ViewPosition.PositionType.POSITION_ABSOLUTE
            // One budget instance is shared by snapshotObserver, inputDispatcher and the
            // processor.
            val budget = CaptureBudget(524288, mode)
            val resourceObserver = ResourceObserver()
            val snapshotObserver = SnapshotObserver(budget)
            // The uploader gets both observers, the same instances that are also passed to the
            // processor.
            val uploader = SessionUploader(solrarenModule.preferencesStore, solrarenModule.configuration, listOf(resourceObserver, snapshotObserver), PlatformInterfaces.heap)
            val limiter = RecordingLimiter(screenInfo, solrarenModule.configuration, replayStorage = replayStorage)
            val inputDispatcher = InputDispatcher(budget)
            val networkTracker = NetworkTracker()

            // The same bridgeRecorder instance is passed both as recordWebEvents and inside
            // components.
            return SessionReplayProcessor(
                preferencesStore = preferencesHolder,
                application = application,
                displayMetrics = screenInfo,
                drawListener = drawListener,
                liveActivityProvider = liveActivityProvider,
                owner = owner,
                recorder = recorder,
                replayStorage = replayStorage,
                eventQueue = eventQueue,
                components = sessionComponents,
                recordWebEvents = bridgeRecorder,
                sessionIdStore = sessionIdStore,
                stateTracker = viewStateTracker,
                stateManager = sessionStateManager,
                throttler = throttler,
                mainThreadHandler = mainThreadHandler,
                activityLifecycleTracker = activityLifecycleTracker,
                hierarchyReader = hierarchyReader,
                touchEventBuffer = touchEventBuffer,
                viewTreeTracker = viewTreeTracker,
                bridgeManager = bridgeManager,
                budget = budget,
                uploader = uploader,
                limiter = limiter,
                inputDispatcher = inputDispatcher,
                resourceObserver = resourceObserver,
                snapshotObserver = snapshotObserver,
                networkTracker = networkTracker,
                logger = Logger("SessionReplayProcessor"),
            )
        }
    }
    /**
     * Forwards to the publisher built on the shared event queue.
     */
    fun publishWebViewAssetHashes(webViewAssetHashesEvent: AssetHashesEvent) {
        webViewAssetHashesPublisher.publish(webViewAssetHashesEvent)
    }

    fun publishWebViewEvent(webViewEvent: UrlListEventBase) {
        webViewEventPublisher.publish(webViewEvent)
    }

    /**
     * Undoes what start and createProcessor set up. isRunning is set false only as the last step.
     */
    internal fun stopProcessor() {
        sessionReplayProcessor.run {
            // Components stop first, then the queue is cleared, dropping any events still pending.
            components.forEach { it.stop() }
            eventQueue.clear()
            netEventsScheduler.stop()
            drawListener.run {
                // windowRef is read through get(), so a window that is gone, or a decor view that
                // is not a ViewGroup, skips the listener removal.
                windowRef.get()?.decorView?.let {
                    if (it is ViewGroup) {
                        it
                    } else {
                        logger.debug("Cannot get decor view from activity.")
                        null
                    }
                }?.viewTreeObserver?.takeIf { it.isAlive }
                    ?.let {
                        // Removal runs only on a live ViewTreeObserver, because Android throws
                        // IllegalStateException for calls on a dead one.
                        it.removeOnPreDrawListener(this)
                        logger.debug("Listener to onDraw removed.")
                    }
            }
            // Clears the global Flutter listener so Flutter events stop arriving after shutdown.
            FlutterInterface.setOnFlutterEventListener(null)
            recorder.nativeRecorder.viewRecorder.stopViewTree()
            recorder.webRecorder.run {
                scheduler.stop()
                uploader.stop()
            }

            // The lifecycle observer is removed, then state tracking is disabled and the throttler
            // callback is cleared.
            owner.lifecycle.removeObserver(lifecycleObserver)
            stateManager.setEnabled(false)
            throttler.setCallback(null)
            isRunning = false
        }
    }
}
