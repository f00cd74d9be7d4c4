/*
 * Provides the singleton @DebugMode Boolean, which is true only when the build type read from the
 * build config is DEBUG.
 */
package com.garbelio.data.module

import com.garbelio.data.buildconfig.BuildType
import com.garbelio.data.qualifier.DebugMode
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class DataModule {

    @DebugMode
    @Provides
    fun provideDebugMode(): Boolean = BuildType.fromBuildConfig() == BuildType.DEBUG
}
