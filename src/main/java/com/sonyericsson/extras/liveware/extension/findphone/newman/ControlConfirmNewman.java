/*
 * First control shown on the touch accessory. On resume it sends a 128x128 frame with the OK icon
 * and the start text, and a touch release hands over to the alert control through the shared
 * manager.
 */
package com.sonyericsson.extras.liveware.extension.findphone.newman;

import android.content.Context;

import com.sonyericsson.extras.liveware.aef.control.Control;
import com.sonyericsson.extras.liveware.extension.findphone.ControlFrame;
import com.sonyericsson.extras.liveware.extension.findphone.ControlManagerBase;
import com.sonyericsson.extras.liveware.extension.findphone.R;
import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;
import com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent;

/**
 * Asks on the 128x128 display whether to find the phone; a tap starts the alert.
 */
class ControlConfirmNewman extends ControlExtension {

    /**
     * Manager that created this control, used to start the alert control.
     */
    private final ControlManagerBase mManager;

    ControlConfirmNewman(final Context context, final String hostAppPackageName,
            final ControlManagerBase manager) {
        super(context, hostAppPackageName);
        mManager = manager;
    }

    @Override
    public void onResume() {
        showBitmap(ControlFrame.create(mContext, 128, 128, R.drawable.newman_ok_icn, R.string.start_confirm));
    }

    @Override
    public void onTouch(final ControlTouchEvent event) {
        // A touch event carries only its action here, so a release anywhere on the display starts
        // the alert, and the touch down does nothing.
        if (event.getAction() == Control.TOUCH_ACTION_RELEASE) {
            mManager.startControl(ControlManagerBase.CONTROL_ID_ALERT);
        }
    }
}
