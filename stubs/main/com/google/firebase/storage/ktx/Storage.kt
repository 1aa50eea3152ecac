// Stand-in for the Firebase Storage Kotlin extension (com.google.firebase.storage.ktx): Firebase.storage
// is the default bucket (see FirebaseStorage).
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
