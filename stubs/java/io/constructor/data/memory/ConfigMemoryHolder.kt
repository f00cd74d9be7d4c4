// Stand-in for Constructor's io.constructor.data.memory.ConfigMemoryHolder: the settings kept for the running app
// only (the signed-in user's id).
package io.constructor.data.memory

class ConfigMemoryHolder {
    var userId: String? = null
}
