/*
 * Control manager for the touch accessory. ControlManagerBase asks createControl for a control by
 * id, and this class answers with the 128x128 confirm or alert control.
 */
package com.sonyericsson.extras.liveware.extension.findphone.newman;

import android.content.Context;
import android.os.Handler;

import com.sonyericsson.extras.liveware.extension.findphone.ControlManagerBase;
import com.sonyericsson.extras.liveware.extension.util.Dbg;
import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;

/**
 * Control manager for the 128x128 touch display.
 */
public class ControlManagerNewman extends ControlManagerBase {

    public ControlManagerNewman(final Context context, final String hostAppPackageName,
            final Handler handler) {
        super(context, hostAppPackageName, handler);
    }

    @Override
    protected ControlExtension createControl(final int controlId) {
        switch (controlId) {
            case CONTROL_ID_CONFIRM:
                // The confirm control gets this manager so that its tap can start the alert
                // control.
                return new ControlConfirmNewman(mContext, mHostAppPackageName, this);
            case CONTROL_ID_ALERT:
                return new ControlAlertNewman(mHostAppPackageName, mContext, mHandler);
            default:
                // Any other id is logged as a warning and yields null.
                Dbg.w(TAG + "Unknown control id: " + controlId);
                return null;
        }
    }
}
