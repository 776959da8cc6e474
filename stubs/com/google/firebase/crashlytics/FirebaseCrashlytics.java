// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.FirebaseCrashlytics. The served
// library finds its parts through the merged manifest of Google's build tools, which this build doesn't
// make, so getInstance() there throws. Crash reporting needs Google's server, which can't be had here:
// the messages and exceptions go to the device log (tag "Crashlytics"), with the user id set last.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private static final String TAG = "Crashlytics";

    private volatile String userId = "";

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void setUserId(String identifier) { userId = identifier == null ? "" : identifier; }

    public void log(String message) { Log.i(TAG, "[" + userId + "] " + message); }

    public void recordException(Throwable throwable) { Log.e(TAG, "[" + userId + "] non-fatal", throwable); }
}
