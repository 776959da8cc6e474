// Stand-in for the Play ads API's OnInitializationCompleteListener (the ads API is not served).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
