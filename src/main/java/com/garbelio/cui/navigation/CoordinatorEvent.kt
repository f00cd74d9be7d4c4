package com.garbelio.cui.navigation

/**
 * Events can be defined to control the Flow of navigating or triggering specific events.
 */
interface CoordinatorEvent
