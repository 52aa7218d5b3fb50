/*
 * Forwards each broadcast it receives to FindPhoneService: it retargets the same intent at the
 * service class and starts the service, which then handles the action.
 */
package com.sonyericsson.extras.liveware.extension.findphone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sonyericsson.extras.liveware.extension.util.Dbg;

/**
 * Receives broadcasts for the extension and forwards them to
 * {@link FindPhoneService}.
 */
public class ExtensionReceiver extends BroadcastReceiver {

    /**
     * Constructor.
     */
    public ExtensionReceiver() {
        Dbg.setLogTag(FindPhoneExtension.TAG);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Dbg.d("onReceive: " + intent.getAction());
        // The action and extras stay as received.
        intent.setClass(context, FindPhoneService.class);
        context.startService(intent);
    }
}
