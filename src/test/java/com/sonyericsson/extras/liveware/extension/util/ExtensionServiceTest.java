/*
 * Tests the extension's registration against the host provider that Phone installs. Each test
 * first stores AccessoryHost rows (package name, control API version, display size). It then
 * checks the tables the extension wrote, or what RegistrationAdapter reads back. column reads one
 * column of a table in _id order.
 */
package com.sonyericsson.extras.liveware.extension.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;

import com.sonyericsson.extras.liveware.aef.host.AccessoryHost;
import com.sonyericsson.extras.liveware.aef.registration.Registration;
import com.sonyericsson.extras.liveware.extension.findphone.FindPhoneExtension;
import com.sonyericsson.extras.liveware.extension.findphone.Phone;
import com.sonyericsson.extras.liveware.extension.util.registration.HostApplicationInfo;
import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtensionServiceTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own Phone and a newly
     * installed provider.
     */
    private final Phone mPhone = new Phone();

    private List<String> column(final Uri uri, final String column) {
        List<String> values = new ArrayList<String>();
        // Sorting by _id keeps rows in insertion order, so the List.of assertions also check
        // order.
        Cursor cursor = mPhone.mApp.getContentResolver().query(uri, new String[] {column}, null, null, "_id");
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        cursor.close();
        return values;
    }

    @Test
    public void registersOncePerHostAppWithControlApiAndSupportedDisplay() {
        // Only "touch" (version 1, 128x128) and "keys" (version 1, 128x36) are expected in the
        // registration table. "large" (220x176) and "old" (version 0) are left out.
        AccessoryHost host = new AccessoryHost(mPhone.mApp, "touch", 1, 128, 128);
        new AccessoryHost(mPhone.mApp, "keys", 1, 128, 36);
        new AccessoryHost(mPhone.mApp, "large", 1, 220, 176);
        new AccessoryHost(mPhone.mApp, "old", 0, 128, 128);
        // Registering twice must still leave one extension row and one API registration per host
        // app, which the assertions below check.
        host.register();
        mPhone.deliver();
        host.register();
        mPhone.deliver();

        assertEquals(List.of(FindPhoneExtension.EXTENSION_KEY), column(Registration.Extension.URI, "extension_key"));
        assertEquals(List.of("com.sonyericsson.extras.liveware.extension.findphone.FindPhonePreferenceActivity"),
                column(Registration.Extension.URI, "configurationActivity"));
        assertEquals(List.of("touch", "keys"), column(Registration.ApiRegistration.URI, "hostAppPackageName"));
    }

    @Test
    public void getsHostAppWithDevicesAndDisplays() {
        new AccessoryHost(mPhone.mApp, "keys", 2, 128, 36);

        // The stored version 2 and the single device with its 128x36 display should come back
        // through the adapter. A package with no host_application row, such as "unknown", gives
        // null.
        HostApplicationInfo hostApp = RegistrationAdapter.getHostApplication(mPhone.mApp, "keys");
        assertEquals(2, hostApp.getControlApiVersion());
        assertEquals(1, hostApp.getDevices().size());
        assertTrue(hostApp.getDevices().get(0).getDisplays().get(0).sizeEquals(128, 36));
        assertNull(RegistrationAdapter.getHostApplication(mPhone.mApp, "unknown"));
    }
}
