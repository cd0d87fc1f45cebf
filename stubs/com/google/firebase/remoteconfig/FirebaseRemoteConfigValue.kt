// Stand-in for Firebase Remote Config (cannot start here): one value and where it came from.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String, private val source: Int) {

    fun asString(): String = value

    fun getSource(): Int = source
}
