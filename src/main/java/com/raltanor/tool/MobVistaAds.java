/*
 * Wraps the shared MobVista SDK to preload and show native, offer-wall and interstitial ads, using
 * the unit ids in AdConfig. The preload methods use the instance from MobVistaSDKFactory, which
 * ADWelcomeActivity initialises in onCreate. Each interstitial method builds its own
 * MVInterstitialHandler, so the preload handler and the show handler share only the unit id.
 */
package com.raltanor.tool;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.MVInterstitialHandler;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvNativeHandler;
import com.mobvista.msdk.out.MvWallHandler;
import com.mobvista.msdk.out.PreloadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobVistaAds {
    //预加载原生广告数据
    public static void preloadNativeAds() {
        MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
        Map<String, Object> preloadMap = new HashMap<>();

        preloadMap.put("layout_type",0);
        preloadMap.put("unit_id",AdConfig.nativeUnitId);
        List<MvNativeHandler.Template> templates = new ArrayList<>();
        templates.add(new MvNativeHandler.Template(2,1));
        // The template string is built from the same Template(2,1) that the native handlers in the
        // splash, the exit dialog and the native screen add.
        preloadMap.put("native_info",MvNativeHandler.getTemplateString(templates));
        // Asks for ten campaigns, and for their images to be preloaded too.
        preloadMap.put("ad_num",10);
        preloadMap.put("isPreloadImg",true);

        // Both callbacks are empty, so the outcome of the native preload is never reported.
        preloadMap.put("preload_result_listener", new PreloadListener() {
            @Override
            public void onPreloadSucceed() {

            }
            @Override
            public void onPreloadFaild(String msg) {

            }
        });
        sdk.preload(preloadMap);
    }

    //预加载免费好礼
    public static void preloadOfferWall(Activity activity){
        MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
        Map<String, Object> preloadMap = new HashMap<>();
        preloadMap.put("layout_type",3);
        preloadMap.put("unit_id",AdConfig.preloadUnitId);
        preloadMap.put("preload_result_listener", new PreloadListener() {
            @Override
            public void onPreloadSucceed() {
                Log.e("preload","preload_result_ok");
            }
            @Override
            public void onPreloadFaild(String msg) {

            }
        });
        sdk.preload(preloadMap);
    }

    //预加载插屏广告
    public static void preloadInterstitial(Context context){
        HashMap<String, Object> interstitialProperties = new HashMap<>();
        interstitialProperties.put("unit_id", AdConfig.interstitialUnitId);
        MVInterstitialHandler interstitialHandler = new MVInterstitialHandler(context, interstitialProperties);
        interstitialHandler.preload();
    }

    //免费好礼：offerwall
    public static void showOfferWall(Activity activity){
        // Any exception while opening the wall is swallowed, and the wall simply does not appear.
        try {
            Map<String, Object> wallProperties = MvWallHandler.getWallProperties(AdConfig.wallUnitId);
            MvWallHandler mvWallHandler = new MvWallHandler(wallProperties, activity);
            mvWallHandler.startWall();
        } catch (Exception ex) {

        }

    }

    public static void showInterstitial(Context context){
        HashMap<String, Object> interstitialProperties = new HashMap<>();
        interstitialProperties.put("unit_id", AdConfig.interstitialUnitId);
        // A new handler is made for each show, separate from the one used in preloadInterstitial.
        MVInterstitialHandler interstitialHandler = new MVInterstitialHandler(context, interstitialProperties);
        interstitialHandler.show();
    }
}
