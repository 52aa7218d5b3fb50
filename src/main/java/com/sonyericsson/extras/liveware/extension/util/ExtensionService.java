package com.sonyericsson.extras.liveware.extension.util;

import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;

import com.sonyericsson.extras.liveware.aef.control.Control;
import com.sonyericsson.extras.liveware.aef.registration.Registration;
import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;
import com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent;
import com.sonyericsson.extras.liveware.extension.util.registration.DeviceInfo;
import com.sonyericsson.extras.liveware.extension.util.registration.DisplayInfo;
import com.sonyericsson.extras.liveware.extension.util.registration.HostApplicationInfo;
import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationAdapter;
import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation;

import java.util.HashMap;

/**
 * Base service of an extension. It takes the host's intents, registers the extension with the
 * host and runs one control for each host application that starts it.
 */
public abstract class ExtensionService extends Service {

    /** Key identifying the extension. */
    protected final String mExtensionKey;

    /** The running controls, by host application package name. */
    private final HashMap<String, ControlExtension> mControls = new HashMap<String, ControlExtension>();

    /**
     * @param extensionKey Key identifying the extension.
     */
    public ExtensionService(final String extensionKey) {
        mExtensionKey = extensionKey;
    }

    /**
     * @return What the extension gives the host when it registers.
     */
    protected abstract RegistrationInformation getRegistrationInformation();

    /**
     * @return True if the service is to keep running when no control is left.
     */
    protected abstract boolean keepRunningWhenConnected();

    /**
     * @param hostAppPackageName The host application that starts the control.
     * @return A new control for the host application.
     */
    public abstract ControlExtension createControlExtension(String hostAppPackageName);

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        String action = intent.getAction();
        String hostAppPackageName = intent.getStringExtra(Control.EXTRA_HOST_APP_PACKAGE_NAME);
        Dbg.d("onStartCommand: " + action);
        ControlExtension control = mControls.get(hostAppPackageName);
        if (Registration.EXTENSION_REGISTER_REQUEST.equals(action)) {
            register();
        } else if (Control.START.equals(action)) {
            control = createControlExtension(hostAppPackageName);
            mControls.put(hostAppPackageName, control);
            control.onStart();
        } else if (control == null) {
            Dbg.w("No control for: " + hostAppPackageName);
        } else if (Control.RESUME.equals(action)) {
            control.onResume();
        } else if (Control.PAUSE.equals(action)) {
            control.onPause();
        } else if (Control.TOUCH.equals(action)) {
            control.onTouch(new ControlTouchEvent(intent.getIntExtra(Control.EXTRA_TOUCH_ACTION, 0)));
        } else if (Control.KEY.equals(action)) {
            control.onKey(intent.getIntExtra(Control.EXTRA_KEY_ACTION, 0),
                    intent.getIntExtra(Control.EXTRA_KEY_CODE, 0),
                    intent.getLongExtra(Control.EXTRA_TIMESTAMP, 0));
        } else if (Control.ERROR.equals(action)) {
            control.onError(intent.getIntExtra(Control.EXTRA_ERROR_CODE, 0));
        } else if (Control.STOP.equals(action)) {
            mControls.remove(hostAppPackageName);
            control.onStop();
            control.onDestroy();
        }
        stopSelfCheck();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    /**
     * Put the extension's row into the host's extension table, in place of an earlier one, and
     * an API registration for each host application that can run its controls.
     */
    private void register() {
        RegistrationInformation information = getRegistrationInformation();
        ContentResolver resolver = getContentResolver();
        resolver.delete(Registration.Extension.URI, "extension_key = ?", new String[] {
            mExtensionKey
        });
        long extensionId = ContentUris.parseId(resolver.insert(Registration.Extension.URI,
                information.getExtensionRegistrationConfiguration()));
        Cursor cursor = resolver.query(Registration.HostApp.URI, new String[] {
            "packageName"
        }, null, null, null);
        try {
            while (cursor.moveToNext()) {
                String hostAppPackageName = cursor.getString(0);
                HostApplicationInfo hostApp = RegistrationAdapter.getHostApplication(this, hostAppPackageName);
                if (hostApp.getControlApiVersion() >= information.getRequiredControlApiVersion()
                        && isDisplaySupported(hostApp, information)) {
                    ContentValues values = new ContentValues();
                    values.put("extensionId", extensionId);
                    values.put("hostAppPackageName", hostAppPackageName);
                    values.put("controlApiVersion", information.getRequiredControlApiVersion());
                    resolver.insert(Registration.ApiRegistration.URI, values);
                }
            }
        } finally {
            cursor.close();
        }
    }

    private static boolean isDisplaySupported(final HostApplicationInfo hostApp,
            final RegistrationInformation information) {
        for (DeviceInfo device : hostApp.getDevices()) {
            for (DisplayInfo display : device.getDisplays()) {
                if (information.isDisplaySizeSupported(display.getWidth(), display.getHeight())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Hand a request to all running controls.
     * @param requestCode The request.
     * @param data Its data, or null.
     */
    protected void doActionOnAllControls(final int requestCode, final Bundle data) {
        for (ControlExtension control : mControls.values()) {
            control.onDoAction(requestCode, data);
        }
    }

    /**
     * Stop the service when no control is left, unless it is to keep running.
     */
    protected void stopSelfCheck() {
        if (mControls.isEmpty() && !keepRunningWhenConnected()) {
            stopSelf();
        }
    }
}
