/*
 * Replacement for Firebase Auth's credential (`com.google.firebase:firebase-auth`), which no
 * package registry serves. Plain stand-in written from DengHi's caller (GoogleDriveUtil).
 */
package com.google.firebase.auth

class AuthCredential internal constructor(val idToken: String?, val accessToken: String?)
