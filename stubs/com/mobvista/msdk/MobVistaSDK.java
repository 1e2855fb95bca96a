// Stand-in for the MobVista SDK: init and preload. No ad server is reachable, so preload
// answers onPreloadFaild("no ad") on the main looper. Logs under "MobVista".
package com.mobvista.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mobvista.msdk.out.PreloadListener;

import java.util.HashMap;
import java.util.Map;

public class MobVistaSDK {
    public Map<String, String> getMVConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    /**
     * Only appId is read, and only for the log; the appKey and the context are ignored, whereas
     * the MobVista SDK uses them to set itself up.
     */
    public void init(Map<String, String> config, Context context) {
        Log.i("MobVista", "init app " + (config == null ? null : config.get("appId"))
                + ": no ad server, nothing set up");
    }

    public void preload(Map<String, Object> properties) {
        Log.i("MobVista", "preload unit " + properties.get("unit_id")
                + " layout_type " + properties.get("layout_type") + ": no ad server, nothing loaded");
        Object listener = properties.get("preload_result_listener");
        if (!(listener instanceof PreloadListener)) {
            return;
        }
        final PreloadListener preloadListener = (PreloadListener) listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                preloadListener.onPreloadFaild("no ad");
            }
        });
    }
}
