// Stand-in for Constructor's io.constructor.injection.component.AppComponent, the interface that the tree's
// DaggerAppComponent implements. It is a plain interface (no @Component), so the decompiled DaggerAppComponent stays
// the one copy of that component.
package io.constructor.injection.component

import io.constructor.data.DataManager
import io.constructor.data.local.PreferencesHelper
import io.constructor.data.memory.ConfigMemoryHolder

interface AppComponent {
    val dataManager: DataManager
    val preferencesHelper: PreferencesHelper
    val configMemoryHolder: ConfigMemoryHolder
}
