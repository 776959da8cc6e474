// Stand-in for Firebase Auth's com.google.firebase.auth.FacebookAuthProvider (Firebase Auth is not served).
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static final String PROVIDER_ID = "facebook.com";

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(PROVIDER_ID);
    }
}
