/*
 * Replacement for Firebase Remote Config (`com.google.firebase:firebase-config`), which no
 * package registry serves. Written from DengHi's caller (IntroActivity), not from the real SDK.
 * Google's Remote Config server is not reachable here: the fetch completes without new values
 * (and fails, as the real one does, when the device has no connected network),
 * so every value is the in-app default read from the defaults XML resource
 * (<defaultsMap><entry><key/><value/></entry></defaultsMap>). The application's resources are
 * taken from android.app.ActivityThread.currentApplication(), since no FirebaseApp is set up.
 */
package com.google.firebase.remoteconfig

import android.app.ActivityThread
import android.net.ConnectivityManager

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import org.xmlpull.v1.XmlPullParser

import java.io.IOException

class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, String>()

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig {
            if (instance == null) {
                instance = FirebaseRemoteConfig()
            }
            return instance!!
        }
    }

    /**
     * The settings are ignored here; the real SDK applies the fetch interval.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        return Tasks.forResult<Void>(null)
    }

    /**
     * Reads the defaults of the given XML resource (<entry><key/><value/></entry> items).
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parser = ActivityThread.currentApplication().resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> value = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) {
                        defaults[key] = value ?: ""
                        key = null
                        value = null
                    }
                    tag = null
                }
            }
            eventType = parser.next()
        }
        parser.close()
        return Tasks.forResult<Void>(null)
    }

    /**
     * No server here: nothing new is fetched, so nothing is activated (false).
     * Without a connected network the fetch fails.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val connectivity = ActivityThread.currentApplication().getSystemService(ConnectivityManager::class.java)
        if (connectivity.activeNetworkInfo?.isConnected != true) {
            return Tasks.forException(IOException("The device is offline: the fetch cannot reach the server."))
        }
        // Completes with false and activates nothing; the real one may activate fetched server
        // values.
        return Tasks.forResult(false)
    }

    fun getValue(key: String): FirebaseRemoteConfigValue {
        return FirebaseRemoteConfigValue(defaults[key] ?: "")
    }
}
