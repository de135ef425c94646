/*
 * Stand-in for AdMob's AdView (the ads SDK is not served here and an ad service is not rebuilt):
 * a plain view that keeps its unit id, size and the requests it was asked to load, and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    public final List<AdRequest> requests = new ArrayList<>();

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        requests.add(request);
    }
}
