// Stand-in for the Unity Ads SDK, which can't be had here: only the members the app calls.
package com.unity3d.services.banners;

public class UnityBannerSize {

    /**
     * Width and height are dropped; Unity's class keeps them.
     */
    public UnityBannerSize(int width, int height) {
    }
}
