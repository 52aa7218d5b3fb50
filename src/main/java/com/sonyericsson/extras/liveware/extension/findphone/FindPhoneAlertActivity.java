package com.sonyericsson.extras.liveware.extension.findphone;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

/**
 * A Simple activity that implements a full-screen alert.
 */
public class FindPhoneAlertActivity extends Activity {

    /**
     * Broadcast that is sent from the service to stop the activity.
     */
    public static final String ACTION_FINISH = "com.sonyericsson.extras.liveware.extension.findphone.finish";

    /**
     * This class listens for {@link #ACTION_FINISH} which are sent from the service to stop the activity.
     */
    private class FinishReceiver extends BroadcastReceiver {

        /** Listener for {@link #ACTION_FINISH}s. */
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (ACTION_FINISH.equals(intent.getAction())) {
                finish();
            }
        }
    }

    /**
     * To receive notifications from the service.
     */
    private FinishReceiver mFinishReceiver = null;

    /**
     * Used to disable the key guard while the alert is shown.
     */
    private KeyguardManager.KeyguardLock mKeyguardLock = null;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_phone);

        KeyguardManager keyguardManager = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
        mKeyguardLock = keyguardManager.newKeyguardLock("Keyguard_Lock_Test");
        mKeyguardLock.disableKeyguard();

        mFinishReceiver = new FinishReceiver();
        registerReceiver(mFinishReceiver, new IntentFilter(ACTION_FINISH));

        // Sets up the finish button
        Button stopButton = (Button) findViewById(R.id.stop_find_phone_button);
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                sendStopIntent();
                finish();
            }
        });
    }

    /**
     * Shuts down the activity and restores the key guard.
     */
    @Override
    protected void onDestroy() {
        mKeyguardLock.reenableKeyguard();
        mKeyguardLock = null;

        unregisterReceiver(mFinishReceiver);

        super.onDestroy();
    }

    /**
     * The user can silence the alert by pressing any of the volume keys.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        final boolean handled;

        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_VOLUME_UP:
                sendMuteIntent();
                handled = true;
                break;
            case KeyEvent.KEYCODE_BACK:
                // stop the alert
                sendStopIntent();
                // falls through
            default:
                handled = false;
        }

        return handled;
    }

    /**
     * Sends an intent to stop the alert.
     */
    private void sendStopIntent() {
        Intent intent = new Intent(FindPhoneService.ACTION_STOP_ALERT);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Sends an intent to mute the alert.
     */
    private void sendMuteIntent() {
        Intent intent = new Intent(FindPhoneService.ACTION_MUTE_ALERT);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

}
