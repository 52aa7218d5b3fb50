/*
 * Control manager for the key accessory. ControlManagerBase asks createControl for a control by
 * id, and this class answers with the 128x36 confirm or alert control.
 */
package com.sonyericsson.extras.liveware.extension.findphone.lance;

import android.content.Context;
import android.os.Handler;

import com.sonyericsson.extras.liveware.extension.findphone.ControlManagerBase;
import com.sonyericsson.extras.liveware.extension.util.Dbg;
import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;

/**
 * Control manager for the 128x36 display with keys.
 */
public class ControlManagerLance extends ControlManagerBase {

    public ControlManagerLance(final Context context, final String hostAppPackageName,
            final Handler handler) {
        super(context, hostAppPackageName, handler);
    }

    @Override
    protected ControlExtension createControl(final int controlId) {
        switch (controlId) {
            case CONTROL_ID_CONFIRM:
                // The confirm control gets this manager so that its key release can start the
                // alert control.
                return new ControlConfirmLance(mContext, mHostAppPackageName, this);
            case CONTROL_ID_ALERT:
                return new ControlAlertLance(mHostAppPackageName, mContext, mHandler);
            default:
                // Any other id is logged as a warning and yields null.
                Dbg.w(TAG + "Unknown control id: " + controlId);
                return null;
        }
    }
}
