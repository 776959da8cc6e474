// Stand-in for the Play ads API's com.google.android.gms.ads.FullScreenContentCallback (the ads API is not served).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
