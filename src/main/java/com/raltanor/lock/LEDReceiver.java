package com.raltanor.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LEDReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
