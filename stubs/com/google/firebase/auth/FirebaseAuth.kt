/*
 * Replacement for Firebase Auth (`com.google.firebase:firebase-auth`), which no package
 * registry serves. Firebase's sign-in service is not here, so this plain stand-in, written
 * from DengHi's caller (GoogleDriveUtil), accepts the Google credential it is given.
 */
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {

    companion object {
        private var instance: FirebaseAuth? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseAuth {
            if (instance == null) {
                instance = FirebaseAuth()
            }
            return instance!!
        }
    }

    /**
     * Always succeeds; real Firebase verifies the credential first.
     */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        return Tasks.forResult(AuthResult(credential))
    }
}
