/*
 * Holds the MobVista app credentials and the ad unit ids read by the splash, the exit dialog, the
 * native screen and MobVistaAds. All are mutable static fields.
 */
package com.raltanor.tool;

public class AdConfig {
    // 客户申请的appId
    public static String appId = "YOUR_MOBVISTA_APP_ID";
    // 客户申请的appKey
    public static String appKey = "YOUR_MOBVISTA_APP_KEY";
    public static String wallUnitId = "6220";
    public static String preloadUnitId = "6221";
    public static String interstitialUnitId = "5700";
    public static String nativeUnitId = "6222";
    public static String videoUnitId = "5313";
    public static String offerUnitId = "12341";
}
