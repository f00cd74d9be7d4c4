// Stand-in for Constructor's io.constructor.injection.module.ActivityModule, whose provider factories the tree holds.
package io.constructor.injection.module

import android.app.Activity
import android.content.Context

class ActivityModule(private val activity: Activity) {
    fun provideActivity(): Activity = activity

    fun provideContext(): Context = activity
}
