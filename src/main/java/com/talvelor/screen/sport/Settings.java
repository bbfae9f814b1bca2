/*
 * Holds one banner ad unit id per ad network as static final strings.
 */
package com.talvelor.screen.sport;

/**
 * Ad unit ids the screens read. Placeholders: no real ad account stands behind them.
 */
public class Settings {
    public static final String ADMOB_BANNER = "admob-banner-placeholder";
    public static final String Unity_BANNER = "unity-banner-placeholder";
}
