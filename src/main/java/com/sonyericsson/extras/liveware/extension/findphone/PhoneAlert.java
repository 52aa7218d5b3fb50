package com.sonyericsson.extras.liveware.extension.findphone;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.PowerManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import com.sonyericsson.extras.liveware.extension.util.Dbg;

/**
 * This class is responsible for issuing the local phonealert.
 */
public class PhoneAlert {

    /**
     * The context.
     */
    private final Context mContext;

    /**
     * The vibrator.
     */
    private Vibrator mVibrator;

    /**
     * The audio manager.
     */
    private final AudioManager mAudioManager;

    /**
     * The power manager.
     */
    private final PowerManager mPowerManager;

    /**
     * The default shared preferences.
     */
    private final SharedPreferences mPreferences;

    /**
     * Tag used for wake lock.
     */
    private static final String WAKE_LOCK_TAG = "com.sonyericsson.extras.liveware.extension.findphone.PhoneAlert";

    /**
     * Use the alarm stream.
     */
    private static final int AUDIO_STREAM = AudioManager.STREAM_ALARM;

    /**
     * Debug flag, unused.
     */
    private static final boolean DEBUG_HOST_APP = false;

    /**
     * WakeLock instance.
     */
    private PowerManager.WakeLock mWakeLock;

    /**
     * Old audio level before alarm sounded.
     */
    private int mOldVolume;

    /**
     * The activated ringtone.
     */
    private Ringtone mRingtone = null;

    /**
     * Mutes the alert.
     * <ul><li>Stops alert looping ringtone.
     * <li>Stops vibration of alert.
     * </ul>
     */
    public void mute() {
        if (mVibrator != null) {
            mVibrator.cancel();
        }
        if (mRingtone != null) {
            mRingtone.stop();
            mRingtone = null;
        }
    }

    /**
     * Constructor.
     * @param context The context.
     */
    public PhoneAlert(final Context context) {
        mContext = context;
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        mPowerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    /**
     * Start alarm.
     */
    public void start() {
        // Acquire wake lock
        if (mPowerManager != null) {
            mWakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP, WAKE_LOCK_TAG);
            mWakeLock.acquire();
        }

        // Vibrate phone
        if (mVibrator != null) {
            long[] pattern = {
                    0, 200, 500
            };
            mVibrator.vibrate(pattern, 1);
        }

        // Open alert activity
        Intent intent = new Intent(mContext, FindPhoneAlertActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);

        // Set volume
        if (mAudioManager != null) {
            mOldVolume = mAudioManager.getStreamVolume(AUDIO_STREAM);
            mAudioManager.setStreamVolume(AUDIO_STREAM,
                    mAudioManager.getStreamMaxVolume(AUDIO_STREAM), 0);
        }

        // Play sound
        // Obtain URI
        String ringtoneString = mPreferences.getString(mContext.getResources().getString(R.string.ringtone_preference), null);
        Uri soundUri = null;
        if (ringtoneString == null) {
            Dbg.d("No ringtone set. Using default.");
            // Use default sound
            soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        } else {
            soundUri = Uri.parse(ringtoneString);
        }
        // Get sound
        mRingtone = RingtoneManager.getRingtone(mContext, soundUri);
        // Play sound
        if (mRingtone == null) {
            // This is not fatal, the activity is still displayed.
            Dbg.w("Ringtone could not be opened.");
        } else {
            mRingtone.setStreamType(AUDIO_STREAM);
            mRingtone.play();
        }
    }

    /**
     * Stop alert.
     */
    public void stop() {
        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }
        if (mVibrator != null) {
            mVibrator.cancel();
        }
        if (mAudioManager != null) {
            mAudioManager.setStreamVolume(AUDIO_STREAM, mOldVolume, 0);
        }
        if (mRingtone != null) {
            mRingtone.stop();
        }

        // Send broadcast to kill activity
        Intent intent = new Intent(FindPhoneAlertActivity.ACTION_FINISH);
        mContext.sendBroadcast(intent);
    }
}
