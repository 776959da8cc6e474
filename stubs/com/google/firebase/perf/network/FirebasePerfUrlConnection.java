// Stand-in for Firebase Performance's com.google.firebase.perf.network.FirebasePerfUrlConnection (not served).
// The real one wraps a URLConnection to time it; with no performance reporting here the connection is
// handed back as it is.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
