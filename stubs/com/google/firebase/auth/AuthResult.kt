/*
 * Replacement for Firebase Auth's sign-in result (`com.google.firebase:firebase-auth`), which
 * no package registry serves. Plain stand-in written from DengHi's caller (GoogleDriveUtil).
 */
package com.google.firebase.auth

class AuthResult internal constructor(val credential: AuthCredential)
