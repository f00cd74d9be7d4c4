/*
 * Runtime-retained Dagger qualifier for separating injected bindings that share a type.
 */
package com.garbelio.data.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppPreferences
