/*
 * Robolectric tests that drive the settings screen by clicking its views and checking what each
 * click starts: outside intents for the site, Twitter, sharing and rating, an in-app web page for
 * the company, and a support form that sends email. Every click goes through tap(), which idles
 * the main looper and then takes the next activity intent that main started. A null result from
 * tap() therefore means the click only changed fragments inside the app. openSettings() has to run
 * first, because it starts the app and opens SettingsFrg.
 */
package com.torrador.usaimi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torrador.usaimi.ui.fragments.SettingsFrg;
import com.torrador.usaimi.ui.fragments.SupportFrg;
import com.torrador.usaimi.ui.fragments.WebFragment;
import com.torrador.usaimi.utils.MyConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;

/** J17: the settings items and the support screen. */
public class SettingsTest extends AppTest {

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each tap sees only the
     * intent its own click started. It returns null when that click started no activity.
     */
    private Intent tap(int id) {
        top().requireView().findViewById(id).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private void openSettings() {
        startApp();
        // This assumes startApp() has already created main.
        main.findViewById(R.id.navigationSettingsTitle).performClick();
        idle();
        assertTrue(top() instanceof SettingsFrg);
    }

    @Test
    public void settingsItemsSendTheirIntentsAndOpenTheAboutPage() throws Exception {
        openSettings();
        Intent site = tap(R.id.lSheikhSite);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(MyConstants.SheikhSite, site.getDataString());
        assertEquals(MyConstants.TwitterAccount, tap(R.id.lTwitter).getDataString());
        // The started intent carries the real send intent in EXTRA_INTENT, the way a chooser
        // intent does, so the action and text are read from that inner intent.
        Intent share = tap(R.id.lShare).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(main.getPackageName()));
        Intent rate = tap(R.id.lRate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Only the suffix is checked, so any scheme or host passes as long as the URL ends in the
        // package's details query.
        assertTrue(rate.getDataString().endsWith("details?id=" + main.getPackageName()));

        // Null here means the about item navigated inside the app, so the next check expects a
        // WebFragment on top.
        assertNull(tap(R.id.lDevelopedCompany));
        assertTrue(top() instanceof WebFragment);
        WebView web = top().requireView().findViewById(R.id.wvDisplay);
        assertEquals(MyConstants.AboutCompany, shadowOf(web).getLastLoadedUrl());
        assertTrue(texts(top().requireView()).contains(main.getString(R.string.settings_company_title)));
        // the page the URL names ships with the app
        String asset = MyConstants.AboutCompany.substring("file:///android_asset/".length());
        try (InputStream in = main.getAssets().open(asset)) {
            // The check only asserts that an HTML body is present, not what the page says.
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("<body>"));
        }
        top().requireView().findViewById(R.id.lBack).performClick();
        idle();
        assertTrue(top() instanceof SettingsFrg);

        // close on the root settings screen goes back out of the app
        top().requireView().findViewById(R.id.ivClose).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void supportSendsTrimmedTextByEmailAndRejectsBlankText() {
        openSettings();
        assertNull(tap(R.id.lSupport));
        assertTrue(top() instanceof SupportFrg);
        EditText text = top().requireView().findViewById(R.id.edDesc);

        // A text of only spaces and a newline must count as blank, so the send is refused with a
        // dialog and no intent.
        text.setText("   \n ");
        assertNull(tap(R.id.tvSend));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's message view is read through the framework id android.R.id.message.
        assertEquals(main.getString(R.string.enter_support_desc), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.dismiss();

        // The surrounding spaces and the newline must be trimmed, so "  The player stops  \n"
        // arrives in EXTRA_TEXT as "The player stops".
        text.setText("  The player stops  \n");
        Intent mail = tap(R.id.tvSend).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The data is a bare "mailto:", and the recipient comes only from EXTRA_EMAIL.
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{main.getString(R.string.support_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(main.getString(R.string.app_mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("The player stops", mail.getStringExtra(Intent.EXTRA_TEXT));

        // Cancel leaves without sending and returns to SettingsFrg.
        top().requireView().findViewById(R.id.tvCancel).performClick();
        idle();
        assertTrue(top() instanceof SettingsFrg);
    }
}
