/*
 * Abstract control that turns being shown on the accessory into a phone alert: onResume broadcasts
 * the start action to this package's FindPhoneService, while onPause or a REQUEST_CODE_STOP action
 * asks the host to stop this control and broadcasts the stop action. mIsShowingAlert is set on
 * resume and cleared in stopAlert, so pause and the stop request act only while an alert started
 * here is marked as showing.
 */
package com.sonyericsson.extras.liveware.extension.findphone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.sonyericsson.extras.liveware.extension.util.Dbg;
import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;

/**
 * Base control implementation for FindPhoneExtension.
 * Implements an alert control with help from the {@link FindPhoneService} service.
 */
public abstract class ControlAlertBase extends ControlExtension {

    /**
     * FindPhoneService passes this code to all controls when its alert ends; onDoAction reacts
     * only to this value.
     */
    public static final int REQUEST_CODE_STOP = 101;

    /**
     * boolean set to true when alert is started.
     */
    protected boolean mIsShowingAlert = false;

    public ControlAlertBase(final String hostAppPackageName,
                               final Context context, final Handler handler) {
        super(context, hostAppPackageName);

        Dbg.d("Control created: " + hostAppPackageName);
    }

    @Override
    public void onResume() {
        mIsShowingAlert = true;
        Dbg.d("Starting alert");
        Intent intent = new Intent(FindPhoneService.ACTION_START_ALERT);
        // Restricting the broadcast to this package means only this app's receivers, such as the
        // service's, get it.
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }

    @Override
    public void onPause() {
        if (mIsShowingAlert) {
            stopRequest();
            stopAlert();
        }
    }

    /**
     * Stop the alert on the phone.
     */
    protected void stopAlert() {
        // Clearing the flag first means a later pause or stop request sends no second stop
        // broadcast.
        mIsShowingAlert = false;
        Intent intent = new Intent(FindPhoneService.ACTION_STOP_ALERT);
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }

    @Override
    public void onDoAction(final int requestCode, final Bundle data) {
        if (requestCode == REQUEST_CODE_STOP) {
            if (mIsShowingAlert) {
                stopRequest();
                stopAlert();
            }
        } else {
            Dbg.w("onDoAction: Unknown request code: " + requestCode);
        }

    }

}
