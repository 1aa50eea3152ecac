// Stand-in for Firebase Authentication's signed-in user (com.google.firebase.auth.FirebaseUser). The app
// only asks whether there is one, so an anonymous user carries nothing.
package com.google.firebase.auth;

public final class FirebaseUser {
    FirebaseUser() {
    }
}
