/*
 * Stand-in for the accessory host's registration API: the authority and tables of the host's
 * registration provider and the intent with which the host asks extensions to register.
 */
package com.sonyericsson.extras.liveware.aef.registration;

import android.net.Uri;

public final class Registration {

    public static final String AUTHORITY = "com.sonyericsson.extras.liveware.aef.registration";

    /** Sent by the host to ask extensions to register. */
    public static final String EXTENSION_REGISTER_REQUEST =
            "com.sonyericsson.extras.liveware.aef.registration.REGISTER_REQUEST";

    private Registration() {
    }

    private static Uri table(final String name) {
        return Uri.parse("content://" + AUTHORITY + "/" + name);
    }

    /** Host applications: packageName and the API versions they support. */
    public interface HostApp {
        Uri URI = table("host_application");
    }

    /** Accessories of a host application (hostAppId). */
    public interface Device {
        Uri URI = table("device");
    }

    /** Displays of a device (deviceId, width, height). */
    public interface Display {
        Uri URI = table("display");
    }

    /** Registered extensions: the extension's registration configuration. */
    public interface Extension {
        Uri URI = table("extensions");
    }

    /** API registrations of an extension (extensionId) with a host application. */
    public interface ApiRegistration {
        Uri URI = table("registration");
    }
}
