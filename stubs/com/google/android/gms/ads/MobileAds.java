// Stand-in for the Play ads API's com.google.android.gms.ads.MobileAds (the ads API is not served).
// An ad service is not rebuilt here: initializing does nothing and no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
