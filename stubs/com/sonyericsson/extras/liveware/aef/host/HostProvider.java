/*
 * Stand-in for the accessory host's registration provider: an SQLite table for each of
 * Registration's URIs, with the columns that extensions read and write. Deleting an extension
 * deletes its API registrations.
 */
package com.sonyericsson.extras.liveware.aef.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Serves each Registration URI from the in-memory SQLite table named by its last path segment,
 * built from SCHEMA on first open. Query, insert and delete go straight to that table, update
 * always throws, and foreign keys are switched on so that deleting an extension row also deletes
 * its registration rows.
 */
public class HostProvider extends ContentProvider {

    private static final String[] SCHEMA = {
        "CREATE TABLE host_application (_id INTEGER PRIMARY KEY, packageName, widgetApiVersion,"
                + " controlApiVersion, sensorApiVersion, notificationApiVersion, widgetRefreshrate)",
        "CREATE TABLE device (_id INTEGER PRIMARY KEY, hostAppId INTEGER REFERENCES host_application)",
        "CREATE TABLE display (_id INTEGER PRIMARY KEY, deviceId INTEGER REFERENCES device, width, height)",
        "CREATE TABLE extensions (_id INTEGER PRIMARY KEY, configurationActivity, configurationText,"
                + " name, extension_key, iconLargeUri, extensionIconUri, extensionIconUriBlackWhite,"
                + " notificationApiVersion, packageName)",
        "CREATE TABLE registration (_id INTEGER PRIMARY KEY,"
                + " extensionId INTEGER REFERENCES extensions ON DELETE CASCADE, hostAppPackageName, controlApiVersion)"
    };

    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        mHelper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onConfigure(final SQLiteDatabase db) {
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(final SQLiteDatabase db) {
                for (String sql : SCHEMA) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection,
            final String[] selectionArgs, final String sortOrder) {
        return mHelper.getReadableDatabase().query(uri.getLastPathSegment(), projection, selection,
                selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        return ContentUris.withAppendedId(uri,
                mHelper.getWritableDatabase().insertOrThrow(uri.getLastPathSegment(), null, values));
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        return mHelper.getWritableDatabase().delete(uri.getLastPathSegment(), selection, selectionArgs);
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection,
            final String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(final Uri uri) {
        return null;
    }
}
