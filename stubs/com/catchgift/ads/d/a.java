// Stand-in for the CatchGift ads SDK (obfuscated name): start-up call; does nothing but log
// under "CatchGift".
package com.catchgift.ads.d;

import android.content.Context;
import android.util.Log;

public class a {
    public static void a(String id, Context context) {
        Log.i("CatchGift", "start " + id + ": no ad server, nothing done");
    }
}
