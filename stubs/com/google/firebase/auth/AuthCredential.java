// Stand-in for Firebase Auth's com.google.firebase.auth.AuthCredential (Firebase Auth is not served):
// a sign-in provider's credential.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }

    public String getProvider() { return provider; }
}
