/*
 * Checks the settings tab's rows, the web page activity opened for the agreement and privacy
 * texts, the help page, and several static helpers on AD and Constants. Tests that change a static
 * field of AD or Constants put the old value back in a finally block, so later tests in the same
 * process see it unchanged. Page addresses are compared against the URL that the WebView shadow
 * records as last loaded.
 */
package www.wodewifi.cn;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import www.wodewifi.cn.ad.util.AD;
import www.wodewifi.cn.ad.util.Constants;
import www.wodewifi.cn.ui.activity.IssueHelpActivity;
import www.wodewifi.cn.ui.activity.MainActivity;
import www.wodewifi.cn.ui.activity.WebActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings rows, the agreement and privacy pages, the help page and the ad settings helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {

    /**
     * These are the expected addresses for flg 1 and flg 2. The web page test indexes them with
     * flg - 1.
     */
    private static final String PRIVACY_PAGE = "http://docs.example/resourcelabel/word/Jx3vIlZwq7yyGj9REez.html";
    private static final String AGREEMENT_PAGE = "http://docs.example/resourcelabel/word/0d1M0Uu04hMXR9IozXP.html";

    @Test
    public void settingRowsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The settings tab is selected before its rows are looked up. Idling runs the click
        // re-enable and the fragment transaction.
        main.findViewById(R.id.tv_tab_setting).performClick();
        idle();

        main.findViewById(R.id.ll_issue).performClick();
        idle();
        // getNextStartedActivity pops the queue, so each later check sees only the intent from its
        // own click.
        assertEquals(IssueHelpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.ll_user).performClick();
        idle();
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("title"));
        // getIntExtra defaults to 0, so a missing "flg" extra fails here instead of passing by
        // accident.
        assertEquals(2, agreement.getIntExtra("flg", 0));

        main.findViewById(R.id.ll_yinsi).performClick();
        idle();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals("隐私声明", privacy.getStringExtra("title"));
        assertEquals(1, privacy.getIntExtra("flg", 0));
    }

    @Test
    public void webPageShowsTheFlgsTextAndLoadsItsPage() {
        String[] titles = {"隐私声明", "用户协议"};
        String[] pages = {PRIVACY_PAGE, AGREEMENT_PAGE};
        int[] texts = {R.id.tv_yinsi, R.id.tv_yonghu};
        // flg selects the entries: flg 1 uses index 0 (privacy title, privacy page, tv_yinsi
        // shown) and hides index 1. flg 2 swaps them, because 2 - flg gives 1 and then 0.
        for (int flg = 1; flg <= 2; flg++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                    .putExtra("title", titles[flg - 1]).putExtra("flg", flg);
            WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            assertEquals(titles[flg - 1], ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
            assertEquals(View.VISIBLE, web.findViewById(texts[flg - 1]).getVisibility());
            assertEquals(View.GONE, web.findViewById(texts[2 - flg]).getVisibility());
            WebView webView = web.findViewById(R.id.webView);
            assertEquals(pages[flg - 1], shadowOf(webView).getLastLoadedUrl());
            assertTrue(webView.getSettings().getJavaScriptEnabled());

            web.findViewById(R.id.toolbar_onBack).performClick();
            idle();
            assertTrue(web.isFinishing());
        }
    }

    @Test
    public void backKeyWalksWebHistoryFirst() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("flg", 1);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ShadowWebView webView = shadowOf((WebView) web.findViewById(R.id.webView));
        // When the page has history, the back key is consumed: onKeyDown returns true, goBack runs
        // once and the activity stays open.
        webView.setCanGoBack(true);
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(web.isFinishing());
        // Keys other than back are not consumed and do not finish the page.
        assertFalse(web.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(web.isFinishing());

        // Without history, the back key falls through to normal back handling, which finishes the
        // activity.
        webView.setCanGoBack(false);
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }

    @Test
    public void helpPageShowsItsTextAndClosesOnBack() {
        IssueHelpActivity help = Robolectric.buildActivity(IssueHelpActivity.class).setup().get();
        assertTrue(texts(help.getWindow().getDecorView()).contains(help.getString(R.string.issue_help)));
        help.findViewById(R.id.iv_back).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void dateGateOpensOnlyAfterYmd() {
        // AD.YMD is global, so it is saved and restored to keep the date change from leaking into
        // other tests.
        String ymd = AD.YMD;
        try {
            // The gate date is written as dd/MM/yyyy. A day before now opens the gate; a day after
            // keeps it closed and leaves AD.isShow false.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            long day = 24L * 3600 * 1000;
            AD.YMD = format.format(new Date(System.currentTimeMillis() - day));
            assertTrue(AD.isShowGoldLayout());
            AD.YMD = format.format(new Date(System.currentTimeMillis() + day));
            assertFalse(AD.isShowGoldLayout());
            assertFalse(AD.isShow);
        } finally {
            AD.YMD = ymd;
        }
        // getCurrentDate formats today's date with a different pattern, yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), AD.getCurrentDate());
    }

    @Test
    public void adSortValuesAreStoredPerKey() {
        // Nothing is stored yet, so BANNER reads the JRTT default. Writing BANNER leaves the
        // separately keyed Banner value at its default.
        assertEquals(AD.JRTT, AD.getShareValue(AD.BANNER));
        AD.setShareValue(AD.BANNER, AD.Tencent);
        assertEquals(AD.Tencent, AD.getShareValue(AD.BANNER));
        assertEquals(AD.JRTT, AD.getShareValue(AD.Banner));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void px2dipRoundsToTheNearestDip() {
        // At xhdpi the density is 2, so 101 px is 50.5 dip and rounds up to 51, while 100 px is
        // exactly 50.
        assertEquals(51, AD.px2dip(RuntimeEnvironment.getApplication(), 101));
        assertEquals(50, AD.px2dip(RuntimeEnvironment.getApplication(), 100));
    }

    @Test
    public void adIdsJoinFourteenFieldsInOrder() {
        String video = Constants.JRTT_VIDEO_ID;
        try {
            Constants.JRTT_VIDEO_ID = "111";
            // getID joins its fields with "-". Setting the video ID to a known value checks that
            // it lands at index 11 of the 14 fields.
            String[] fields = Constants.getID().split("-");
            assertEquals(14, fields.length);
            assertEquals(Constants.TencentAppId, fields[0]);
            assertEquals(Constants.Tencent_INFO_FLOW_LEFT_ID, fields[6]);
            assertEquals(Constants.JRTT_APP_ID, fields[7]);
            assertEquals("111", fields[11]);
            assertEquals(Constants.JRTT_INFO_FLOW_LEFT_ID, fields[13]);
        } finally {
            Constants.JRTT_VIDEO_ID = video;
        }
    }
}
