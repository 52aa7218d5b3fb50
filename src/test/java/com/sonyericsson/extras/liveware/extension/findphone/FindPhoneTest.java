/*
 * Robolectric tests that play the accessory host against the extension from end to end. Each test
 * starts a control on a 128-wide display (touch at height 128, keys otherwise), confirms, and then
 * checks how the alert on the phone ends: by the accessory, a timer, a host pause, the on-screen
 * stop button, or the back key after a volume key. A last test picks a ringtone in the settings
 * screen and checks that the alert plays it. The checks read the frames and requests collected in
 * AccessoryHost and the phone state exposed by Phone.
 */
package com.sonyericsson.extras.liveware.extension.findphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceScreen;
import android.view.KeyEvent;

import com.sonyericsson.extras.liveware.aef.control.Control;
import com.sonyericsson.extras.liveware.aef.host.AccessoryHost;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FindPhoneTest {

    /**
     * A fresh Phone for each test, since JUnit builds a new instance of the class for every test
     * method.
     */
    private final Phone mPhone = new Phone();

    /** Registers with a host of this display, starts the control and confirms; returns the host. */
    private AccessoryHost startAlert(final int height) {
        // The width is always 128, and the height alone picks touch (128) or keys (any other
        // value).
        AccessoryHost host = new AccessoryHost(mPhone.mApp, "host", 1, 128, height);
        host.register();
        host.send(Control.START);
        host.send(Control.RESUME);
        // After resume, frame 0 must be the only frame. After the confirming press, frame 1 must
        // appear, and each frame must be 128 wide by the given height.
        mPhone.deliver();
        assertFrame(host, 0, height);
        press(host, height);
        assertFrame(host, 1, height);
        return host;
    }

    private void press(final AccessoryHost host, final int height) {
        if (height == 128) {
            host.touch(Control.TOUCH_ACTION_RELEASE);
        } else {
            host.key(Control.KEY_ACTION_RELEASE, 0);
        }
        mPhone.deliver();
    }

    private static void assertFrame(final AccessoryHost host, final int index, final int height) {
        // Checking the count first means the index points at the newest frame, and it also proves
        // that no extra frame was sent.
        assertEquals(index + 1, host.mFrames.size());
        byte[] png = host.mFrames.get(index);
        // Decoding the PNG checks that the bytes form an image and gives its real size.
        Bitmap frame = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(128, frame.getWidth());
        assertEquals(height, frame.getHeight());
    }

    private void assertAlerting() {
        assertTrue(mPhone.isVibrating());
        // While alerting, the alarm stream volume must be 7, the default ringtone must play, and
        // the alert screen must be open.
        assertEquals(7, mPhone.alarmVolume());
        assertTrue(mPhone.isRingtonePlaying(Phone.DEFAULT_RINGTONE));
        assertNotNull(mPhone.mAlertScreen);
    }

    /**
     * volume is the alarm stream volume expected once the alert ends; in these tests it is the
     * value that stood before the alert. The host must have received exactly one STOP_REQUEST, and
     * the service must be gone.
     */
    private void assertStopped(final AccessoryHost host, final int volume) {
        assertFalse(mPhone.isVibrating());
        assertEquals(volume, mPhone.alarmVolume());
        assertFalse(mPhone.isRingtonePlaying(Phone.DEFAULT_RINGTONE));
        assertNull(mPhone.mAlertScreen);
        assertEquals(List.of(Control.STOP_REQUEST), host.mRequests);
        assertNull(mPhone.mService);
    }

    @Test
    public void touchAccessoryFindsPhoneAndStopsIt() {
        AccessoryHost host = startAlert(128);
        assertAlerting();
        press(host, 128);
        assertStopped(host, 0);
    }

    @Test
    public void keyAccessoryFindsPhoneAndStopsIt() {
        AccessoryHost host = startAlert(36);
        assertAlerting();
        press(host, 36);
        assertStopped(host, 0);
    }

    @Test
    public void timerStopsAlertAndClosesScreen() {
        AccessoryHost host = startAlert(128);
        // At nine seconds the alert must still be on, and one more second must end it and close
        // the screen, so the timer runs out between 9 and 10 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        mPhone.deliver();
        assertAlerting();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        mPhone.deliver();
        assertStopped(host, 0);
    }

    @Test
    public void hostPauseStopsAlert() {
        AccessoryHost host = startAlert(36);
        // A host pause alone, with no press, must end the alert and stop the service.
        host.send(Control.PAUSE);
        mPhone.deliver();
        assertStopped(host, 0);
    }

    @Test
    public void stopButtonStopsAlertAndClosesScreenOverKeyguard() {
        AccessoryHost host = startAlert(128);
        // The alert screen holds a keyguard lock that stays disabled while the screen shows, and
        // the stop button must enable it again.
        KeyguardManager.KeyguardLock lock = ReflectionHelpers.getField(mPhone.mAlertScreen.get(), "mKeyguardLock");
        assertFalse(shadowOf(lock).isEnabled());
        mPhone.mAlertScreen.get().findViewById(R.id.stop_find_phone_button).performClick();
        mPhone.deliver();
        assertStopped(host, 0);
        assertTrue(shadowOf(lock).isEnabled());
    }

    @Test
    public void volumeKeyMutesAndBackKeyStopsWithVolumeBack() {
        AudioManager audio = mPhone.mApp.getSystemService(AudioManager.class);
        // Starting the alarm volume at 3 lets the final check prove that the earlier volume comes
        // back, not 0.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 3, 0);
        AccessoryHost host = startAlert(128);
        Activity screen = mPhone.mAlertScreen.get();
        // Volume down must be consumed and must silence the vibration and the ringtone while
        // leaving the screen open. Only the back key then ends the alert.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        mPhone.deliver();
        assertFalse(mPhone.isVibrating());
        assertFalse(mPhone.isRingtonePlaying(Phone.DEFAULT_RINGTONE));
        assertNotNull(mPhone.mAlertScreen);
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        mPhone.deliver();
        assertStopped(host, 3);
    }

    @Test
    public void chosenRingtonePlays() {
        // Any content URI works here, as long as Phone knows it as a ringtone.
        Uri chosen = Uri.parse("content://media/internal/audio/media/7");
        mPhone.addRingtone(chosen);
        FindPhonePreferenceActivity settings = Robolectric.setupActivity(FindPhonePreferenceActivity.class);
        PreferenceScreen screen = settings.getPreferenceScreen();
        // Clicking the first item of the settings screen must open the system ringtone picker. The
        // result handed back carries the chosen URI as the pick.
        screen.onItemClick(null, null, 0, 0);
        Intent picker = shadowOf(settings).getNextStartedActivity();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, chosen));
        // The pick is made before the alert starts, so the alert must play the chosen ringtone
        // instead of the default one.
        startAlert(128);
        assertTrue(mPhone.isRingtonePlaying(chosen));
    }
}
