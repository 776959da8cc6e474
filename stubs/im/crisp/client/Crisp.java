// Stand-in for the Crisp chat SDK's im.crisp.client.Crisp (the SDK is not served).
// A chat service is not rebuilt here: there is no chat server, so the website id, the user's e-mail and
// the session data go nowhere.
package im.crisp.client;

import android.content.Context;

public final class Crisp {
    private Crisp() {
    }

    public static void configure(Context context, String websiteID) {
    }

    public static void setUserEmail(String email) {
    }

    public static void setSessionString(String key, String value) {
    }
}
