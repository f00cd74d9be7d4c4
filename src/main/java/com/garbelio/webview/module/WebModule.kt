/*
 * Hilt singleton-scope bindings: exposes the application context as an unqualified Context and
 * routes requests for IExternalWebContentHandler to CustomWebTabHandler.
 */
package com.garbelio.webview.module

import android.content.Context

import com.garbelio.platform.utils.IExternalWebContentHandler
import com.garbelio.webview.core.CustomWebTabHandler
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object WebModule{
    @Provides
    fun provideContext(@ApplicationContext context:Context) = context

    @Module
    @InstallIn(SingletonComponent::class)
    interface ProvideBind {
        @Binds
        fun bindExternalWebContentHandler(handler: CustomWebTabHandler): IExternalWebContentHandler
    }
}
