// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not rebuilt here: only the
// members this app calls. A request carries nothing; no ad is ever fetched.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
