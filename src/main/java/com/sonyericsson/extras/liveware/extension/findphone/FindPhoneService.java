package com.sonyericsson.extras.liveware.extension.findphone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.sonyericsson.extras.liveware.extension.findphone.lance.ControlManagerLance;
import com.sonyericsson.extras.liveware.extension.findphone.newman.ControlManagerNewman;
import com.sonyericsson.extras.liveware.extension.util.Dbg;
import com.sonyericsson.extras.liveware.extension.util.ExtensionService;
import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;
import com.sonyericsson.extras.liveware.extension.util.registration.DeviceInfo;
import com.sonyericsson.extras.liveware.extension.util.registration.DisplayInfo;
import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationAdapter;
import com.sonyericsson.extras.liveware.extension.util.registration.RegistrationInformation;

/**
 * This is the main service for the FindPhone extension. It interacts with the host and starts and
 * stops the alert.
 */
public class FindPhoneService extends ExtensionService {

    /**
     * Action used by intent to start the alert.
     */
    public static final String ACTION_START_ALERT = "com.sonyericsson.extras.liveware.extension.findphone.start";

    /**
     * Actions used by intent to stop the alert.
     */
    public static final String ACTION_STOP_ALERT =
            "com.sonyericsson.extras.liveware.extension.findphone.stop";

    /**
     * Actions used by intent to mute the alert.
     */
    public static final String ACTION_MUTE_ALERT =
            "com.sonyericsson.extras.liveware.extension.findphone.mute";


    /**
     * Maximum time to display alert in milliseconds.
     */
    private static final int ALERT_MAX_TIME = 10000;

    /**
     * Receiver that listens to start and stop intents.
     */
    private FindPhoneReceiver mFindPhoneReceiver;

    /**
     * Helper for starting and stopping the alerts.
     */
    private PhoneAlert mPhoneAlert = null;

    /**
     * Is the alert currently active?
     */
    private boolean mIsAlerting = false;

    /**
     * This runnable is used to stop the alert after a set amount of time.
     */
    private Runnable mAlertStopper = null;

    /**
     * Handler for posting runnables on the main thread.
     */
    private Handler mHandler = new Handler();

    /**
     * Create FindPhoneExtension service.
     */
    public FindPhoneService() {
        super(FindPhoneExtension.EXTENSION_KEY);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Dbg.d("FindPhoneService: onCreate");
        if (mFindPhoneReceiver == null) {
            mFindPhoneReceiver = new FindPhoneReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_START_ALERT);
            filter.addAction(ACTION_STOP_ALERT);
            filter.addAction(ACTION_MUTE_ALERT);
            registerReceiver(mFindPhoneReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        Dbg.d("onDestroy");
        stopAlert();
        if (mFindPhoneReceiver != null) {
            unregisterReceiver(mFindPhoneReceiver);
        }
        mFindPhoneReceiver = null;
        super.onDestroy();
    }


    @Override
    protected RegistrationInformation getRegistrationInformation() {
        return new FindPhoneRegistrationInformation(this);
    }

    @Override
    protected boolean keepRunningWhenConnected() {
        return false;
    }

    @Override
    public ControlExtension createControlExtension(final String hostAppPackageName) {
        for (DeviceInfo device : RegistrationAdapter.getHostApplication(this, hostAppPackageName).getDevices()) {
            for (DisplayInfo display : device.getDisplays()) {
                if (display.sizeEquals(128, 128)) {
                    return new ControlManagerNewman(this, hostAppPackageName, mHandler);
                } else if (display.sizeEquals(128, 36)) {
                    return new ControlManagerLance(this, hostAppPackageName, mHandler);
                }

            }
        }
        throw new IllegalArgumentException("No control for: " + hostAppPackageName);
    }

    /**
     * Stop the alert.
     */
    private void stopAlert() {
        if (mIsAlerting) {
            mIsAlerting = false;
            if (mAlertStopper != null) {
                mHandler.removeCallbacks(mAlertStopper);
                mAlertStopper = null;
            }
            mPhoneAlert.stop();
            doActionOnAllControls(ControlAlertBase.REQUEST_CODE_STOP, null);
        }
    }

    /**
     * Start the alert.
     */
    private void startAlert() {
        if (!mIsAlerting) {
            mIsAlerting = true;
            if (mPhoneAlert == null) {
                mPhoneAlert = new PhoneAlert(this);
            }
            mPhoneAlert.start();
            if (mAlertStopper != null) {
                mHandler.removeCallbacks(mAlertStopper);
            }
            mAlertStopper = new Runnable() {
                @Override
                public void run() {
                    Dbg.d("Timer expired stopping alert.");
                    stopAlert();
                }
            };
            mHandler.postDelayed(mAlertStopper, ALERT_MAX_TIME);
        }
    }

    /**
     * Mutes the alert if it is running. Otherwise does nothing.
     */
    private void muteAlert() {
        if (mIsAlerting) {
            if (mPhoneAlert == null) {
                Dbg.e("Trying to mute but no phone alert.");
            } else {
                mPhoneAlert.mute();
            }
        }
    }

    /**
     * This class listens for alert start/stop events.
     */
    private class FindPhoneReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            String action = intent.getAction();
            Dbg.d("Received intent: " + action);
            if (ACTION_START_ALERT.equals(action)) {
                startAlert();
            } else if (ACTION_STOP_ALERT.equals(action)) {
                stopAlert();
            } else if (ACTION_MUTE_ALERT.equals(action)) {
                muteAlert();
            }
            stopSelfCheck();
        }
    }

}
