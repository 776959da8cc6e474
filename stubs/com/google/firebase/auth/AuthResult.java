// Stand-in for Firebase Auth's com.google.firebase.auth.AuthResult (Firebase Auth is not served).
package com.google.firebase.auth;

public interface AuthResult {
}
