// Stand-in for Firebase Remote Config (cannot start here): its fetch settings, which the stand-in
// ignores.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {

    class Builder {
        fun setMinimumFetchInterval(seconds: Long): Builder = this

        fun setFetchTimeout(seconds: Long): Builder = this

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings()
    }
}
