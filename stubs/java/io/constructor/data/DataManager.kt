// Stand-in for Constructor's io.constructor.data.DataManager, built by the fragment's DataManager_Factory from the
// API service and Moshi; nothing in the tree calls a member of it.
package io.constructor.data

import com.squareup.moshi.Moshi
import io.constructor.data.remote.ConstructorApi

class DataManager(private val api: ConstructorApi, private val moshi: Moshi)
