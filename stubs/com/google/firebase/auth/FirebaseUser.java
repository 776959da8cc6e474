// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseUser (Firebase Auth is not served).
package com.google.firebase.auth;

import java.util.List;

public abstract class FirebaseUser {
    public abstract List<? extends UserInfo> getProviderData();
}
