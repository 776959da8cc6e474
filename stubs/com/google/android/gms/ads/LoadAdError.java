// Stand-in for the Play ads API's com.google.android.gms.ads.LoadAdError (the ads API is not served).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
