/*
 * Plays Android's part in Robolectric tests. The constructor installs HostProvider under the
 * registration authority, keeps each MediaPlayer that Robolectric creates, and makes the default
 * ringtone playable. Tests act on the app and then call deliver. deliver turns the activity and
 * service starts that the app queued into a running FindPhoneAlertActivity and FindPhoneService,
 * and tears these down once they finish or stop themselves. The query methods read the shadows'
 * state: vibration, alarm stream volume, and what the last created player plays.
 */
package com.sonyericsson.extras.liveware.extension.findphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;

import com.sonyericsson.extras.liveware.aef.host.HostProvider;
import com.sonyericsson.extras.liveware.aef.registration.Registration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Does Android's part under Robolectric, as the phone would: it has the accessory host's provider
 * and the default ringtone, and hands the services and activities that the app starts to
 * FindPhoneService and FindPhoneAlertActivity.
 */
public class Phone {

    public static final Uri DEFAULT_RINGTONE = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);

    public final Application mApp = RuntimeEnvironment.getApplication();

    public ServiceController<FindPhoneService> mService;

    public ActivityController<FindPhoneAlertActivity> mAlertScreen;

    private MediaPlayer mPlayer;

    public Phone() {
        Robolectric.setupContentProvider(HostProvider.class, Registration.AUTHORITY);
        // Only the most recently created player is kept, so isRingtonePlaying checks only that
        // one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mPlayer = player);
        addRingtone(DEFAULT_RINGTONE);
    }

    /** Puts a playable ringtone at this URI. */
    public void addRingtone(final Uri uri) {
        // ShadowMediaPlayer rejects a data source that has no media info. Here the media lasts
        // 60000 ms and has no preparation delay, so prepare and start succeed for this URI.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mApp, uri), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Runs the main looper and the started services and activities until nothing is left to do. */
    public void deliver() {
        // Each pass can cause new starts (for example, a started service opening the alert
        // screen). The loop therefore ends only on a pass that finds neither a started activity
        // nor a started service.
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // A service that called stopSelf is destroyed and dropped, so the next start intent
            // creates a fresh instance, as Android would.
            if (mService != null && shadowOf(mService.get()).isStoppedBySelf()) {
                mService.destroy();
                mService = null;
            }
            if (mAlertScreen != null && mAlertScreen.get().isFinishing()) {
                // Runs the whole teardown so the activity's own pause, stop and destroy code
                // executes before it is forgotten.
                mAlertScreen.pause().stop().destroy();
                mAlertScreen = null;
            }
            Intent activity = shadowOf(mApp).getNextStartedActivity();
            Intent service = shadowOf(mApp).getNextStartedService();
            if (activity != null) {
                mAlertScreen = Robolectric.buildActivity(FindPhoneAlertActivity.class, activity).setup();
            }
            if (service != null) {
                // A running service is reused, and each further start intent only reaches
                // onStartCommand again, with flags and startId of 0.
                if (mService == null) {
                    mService = Robolectric.buildService(FindPhoneService.class).create();
                }
                mService.get().onStartCommand(service, 0, 0);
            }
            if (activity == null && service == null) {
                return;
            }
        }
    }

    public boolean isVibrating() {
        return shadowOf((Vibrator) mApp.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    public int alarmVolume() {
        return ((AudioManager) mApp.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_ALARM);
    }

    public boolean isRingtonePlaying(final Uri uri) {
        // A null player (nothing created yet) gives false. The URI is turned into a data source
        // the same way addRingtone does, so the equals check matches.
        return mPlayer != null && shadowOf(mPlayer).getState() == ShadowMediaPlayer.State.STARTED
                && shadowOf(mPlayer).getDataSource().equals(DataSource.toDataSource(mApp, uri));
    }

    @Override
    public String toString() {
        // Reports only the default ringtone, not any URI added with addRingtone.
        return "vibrating " + isVibrating() + ", alarm volume " + alarmVolume() + ", ringtone playing "
                + isRingtonePlaying(DEFAULT_RINGTONE) + ", alert screen open " + (mAlertScreen != null);
    }
}
