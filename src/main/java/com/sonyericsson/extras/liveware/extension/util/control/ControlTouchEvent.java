package com.sonyericsson.extras.liveware.extension.util.control;

/**
 * A touch event on the accessory's display.
 */
public class ControlTouchEvent {

    private final int mAction;

    /**
     * @param action The touch action, such as Control.TOUCH_ACTION_RELEASE.
     */
    public ControlTouchEvent(final int action) {
        mAction = action;
    }

    public int getAction() {
        return mAction;
    }
}
