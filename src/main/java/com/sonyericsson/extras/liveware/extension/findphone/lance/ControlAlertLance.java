/*
 * Alert control for the key accessory. Each resume sends the host a 128x36 frame with the cancel
 * icon and the turn-off text, and a key release while the alert shows ends the alert.
 */
package com.sonyericsson.extras.liveware.extension.findphone.lance;

import android.content.Context;
import android.os.Handler;

import com.sonyericsson.extras.liveware.aef.control.Control;
import com.sonyericsson.extras.liveware.extension.findphone.ControlAlertBase;
import com.sonyericsson.extras.liveware.extension.findphone.ControlFrame;
import com.sonyericsson.extras.liveware.extension.findphone.R;

/**
 * Shows the alert on the 128x36 display; a key stops it.
 */
class ControlAlertLance extends ControlAlertBase {

    ControlAlertLance(final String hostAppPackageName, final Context context, final Handler handler) {
        super(hostAppPackageName, context, handler);
    }

    @Override
    public void onResume() {
        super.onResume();
        showBitmap(ControlFrame.create(mContext, 128, 36, R.drawable.headset_pro_cancel_icn, R.string.turn_off_confirm));
    }

    @Override
    public void onKey(final int action, final int keyCode, final long timeStamp) {
        // Only the release counts, and only while mIsShowingAlert holds. stopRequest sends
        // STOP_REQUEST to the host before stopAlert runs.
        if (action == Control.KEY_ACTION_RELEASE && mIsShowingAlert) {
            stopRequest();
            stopAlert();
        }
    }
}
