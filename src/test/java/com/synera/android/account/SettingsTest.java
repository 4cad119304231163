package com.synera.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.synera.android.R;
import com.synera.android.ui.activities.SettingsActivity;
import com.synera.android.ui.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsTest extends AccountTestBase {

    @Test
    public void serverIpAndStagingSwitch() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        EditText ip = settings.findViewById(R.id.ipEditText);
        assertEquals(server.baseUrl(), ip.getText().toString());
        ip.setText("http://localhost:1");
        settings.findViewById(R.id.saveIpButton).performClick();
        assertEquals("http://localhost:1", prefs().getServerIp());

        settings.findViewById(R.id.stagingToggleButton).performClick();
        assertFalse(prefs().getStagingApkTest());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
