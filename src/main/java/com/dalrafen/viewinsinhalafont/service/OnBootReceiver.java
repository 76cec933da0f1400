/*
 * Starts PshycoCBWatcherService on any broadcast delivered here, because the intent's action is
 * never checked.
 */
package com.dalrafen.viewinsinhalafont.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OnBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent intentService = new Intent(context, PshycoCBWatcherService.class);
        context.startService(intentService);
    }
}
