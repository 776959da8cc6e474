// Stand-in for the Play ads API's com.google.android.gms.ads.AdRequest (the ads API is not served).
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
