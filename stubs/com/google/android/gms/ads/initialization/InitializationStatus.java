// Stand-in for the Play ads API's InitializationStatus (the ads API is not served).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
