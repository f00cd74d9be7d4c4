// Stand-in for Constructor's io.constructor.injection.module.AppModule, whose provider factories the tree holds
// (AppModule_Provide*$library_releaseFactory): the context, the SDK's own preferences and what is kept in them.
package io.constructor.injection.module

import android.content.Context
import android.content.SharedPreferences
import io.constructor.data.local.PreferencesHelper
import io.constructor.data.memory.ConfigMemoryHolder

class AppModule(private val context: Context) {
    fun provideContext(): Context = context

    fun provideConfigPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("io.constructor.config", Context.MODE_PRIVATE)

    fun providePreferenceHelper(preferences: SharedPreferences): PreferencesHelper = PreferencesHelper(preferences)

    fun provideConfigMemoryHolder(): ConfigMemoryHolder = ConfigMemoryHolder()
}
