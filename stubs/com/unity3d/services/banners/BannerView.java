// Stand-in for the Unity Ads SDK, which can't be had here: only the members the app calls.
// A view that the screens can hold; with no ad network, load() shows nothing.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;

public class BannerView extends View {

    /**
     * Placement id and size are ignored, unlike Unity's BannerView, which loads by them.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    /** No ad is ever shown, so the view takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void load() {
    }
}
