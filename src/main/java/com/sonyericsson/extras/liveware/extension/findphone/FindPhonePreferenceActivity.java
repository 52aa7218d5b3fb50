package com.sonyericsson.extras.liveware.extension.findphone;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings of the extension, opened from the host: the ringtone of the alert.
 */
public class FindPhonePreferenceActivity extends PreferenceActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference);
    }
}
