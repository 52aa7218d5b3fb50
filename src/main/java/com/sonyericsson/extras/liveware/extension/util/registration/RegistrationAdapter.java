/*
 * Looks up one host application by package name through the Registration content provider and
 * builds a HostApplicationInfo from the first matching row. SQL, permission and missing-column
 * failures are logged and produce null. The cursor is closed on every path.
 */
package com.sonyericsson.extras.liveware.extension.util.registration;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.sonyericsson.extras.liveware.aef.registration.Registration;
import com.sonyericsson.extras.liveware.extension.util.Dbg;

/**
 * Adapter to existing content providers.
 */
public class RegistrationAdapter {

    /**
     * Get the host application info.
     * 
     * @param context The context.
     * @param hostAppPackageName Host application package name.
     * @return The host application info. Null if not able to query the
     *         Registration API.
     */
    public static HostApplicationInfo getHostApplication(Context context, String hostAppPackageName) {
        // Stays null unless a row is read, so no match, a null cursor or a caught exception all
        // return null.
        HostApplicationInfo hostAppInfo = null;
        Cursor cursor = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            // The package name is bound as a selection argument for the "?" placeholder rather
            // than being concatenated into the where clause.
            cursor = resolver.query(Registration.HostApp.URI, null,
                    "packageName = ?", new String[] {
                        hostAppPackageName
                    }, null);
            // moveToFirst returns false on an empty result. If several rows share the package
            // name, only the first is used.
            if (cursor != null && cursor.moveToFirst()) {
                // SQL Column indexes
                int idIndex = cursor.getColumnIndexOrThrow("_id");
                int widgetApiVersionIndex = cursor
                        .getColumnIndexOrThrow("widgetApiVersion");
                int controlApiVersionIndex = cursor
                        .getColumnIndexOrThrow("controlApiVersion");
                int sensorApiVersionIndex = cursor
                        .getColumnIndexOrThrow("sensorApiVersion");
                int notificationApiVersionIndex = cursor
                        .getColumnIndexOrThrow("notificationApiVersion");
                int widgetRefreshRateIndex = cursor
                        .getColumnIndexOrThrow("widgetRefreshrate");

                long hostAppId = cursor.getLong(idIndex);
                int widgetApiVersion = cursor.getInt(widgetApiVersionIndex);
                int controlApiVersion = cursor.getInt(controlApiVersionIndex);
                int sensorApiVersion = cursor.getInt(sensorApiVersionIndex);
                int notificationApiVersion = cursor.getInt(notificationApiVersionIndex);
                int widgetRefreshRate = cursor.getInt(widgetRefreshRateIndex);

                // The package name passed in is stored as given, not read back from the row.
                hostAppInfo = new HostApplicationInfo(context, hostAppPackageName, hostAppId,
                        widgetApiVersion, controlApiVersion, sensorApiVersion,
                        notificationApiVersion, widgetRefreshRate);
            }
        } catch (SQLException e) {
            Dbg.w("Failed to query host application", e);
        } catch (SecurityException e) {
            Dbg.w("Failed to query host application", e);
        } catch (IllegalArgumentException e) {
            Dbg.w("Failed to query host application", e);
        } finally {
            // Closing in finally releases the cursor even when a column lookup throws partway
            // through reading the row.
            if (cursor != null) {
                cursor.close();
            }
        }
        return hostAppInfo;
    }

}
