package com.sonyericsson.extras.liveware.extension.util.registration;

import android.content.ContentValues;

/**
 * What an extension gives the host when it registers.
 */
public abstract class RegistrationInformation {

    public abstract int getRequiredNotificationApiVersion();

    public abstract int getRequiredWidgetApiVersion();

    /**
     * @return The lowest control API version that a host application must have for the
     *         extension to register with it.
     */
    public abstract int getRequiredControlApiVersion();

    public abstract int getRequiredSensorApiVersion();

    /**
     * @return The values of the extension's row in the host's extension table.
     */
    public abstract ContentValues getExtensionRegistrationConfiguration();

    /**
     * @param width Display width in pixels.
     * @param height Display height in pixels.
     * @return True if the extension can show its controls on a display of this size.
     */
    public abstract boolean isDisplaySizeSupported(int width, int height);
}
