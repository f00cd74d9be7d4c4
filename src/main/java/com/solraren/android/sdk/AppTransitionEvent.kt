/*
 * Records an app moving to background or foreground at a given timestamp and converts it into a
 * CrashEventMessage carrying a transition proto; toString prints that proto form.
 */
package com.solraren.android.sdk

internal class AppTransitionEvent(timestamp: Long, srAppState: AppState) : BaseSrEvent() {
    val appState: AppState

    override fun toProto(): CrashEventMessage {
        val transition = TransitionProto.newBuilder()
            .setTimestamp(getTimestamp())
            .setTransitionType(
                when (appState) {
                    AppState.BACKGROUND -> TransitionProto.TransitionType.TRANSITION_BACKGROUND
                    AppState.FOREGROUND -> TransitionProto.TransitionType.TRANSITION_FOREGROUND
                }
            )
            .build()
        return CrashEventMessage.newBuilder().setTransition(transition).build()
    }

    override fun toString(): String = this.toProto().toString()

    init {
        this.appState = srAppState
        setTimestamp(timestamp)
    }
}
