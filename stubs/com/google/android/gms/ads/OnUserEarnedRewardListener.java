// Stand-in for the Play ads API's com.google.android.gms.ads.OnUserEarnedRewardListener (the ads API is not served).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
