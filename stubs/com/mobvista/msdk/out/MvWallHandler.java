// Stand-in for the MobVista SDK: offer wall. No ad server is reachable, so startWall shows
// nothing; it logs under "MobVista".
package com.mobvista.msdk.out;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MvWallHandler {
    private final Object unitId;

    public MvWallHandler(Map<String, Object> properties, Activity activity) {
        this.unitId = properties == null ? null : properties.get("unit_id");
    }

    public static Map<String, Object> getWallProperties(String unitId) {
        Map<String, Object> map = new HashMap<>();
        map.put("unit_id", unitId);
        return map;
    }

    public void startWall() {
        Log.i("MobVista", "startWall unit " + unitId + ": no ad server, nothing shown");
    }
}
