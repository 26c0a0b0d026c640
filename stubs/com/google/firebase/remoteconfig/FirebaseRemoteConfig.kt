// Stand-in for Firebase Remote Config, which no registry reached here serves: it fetches nothing
// and keeps the defaults that it is given.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {

    val defaults = HashMap<String, Any>()

    /**
     * Applies synchronously; Firebase's version returns a Task.
     */
    fun setDefaultsAsync(defaults: Map<String, Any>) {
        this.defaults.clear()
        this.defaults.putAll(defaults)
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        fun getInstance() = instance
    }
}
