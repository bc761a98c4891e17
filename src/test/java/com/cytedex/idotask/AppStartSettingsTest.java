/*
 * Robolectric tests that drive the app as a user would and check outcomes through shadows: started
 * intents, the last URL a WebView loaded, toasts, shared preferences, and log lines under the
 * UMPostUtils tag. Each test starts either from a launcher launch of the splash or from
 * MainActivity with the settings tab chosen. The helpers launch, follow and settings hold those
 * shared steps. Robolectric gives each test a fresh application and empty preferences, so the
 * first launch in every test behaves as a fresh install.
 */
package com.cytedex.idotask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.cytedex.idotask.activity.SplashActivity;
import com.cytedex.idotask.utils.GlobalConfig;
import com.pelverix.body.AgreementActivity;
import com.pelverix.body.FeedBackActivity;
import com.pelverix.body.PrivacyPolicyActivity;
import com.sydo.appwall.AppWallActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Start (agreement popup, splash), agreement and privacy pages, settings rows and the feedback
 * screen, each driven from the screen a user starts on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartSettingsTest {

    /**
     * Expected pages for the agreement and the privacy statement, reached both from the popup
     * links and from the settings rows.
     */
    private static final String AGREEMENT_URL = "http://docs.example/用户协议";
    private static final String PRIVACY_URL = "http://docs.example/隐私声明-76";

    /** Launches the splash as the launcher would and lets the splash (stand-in ad or ~1.8 s fallback) run. */
    private static Activity launch() {
        // Launcher action and category give the splash the same intent as a home-screen tap.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Three seconds of main-looper time outlasts the splash's wait, so anything it starts is
        // already queued when the caller checks.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return splash;
    }

    /** Checks that `from` started `cls` and builds it from that intent. */
    private static Activity follow(Activity from, Class<? extends Activity> cls) {
        // Takes the next started intent off the queue, so each call consumes one start and calls
        // must follow the order of starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /**
     * Works for any activity that has an about_web_view, returning the last URL loaded into it.
     */
    private static String loadedUrl(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.about_web_view)).getLastLoadedUrl();
    }

    /**
     * Matches by substring over every message under the tag, so any message containing the text
     * counts.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMPostUtils")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Main screen with the settings tab chosen. */
    private static ActivityController<MainActivity> settings() {
        // setup() runs the lifecycle through resume and makes the activity visible, so the tab
        // listeners exist before the click.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The click runs showPage(2), which shows the settings page and hides the other two.
        Ui.click(main.get().findViewById(R.id.tab_setting));
        return main;
    }

    @Test
    public void freshInstallAgreeOpensMainAndNextLaunchSkipsPopup() {
        Activity splash = launch();
        View popup = Ui.popup();
        assertNotNull("no agreement popup on a fresh install", popup);
        String text = ((TextView) popup.findViewById(R.id.popu_text)).getText().toString();
        assertTrue(text, text.contains("存储权限") && text.contains("网络访问权限"));
        // While the popup waits for an answer, the splash starts nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());

        Ui.clickText(popup, "同意");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // A log line containing init is taken as the sign that the SDKs were started after
        // consent.
        assertTrue("SDKs not started", logged("init"));
        assertFalse(GlobalConfig.getIsFirst(splash));
        follow(splash, MainActivity.class);

        // Preferences persist within one test, so this second launch sees the cleared flag: no
        // popup, and MainActivity is started directly.
        Activity again = launch();
        assertNull("agreement popup shown again", Ui.popup());
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineKeepsFlagOpensNothingAndAsksAgain() {
        Activity splash = launch();
        Ui.clickText(Ui.popup(), "不同意");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The flag stays set after a decline, which is why the next launch asks again.
        assertTrue(GlobalConfig.getIsFirst(splash));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNull(Ui.popup());
        assertFalse("SDKs started without consent", logged("init"));

        launch();
        assertNotNull("no agreement popup after a decline", Ui.withText(Ui.popup(), "同意"));
    }

    @Test
    public void agreementAndPrivacyPagesFromPopupAndSettings() {
        Activity splash = launch();
        View popup = Ui.popup();
        // The popup stays open after a link click, so the same popup view serves the second link
        // below.
        Ui.clickText(popup, "《用户协议》");
        Activity agreement = follow(splash, AgreementActivity.class);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.title)).getText().toString());
        assertEquals(AGREEMENT_URL, loadedUrl(agreement));
        Ui.clickText(popup, "《隐私政策》");
        assertEquals(PRIVACY_URL, loadedUrl(follow(splash, PrivacyPolicyActivity.class)));

        // The settings rows must lead to the same two pages and URLs as the popup links.
        MainActivity main = settings().get();
        Ui.click(main.findViewById(R.id.setting_yhxy_click));
        assertEquals(AGREEMENT_URL, loadedUrl(follow(main, AgreementActivity.class)));
        Ui.click(main.findViewById(R.id.setting_pr_click));
        assertEquals(PRIVACY_URL, loadedUrl(follow(main, PrivacyPolicyActivity.class)));
    }

    @Test
    public void restLengthChooserStoresAndShowsChoice() {
        ActivityController<MainActivity> main = settings();
        TextView time = main.get().findViewById(R.id.time);
        // Before any choice the row shows the default of 5 minutes, matching the fallback 5 passed
        // to getInt below.
        assertEquals("5分钟", time.getText().toString());
        Ui.click(main.get().findViewById(R.id.setting_click_free));
        Ui.clickText(Ui.popup(), "10分钟");
        // The choice is stored under xiu_time as the int 10.
        assertEquals(10, SharedPref.getInstance(main.get()).getInt("xiu_time", 5));
        assertEquals("10分钟", time.getText().toString());
        // Destroying this screen and building a new one checks that the row reads the stored value
        // back rather than keeping it in the old page.
        main.pause().stop().destroy();

        TextView rebuilt = settings().get().findViewById(R.id.time);
        assertEquals("10分钟", rebuilt.getText().toString());
    }

    @Test
    public void feedbackMailRateAndAppWall() {
        MainActivity main = settings().get();
        Ui.click(main.findViewById(R.id.setting_feed_click));
        Intent mail = shadowOf(main).getNextStartedActivity();
        // Feedback opens a mail composer through ACTION_SENDTO with a mailto URI.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:feedback@mail.example"), mail.getData());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("任务清单"));

        Ui.click(main.findViewById(R.id.setting_good_click));
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.cytedex.idotask"), market.getData());
        // No app resolves the market intent, so startActivity throws as on a device without a market.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Ui.click(main.findViewById(R.id.setting_good_click));
        assertEquals("Couldn't launch the market !", ShadowToast.getTextOfLatestToast());

        View appWall = main.findViewById(R.id.img_appwall);
        // performClick runs the listener even on a GONE view, so the wall is reached without
        // making the icon visible.
        assertEquals(View.GONE, appWall.getVisibility());
        appWall.performClick();
        // Runs work posted by the click before follow reads the started intent.
        ShadowLooper.idleMainLooper();
        Activity wall = follow(main, AppWallActivity.class);
        assertNotNull(Ui.withText(wall.getWindow().getDecorView(), "精品应用"));
    }

    @Test
    public void feedbackScreenReportsTextOrRefusesBlank() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class);
        Activity feedback = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText("   ");
        Ui.click(feedback.findViewById(R.id.feedback_sub));
        assertEquals("请填写意见", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText("计时太短");
        Ui.click(feedback.findViewById(R.id.feedback_sub));
        // A real text is reported under the logging tag, and the screen finishes after a toast.
        assertTrue("feedback not reported", logged("计时太短"));
        assertEquals("感谢反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
