/*
 * Lists the consent-controlled analytics SDKs, pairing each display label with an id.
 */
package com.garbelio.analytics.data.consent

/**
 * label is a var on a shared enum constant, so any change is seen everywhere that constant is
 * used; id cannot change.
 */
enum class ConsentSDK(var label: String, val id: String) {
    TaggStarService("TaggStar", "YOUR_TAGGSTAR_SDK_ID"),
    AppsFlyerService("Apps Flyer", "YOUR_APPS_FLYER_SDK_ID"),
    SolraRenService("Content Square", "YOUR_CONTENT_SQUARE_SDK_ID"),
    FacebookAnalyticsService("Facebook Analytics", "YOUR_FACEBOOK_ANALYTICS_SDK_ID"),
    InterceptSystemService("UserZoom", "YOUR_USER_ZOOM_SDK_ID"),
    FirebaseAnalyticsService("Firebase Analytics", "YOUR_FIREBASE_ANALYTICS_SDK_ID"),
    AwinAnalyticsService("Awin", "YOUR_AWIN_SDK_ID"),
    CelebrusService("Celebrus", "YOUR_CELEBRUS_SDK_ID"),
    AirshipAnalyticsService("Airship", "YOUR_AIRSHIP_SDK_ID"),
    CriteoAnalyticsService("Criteo", "YOUR_CRITEO_SDK_ID");
}
