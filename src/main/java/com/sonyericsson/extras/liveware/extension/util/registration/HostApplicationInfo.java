/*
 * Keeps a host application's row id and control API version, and reads its devices from the
 * registration provider on demand. ExtensionService.register checks both before it registers the
 * extension with the host.
 */
package com.sonyericsson.extras.liveware.extension.util.registration;

import android.content.Context;
import android.database.Cursor;

import com.sonyericsson.extras.liveware.aef.registration.Registration;

import java.util.ArrayList;
import java.util.List;

/**
 * A host application as the host's registration provider knows it.
 */
public class HostApplicationInfo {

    private final Context mContext;

    private final long mId;

    private final int mControlApiVersion;

    /**
     * Only the context, the row id and the control API version are kept. The package name, the
     * other API versions and the widget refresh rate are accepted and then dropped.
     */
    public HostApplicationInfo(final Context context, final String packageName, final long id,
            final int widgetApiVersion, final int controlApiVersion, final int sensorApiVersion,
            final int notificationApiVersion, final int widgetRefreshRate) {
        mContext = context;
        mId = id;
        mControlApiVersion = controlApiVersion;
    }

    public int getControlApiVersion() {
        return mControlApiVersion;
    }

    /**
     * @return The devices of this host application.
     */
    public List<DeviceInfo> getDevices() {
        List<DeviceInfo> devices = new ArrayList<DeviceInfo>();
        // Devices are matched on hostAppId, the row id given to the constructor. Each device row
        // becomes a DeviceInfo that queries its own displays later.
        Cursor cursor = mContext.getContentResolver().query(Registration.Device.URI, new String[] {
            "_id"
        }, "hostAppId = ?", new String[] {
            Long.toString(mId)
        }, null);
        try {
            while (cursor.moveToNext()) {
                devices.add(new DeviceInfo(mContext, cursor.getLong(0)));
            }
        } finally {
            cursor.close();
        }
        return devices;
    }
}
