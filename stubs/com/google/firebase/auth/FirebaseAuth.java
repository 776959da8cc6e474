// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (Firebase Auth is not served).
// A sign-in service is not rebuilt here: nobody is signed in, and every sign-in attempt fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() { return INSTANCE; }

    public FirebaseUser getCurrentUser() { return null; }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new IllegalStateException("Sign-in with " + credential.getProvider() + " is not available in this build"));
    }
}
