/*
 * Stand-in for the accessory host app: it puts one host app with one device and its display into
 * the host's registration provider, sends extensions the host's register request and control
 * intents, and keeps what a control sends back: its requests and the frames that it shows on the
 * accessory. It answers a stop request by stopping the control.
 */
package com.sonyericsson.extras.liveware.aef.host;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sonyericsson.extras.liveware.aef.control.Control;
import com.sonyericsson.extras.liveware.aef.registration.Registration;

import java.util.ArrayList;
import java.util.List;

public class AccessoryHost extends BroadcastReceiver {

    /** The requests that the control sent, by action. */
    public final List<String> mRequests = new ArrayList<String>();

    /** The frames shown on the accessory, as PNG data. */
    public final List<byte[]> mFrames = new ArrayList<byte[]>();

    private final Context mContext;

    private final String mPackageName;

    public AccessoryHost(final Context context, final String packageName, final int controlApiVersion,
            final int width, final int height) {
        mContext = context;
        mPackageName = packageName;
        ContentResolver resolver = context.getContentResolver();
        ContentValues hostApp = new ContentValues();
        hostApp.put("packageName", packageName);
        hostApp.put("controlApiVersion", controlApiVersion);
        ContentValues device = new ContentValues();
        device.put("hostAppId", ContentUris.parseId(resolver.insert(Registration.HostApp.URI, hostApp)));
        ContentValues display = new ContentValues();
        display.put("deviceId", ContentUris.parseId(resolver.insert(Registration.Device.URI, device)));
        display.put("width", width);
        display.put("height", height);
        resolver.insert(Registration.Display.URI, display);
        IntentFilter filter = new IntentFilter(Control.STOP_REQUEST);
        filter.addAction(Control.DISPLAY_DATA);
        context.registerReceiver(this, filter);
    }

    /** Asks the extensions to register. */
    public void register() {
        mContext.sendBroadcast(new Intent(Registration.EXTENSION_REGISTER_REQUEST));
    }

    /** Sends a control intent without extras: START, RESUME, PAUSE or STOP. */
    public void send(final String action) {
        send(new Intent(action));
    }

    public void touch(final int action) {
        send(new Intent(Control.TOUCH).putExtra(Control.EXTRA_TOUCH_ACTION, action));
    }

    public void key(final int action, final int keyCode) {
        send(new Intent(Control.KEY).putExtra(Control.EXTRA_KEY_ACTION, action)
                .putExtra(Control.EXTRA_KEY_CODE, keyCode)
                .putExtra(Control.EXTRA_TIMESTAMP, System.currentTimeMillis()));
    }

    private void send(final Intent intent) {
        mContext.sendBroadcast(intent.putExtra(Control.EXTRA_HOST_APP_PACKAGE_NAME, mPackageName));
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (!mPackageName.equals(intent.getPackage())) {
            return;
        }
        if (Control.DISPLAY_DATA.equals(intent.getAction())) {
            mFrames.add(intent.getByteArrayExtra(Control.EXTRA_DATA));
        } else {
            mRequests.add(intent.getAction());
            send(Control.STOP);
        }
    }
}

