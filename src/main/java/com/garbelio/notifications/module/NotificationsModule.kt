/*
 * Hilt module in the singleton component that tells Dagger how to build AirshipPushNotifications
 * from the Application and AnalyticsService.
 */
package com.garbelio.notifications.module

import android.app.Application
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.notifications.airship.AirshipPushNotifications
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object NotificationsModule {
    /**
     * Without a scope annotation, each injection site gets a new instance.
     */
    @Provides
    fun provideAirshipPushNotifications(app: Application, analyticsService: AnalyticsService): AirshipPushNotifications {
        return AirshipPushNotifications(app, analyticsService)
    }
}
