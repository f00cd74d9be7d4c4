package com.garbelio.webview.module

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object WebModule{
    @Provides
    @ApplicationContext
    fun provideContext(context:Context) = context

    @Module
    @InstallIn(SingletonComponent::class)
    interface ProvideBind

}
