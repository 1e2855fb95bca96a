// Stand-in for the MobVista SDK: interstitial handler. No ad server is reachable, so preload
// loads nothing and show shows nothing; both log under "MobVista".
package com.mobvista.msdk.out;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class MVInterstitialHandler {
    private final Object unitId;

    public MVInterstitialHandler(Context context, HashMap<String, Object> properties) {
        this.unitId = properties == null ? null : properties.get("unit_id");
    }

    public void preload() {
        Log.i("MobVista", "interstitial preload unit " + unitId + ": no ad server, nothing loaded");
    }

    public void show() {
        Log.i("MobVista", "interstitial show unit " + unitId + ": nothing shown");
    }
}
