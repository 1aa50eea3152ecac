// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth), a sign-in service:
// anonymous sign-in always succeeds, after which a user is signed in for the rest of the process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null before the first sign-in. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in as a new anonymous user; the user is set before the listeners run on the main thread. */
    public Task<FirebaseUser> signInAnonymously() {
        return Task.inBackground(() -> currentUser = new FirebaseUser());
    }
}
