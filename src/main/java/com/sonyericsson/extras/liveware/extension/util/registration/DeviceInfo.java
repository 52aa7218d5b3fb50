/*
 * Wraps the row id of one device in the host's registration provider. getDisplays queries that
 * device's display rows on every call, so the list matches the provider at call time, and an
 * unknown id gives an empty list.
 */
package com.sonyericsson.extras.liveware.extension.util.registration;

import android.content.Context;
import android.database.Cursor;

import com.sonyericsson.extras.liveware.aef.registration.Registration;

import java.util.ArrayList;
import java.util.List;

/**
 * A device (accessory) of a host application.
 */
public class DeviceInfo {

    private final Context mContext;

    private final long mId;

    public DeviceInfo(final Context context, final long id) {
        mContext = context;
        mId = id;
    }

    /**
     * @return The displays of this device.
     */
    public List<DisplayInfo> getDisplays() {
        List<DisplayInfo> displays = new ArrayList<DisplayInfo>();
        // Columns come back in the order asked for, so index 0 is the width and index 1 is the
        // height.
        Cursor cursor = mContext.getContentResolver().query(Registration.Display.URI, new String[] {
                "width", "height"
        }, "deviceId = ?", new String[] {
            Long.toString(mId)
        }, null);
        try {
            while (cursor.moveToNext()) {
                displays.add(new DisplayInfo(cursor.getInt(0), cursor.getInt(1)));
            }
        } finally {
            // Closing in finally frees the cursor even when reading a row throws.
            cursor.close();
        }
        return displays;
    }
}
