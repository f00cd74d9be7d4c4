package com.garbelio.services.networkRequests

import javax.inject.Inject

/**
 * The native requests shown by the debug settings menu (G4); nothing in this build records any.
 */
class SettingsNativeRequestRepository @Inject constructor()
