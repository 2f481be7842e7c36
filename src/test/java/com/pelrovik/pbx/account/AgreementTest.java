/*
 * Opens the registration form from the login sheet of a first run, then taps its two links: the
 * agreement link's started intent is checked for the web screen and its URL extra, and the privacy
 * link's intent is opened so its WebView's loaded URL and text zoom can be checked.
 */
package com.pelrovik.pbx.account;

import static com.pelrovik.pbx.account.Forms.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.pelrovik.pbx.AppTest;
import com.pelrovik.pbx.Launch;
import com.pelrovik.pbx.R;
import com.pelrovik.pbx.Ui;
import com.pelrovik.pbx.common.CommonConsts;
import com.pelrovik.pbx.ui.main.MainActivity;
import com.pelrovik.pbx.ui.main.SimpleWebviewActivity;

import org.junit.Test;

/** The agreement and privacy links of the registration form open the web page with their URL. */
public class AgreementTest extends AppTest {

    @Test
    public void agreementAndPrivacyLinksOpenTheWebPage() {
        MainActivity main = (MainActivity) Launch.app();
        tap(main, R.id.btnLogin);
        tap(Forms.loginSheet(main), R.id.registerBtCode);
        // The form arrives after the sheet's tap, so its view is looked up until it exists.
        Ui.waitFor("the registration form", () -> main.findViewById(R.id.txtServiceAgreement) != null);

        tap(main, R.id.txtServiceAgreement);
        Intent agreement = Launch.nextStarted();
        assertEquals(SimpleWebviewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(CommonConsts.agreementUrl, agreement.getStringExtra("url"));

        tap(main, R.id.txtPrivacyPolicy);
        SimpleWebviewActivity privacy = Launch.open(Launch.nextStarted());
        WebView page = privacy.findViewById(R.id.simpleWebView);
        // The WebView's shadow keeps the URL it was last asked to load.
        assertEquals(CommonConsts.privacyUrl, shadowOf(page).getLastLoadedUrl());
        assertEquals(220, page.getSettings().getTextZoom());
    }
}
