// Stand-in for the Firebase Kotlin entry point (com.google.firebase.ktx.Firebase), the receiver of the
// per-service extensions such as Firebase.storage.
package com.google.firebase.ktx

object Firebase
