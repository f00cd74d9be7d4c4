// Stand-in for Constructor's io.constructor.injection.module.ApiModule, whose provider factory the tree holds.
package io.constructor.injection.module

import io.constructor.data.remote.ConstructorApi
import retrofit2.Retrofit

object ApiModule {
    fun provideConstructorApi(retrofit: Retrofit): ConstructorApi = retrofit.create(ConstructorApi::class.java)
}
