/*
 * Describes this extension to the host for registration: control API version 1 is required while
 * the notification, widget and sensor getters return 0, and the configuration bundles the name,
 * key, settings activity, icon URIs and package name. Accepted displays are 128x128 and 128x36,
 * the same two sizes for which FindPhoneService creates a control manager.
 */
package com.sonyericsson.extras.liveware.extension.findphone;

import android.content.ContentValues;
import android.content.Context;

import com.sonyericsson.extras.liveware.extension.util.ExtensionUtils;
import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation;

/**
 * Registration information for the FindPhoneExtension
 */
public class FindPhoneRegistrationInformation extends RegistrationInformation {

    /** The context as member variable. */
    private final Context mContext;

    /**
     * Constructor.
     *
     * @param context The context.
     */
    protected FindPhoneRegistrationInformation(final Context context) {
        // Failing here is needed because getExtensionRegistrationConfiguration uses mContext for
        // string, icon and package lookups.
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        mContext = context;
    }

    @Override
    public int getRequiredNotificationApiVersion() {
        return 0;
    }

    @Override
    public int getRequiredWidgetApiVersion() {
        return 0;
    }

    @Override
    public int getRequiredControlApiVersion() {
        // Control is the only API given a nonzero version, matching the controls that
        // FindPhoneService creates.
        return 1;
    }

    @Override
    public int getRequiredSensorApiVersion() {
        return 0;
    }

    @Override
    public ContentValues getExtensionRegistrationConfiguration() {
        // Each icon is given to the host as a URI string that ExtensionUtils builds from a
        // drawable resource id.
        String iconHostapp = ExtensionUtils.getUriString(mContext, R.drawable.newman_find_phone_application_icn);
        String iconExtension = ExtensionUtils.getUriString(mContext, R.drawable.newman_find_phone_applevel_icn);
        String iconExtensionBw = ExtensionUtils.getUriString(mContext, R.drawable.lance_find_phone_applevel_icn);

        ContentValues values = new ContentValues();
        // The settings screen is named by its fully qualified class name.
        values.put("configurationActivity",
                FindPhonePreferenceActivity.class.getName());
        values.put("configurationText",
                mContext.getString(R.string.configuration_text));
        values.put("name", mContext.getString(R.string.extension_name));
        values.put("extension_key",
                FindPhoneExtension.EXTENSION_KEY);
        values.put("iconLargeUri", iconHostapp);
        values.put("extensionIconUri", iconExtension);
        values.put("extensionIconUriBlackWhite", iconExtensionBw);
        // Read from the getter so the registered value always matches
        // getRequiredNotificationApiVersion.
        values.put("notificationApiVersion",
                getRequiredNotificationApiVersion());
        values.put("packageName", mContext.getPackageName());
        return values;
    }

    /**
     * @see RegistrationInformation
     *      #isDisplaySizeSupported
     *      (int, int)
     */
    @Override
    public boolean isDisplaySizeSupported(final int width, final int height) {
        // Support 128x128 and 128x36 displays
        return (width == 128 && height == 128)
                || (width == 128 && height == 36);
    }

}
