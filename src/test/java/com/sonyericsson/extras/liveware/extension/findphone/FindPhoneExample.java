/*
 * Runs as a plain program. main puts the display size into a system property and runs the single
 * Robolectric test through JUnitCore, so the runner, not main, builds the Android environment. The
 * test reads the size back, drives AccessoryHost and Phone, and calls phone.deliver before each
 * printout.
 */
package com.sonyericsson.extras.liveware.extension.findphone;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import com.sonyericsson.extras.liveware.aef.control.Control;
import com.sonyericsson.extras.liveware.aef.host.AccessoryHost;
import com.sonyericsson.extras.liveware.aef.registration.Registration;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the accessory host's part for an accessory whose display size is the argument
 * (128x128, touch, or 128x36, keys): registers the app, starts and resumes its control, then taps
 * or presses a key twice, once to confirm and once to stop the alert. It prints what came back,
 * and saves each frame shown on the accessory as target/SIZE-frame-N.png.
 */
@RunWith(RobolectricTestRunner.class)
public class FindPhoneExample {

    public static void main(final String[] args) {
        // With no argument the size defaults to 128x128, the touch display. The property is how
        // the size reaches the test, because JUnit creates the test object itself.
        System.setProperty("findphone.display", args.length > 0 ? args[0] : "128x128");
        Result result = new JUnitCore().run(FindPhoneExample.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws IOException {
        String size = System.getProperty("findphone.display", "128x128");
        // A size such as 128x36 splits on x into width 128 and height 36. A value without an x
        // throws ArrayIndexOutOfBoundsException at the second index, and a part that is not a
        // number throws NumberFormatException.
        int width = Integer.parseInt(size.split("x")[0]);
        int height = Integer.parseInt(size.split("x")[1]);
        Phone phone = new Phone();
        AccessoryHost host = new AccessoryHost(phone.mApp, "accessory.host", 1, width, height);

        host.register();
        phone.deliver();
        System.out.println("Registered:");
        dump(phone, Registration.Extension.URI);
        dump(phone, Registration.ApiRegistration.URI);

        host.send(Control.START);
        host.send(Control.RESUME);
        report("Started and resumed", phone, host);
        for (String step : new String[] {"Confirmed", "Stopped"}) {
            // The height alone picks the input: 128 means a touch release, and anything else means
            // a key release with key code 0. The same input confirms on the first pass and stops
            // the alert on the second.
            if (height == 128) {
                host.touch(Control.TOUCH_ACTION_RELEASE);
            } else {
                host.key(Control.KEY_ACTION_RELEASE, 0);
            }
            report(step, phone, host);
        }

        // Frames are numbered from 1 in the file name, so the second frame of a 128x36 run goes to
        // target/128x36-frame-2.png. The target directory must already exist, or FileOutputStream
        // throws.
        for (int i = 0; i < host.mFrames.size(); i++) {
            String file = "target/" + size + "-frame-" + (i + 1) + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(host.mFrames.get(i));
            }
            System.out.println("Saved " + file);
        }
    }

    private static void report(final String step, final Phone phone, final AccessoryHost host) {
        // phone.deliver comes first, as it does after each action in the tests, before the frame
        // count, the host requests and the service state are read.
        phone.deliver();
        System.out.println(step + ": frames shown " + host.mFrames.size() + ", requests to the host "
                + host.mRequests + ", service running " + (phone.mService != null) + "; phone: " + phone);
    }

    private static void dump(final Phone phone, final Uri uri) {
        // A null projection returns every column, so the dump prints the whole table.
        Cursor cursor = phone.mApp.getContentResolver().query(uri, null, null, null, null);
        System.out.print(DatabaseUtils.dumpCursorToString(cursor));
        cursor.close();
    }
}
