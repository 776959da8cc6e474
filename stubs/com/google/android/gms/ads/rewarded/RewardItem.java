// Stand-in for the Play ads API's com.google.android.gms.ads.rewarded.RewardItem (the ads API is not served).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
