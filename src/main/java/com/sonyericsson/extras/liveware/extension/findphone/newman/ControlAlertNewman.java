/*
 * Alert control for the touch accessory. Each resume sends the host a 128x128 frame with the
 * cancel icon and the turn-off text, and a touch release while the alert shows ends the alert.
 */
package com.sonyericsson.extras.liveware.extension.findphone.newman;

import android.content.Context;
import android.os.Handler;

import com.sonyericsson.extras.liveware.aef.control.Control;
import com.sonyericsson.extras.liveware.extension.findphone.ControlAlertBase;
import com.sonyericsson.extras.liveware.extension.findphone.ControlFrame;
import com.sonyericsson.extras.liveware.extension.findphone.R;
import com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent;

/**
 * Shows the alert on the 128x128 display; a tap stops it.
 */
class ControlAlertNewman extends ControlAlertBase {

    ControlAlertNewman(final String hostAppPackageName, final Context context, final Handler handler) {
        super(hostAppPackageName, context, handler);
    }

    @Override
    public void onResume() {
        super.onResume();
        showBitmap(ControlFrame.create(mContext, 128, 128, R.drawable.newman_cancel_icn, R.string.turn_off_confirm));
    }

    @Override
    public void onTouch(final ControlTouchEvent event) {
        // Only a release counts, anywhere on the display, and only while mIsShowingAlert holds.
        // stopRequest sends STOP_REQUEST to the host before stopAlert runs.
        if (event.getAction() == Control.TOUCH_ACTION_RELEASE && mIsShowingAlert) {
            stopRequest();
            stopAlert();
        }
    }
}
