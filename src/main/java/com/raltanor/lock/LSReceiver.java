package com.raltanor.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/***************************************************
 *Shows the lock screen when power is connected or
 *disconnected, the screen turns on, or the device
 *has booted.
 *************************************************/

public class LSReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context ctx, Intent intent) {
        Intent lockIntent = new Intent("android.intent.LS");
        lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        if(intent.getAction().equals(Intent.ACTION_POWER_CONNECTED) || intent.getAction().equals(Intent.ACTION_POWER_DISCONNECTED)) {
            ctx.startActivity(lockIntent);
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            ctx.startActivity(lockIntent);
        } else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            ctx.startActivity(lockIntent);
        }
    }

}
