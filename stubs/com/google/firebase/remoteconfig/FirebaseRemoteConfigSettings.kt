/*
 * Replacement for Firebase Remote Config's settings (`com.google.firebase:firebase-config`),
 * which no package registry serves. Written from DengHi's caller (IntroActivity).
 */
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(builder: Builder) {

    val minimumFetchIntervalInSeconds: Long = builder.minimumFetchIntervalInSeconds

    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L

        fun build(): FirebaseRemoteConfigSettings {
            return FirebaseRemoteConfigSettings(this)
        }
    }
}
