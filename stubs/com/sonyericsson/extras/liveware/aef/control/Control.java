/*
 * Stand-in for the accessory host's control API: the intents that the host and a control
 * extension exchange, their extras and values.
 */
package com.sonyericsson.extras.liveware.aef.control;

public interface Control {

    String PREFIX = "com.sonyericsson.extras.liveware.aef.control.";

    /* Sent by the host to the extension, with EXTRA_HOST_APP_PACKAGE_NAME. */
    String START = PREFIX + "START";
    String RESUME = PREFIX + "RESUME";
    String PAUSE = PREFIX + "PAUSE";
    String STOP = PREFIX + "STOP";
    /** With EXTRA_TOUCH_ACTION. */
    String TOUCH = PREFIX + "TOUCH";
    /** With EXTRA_KEY_ACTION, EXTRA_KEY_CODE and EXTRA_TIMESTAMP. */
    String KEY = PREFIX + "KEY";
    /** With EXTRA_ERROR_CODE. */
    String ERROR = PREFIX + "ERROR";

    /* Sent by the extension to the host. */
    String STOP_REQUEST = PREFIX + "STOP_REQUEST";
    /** With EXTRA_DATA, a PNG image to show on the accessory. */
    String DISPLAY_DATA = PREFIX + "DISPLAY_DATA";

    String EXTRA_HOST_APP_PACKAGE_NAME = "host_app_package_name";
    String EXTRA_TOUCH_ACTION = "touch_action";
    String EXTRA_TIMESTAMP = "timestamp";
    String EXTRA_KEY_ACTION = "key_action";
    String EXTRA_KEY_CODE = "key_code";
    String EXTRA_ERROR_CODE = "error_code";
    String EXTRA_DATA = "data";

    int TOUCH_ACTION_RELEASE = 1;

    int KEY_ACTION_RELEASE = 1;
}
