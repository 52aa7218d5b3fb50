/*
 * First control shown on the key accessory. On resume it sends a 128x36 frame with the OK icon and
 * the start text, and a key release hands over to the alert control through the shared manager.
 */
package com.sonyericsson.extras.liveware.extension.findphone.lance;

import android.content.Context;

import com.sonyericsson.extras.liveware.aef.control.Control;
import com.sonyericsson.extras.liveware.extension.findphone.ControlFrame;
import com.sonyericsson.extras.liveware.extension.findphone.ControlManagerBase;
import com.sonyericsson.extras.liveware.extension.findphone.R;
import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;

/**
 * Asks on the 128x36 display whether to find the phone; a key starts the alert.
 */
class ControlConfirmLance extends ControlExtension {

    /**
     * Manager that created this control, used to start the alert control.
     */
    private final ControlManagerBase mManager;

    ControlConfirmLance(final Context context, final String hostAppPackageName,
            final ControlManagerBase manager) {
        super(context, hostAppPackageName);
        mManager = manager;
    }

    @Override
    public void onResume() {
        showBitmap(ControlFrame.create(mContext, 128, 36, R.drawable.headset_pro_ok_icn, R.string.start_confirm));
    }

    @Override
    public void onKey(final int action, final int keyCode, final long timeStamp) {
        // Any key code counts, but only the release starts the alert, so the press of the same key
        // does nothing.
        if (action == Control.KEY_ACTION_RELEASE) {
            mManager.startControl(ControlManagerBase.CONTROL_ID_ALERT);
        }
    }
}
