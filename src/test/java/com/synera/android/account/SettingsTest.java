package com.synera.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.synera.android.R;
import com.synera.android.ui.activities.SettingsActivity;
import com.synera.android.ui.activities.SplashActivity;
import com.synera.android.ui.activities.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsTest extends AccountTestBase {

    @Test
    public void serverIpNeedHelpAndStagingSwitch() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        EditText ip = settings.findViewById(R.id.ipEditText);
        assertEquals(server.baseUrl(), ip.getText().toString());
        ip.setText("http://localhost:1");
        settings.findViewById(R.id.saveIpButton).performClick();
        // The typed address is stored exactly as entered.
        assertEquals("http://localhost:1", prefs().getServerIp());

        // Need help opens the FAQ page (remote config faq_url) in the web view.
        tapRipple(settings.findViewById(R.id.needHelpRippleView));
        Intent help = shadowOf(settings).getNextStartedActivity();
        assertNotNull(help);
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        // The intent carries the plain FAQ URL; the web view then loads it with the query
        // parameter api_layout=true appended.
        assertEquals("https://m.shop.example/pages/faq", help.getStringExtra("url"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, help).setup().get();
        // The web page activity must stay open after setup.
        assertFalse(page.isFinishing());
        assertEquals("https://m.shop.example/pages/faq?api_layout=true",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        settings.findViewById(R.id.stagingToggleButton).performClick();
        // One click leaves the staging flag false and restarts the app at the splash screen.
        assertFalse(prefs().getStagingApkTest());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
