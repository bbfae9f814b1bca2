// Stand-in for the Unity Ads SDK, which can't be had here: only the members the app calls.
// A view that the screens can hold; with no ad network, load() shows nothing.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;

public class BannerView extends View {

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void load() {
    }
}
