/*
 * Replacement for Firebase Remote Config's value (`com.google.firebase:firebase-config`),
 * which no package registry serves. Written from DengHi's caller (IntroActivity).
 */
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String) {

    fun asString(): String {
        return value
    }
}
