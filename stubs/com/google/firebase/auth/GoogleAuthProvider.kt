/*
 * Replacement for Firebase Auth's Google provider (`com.google.firebase:firebase-auth`), which
 * no package registry serves. Plain stand-in written from DengHi's caller (GoogleDriveUtil).
 */
package com.google.firebase.auth

object GoogleAuthProvider {

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential {
        return AuthCredential(idToken, accessToken)
    }
}
