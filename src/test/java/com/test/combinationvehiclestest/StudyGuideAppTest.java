/*
 * Checks the guide list and the guide screens under Robolectric. Each test builds a fresh list
 * activity, clicks its buttons and takes back the intent each click would start. A guide activity
 * is then built from that intent. Shared helpers check the banner's unit id, that its width equals
 * the screen width in dp and that a load was requested. The tests cover the titles and extras,
 * each guide's HTML and WebView setup, the message shown when the database copy fails, and the up
 * arrow.
 */
package com.test.combinationvehiclestest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

// xhdpi keeps the screen's width in dp apart from its width in pixels.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class StudyGuideAppTest {

    /**
     * Every guide button in list order. The HTML test walks all of them, and the other tests use
     * the first.
     */
    private static final int[] BUTTONS = {
            R.id.btnStudyGuideDriving1, R.id.btnStudyGuideDriving2, R.id.btnStudyGuideDriving3,
            R.id.btnStudyGuideDriving4, R.id.btnStudyGuideCombination1, R.id.btnStudyGuideCombination2,
            R.id.btnStudyGuideCombination3, R.id.btnStudyGuideAntilock1, R.id.btnStudyGuideCoupling1,
            R.id.btnStudyGuideCoupling2, R.id.btnStudyGuideInspecting1, R.id.btnStudyGuideInspecting2};

    private StudyGuideChoice choice;

    @Before
    public void setUp() {
        choice = Robolectric.setupActivity(StudyGuideChoice.class);
    }

    private Intent tap(int button) {
        // performClick only records the started intent. getNextStartedActivity returns that intent
        // and takes it off the queue, so each click is read exactly once.
        choice.findViewById(button).performClick();
        return shadowOf(choice).getNextStartedActivity();
    }

    private static StudyGuide open(Intent intent) {
        return Robolectric.buildActivity(StudyGuide.class, intent).setup().get();
    }

    private static void assertBanner(Activity activity) {
        // The banner is expected to be the first child of its container.
        AdView adView = (AdView) ((ViewGroup) activity.findViewById(R.id.ad_view_container)).getChildAt(0);
        assertEquals(activity.getString(R.string.banner_ad_unit_id), adView.getAdUnitId());
        // At density 2, a screen 320 dp wide is 640 px, so a width passed in pixels rather than dp
        // would fail here.
        assertEquals(activity.getResources().getConfiguration().screenWidthDp, adView.getAdSize().getWidth());
        // In the AdView used here, isLoading is true as soon as loadAd has been called.
        assertTrue(adView.isLoading());
    }

    @Test
    public void listShowsUpArrowTitlesAndBanner() {
        assertTrue((choice.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(choice.getString(R.string.study_guide_driving_1),
                ((TextView) choice.findViewById(R.id.btnStudyGuideDriving1)).getText().toString());
        assertBanner(choice);
    }

    @Test
    public void tappingTitlesStartsStudyGuideWithTheirTitleAndKey() {
        Intent intent = tap(R.id.btnStudyGuideDriving1);
        assertEquals(StudyGuide.class.getName(), intent.getComponent().getClassName());
        assertEquals(choice.getString(R.string.study_guide_driving_1), intent.getStringExtra("title"));
        // The expected keys are fixed strings, so renaming a guide's key in the app breaks these
        // lines.
        assertEquals("1_driving_1", intent.getStringExtra("fileName"));
        intent = tap(R.id.btnStudyGuideInspecting2);
        assertEquals(choice.getString(R.string.study_guide_inspecting_2), intent.getStringExtra("title"));
        assertEquals("5_inspecting_2", intent.getStringExtra("fileName"));
    }

    // Each guide's HTML opens with its title as heading, so a row under another key shows up here.
    @Test
    public void eachGuideShowsItsTitleAndItsOwnHtml() {
        StudyGuide guide = null;
        // guide keeps the last screen opened, from the last button, and the checks after the loop
        // run on it.
        for (int button : BUTTONS) {
            String title = ((TextView) choice.findViewById(button)).getText().toString();
            guide = open(tap(button));
            assertEquals(title, guide.getTitle().toString());
            String html = shadowOf((WebView) guide.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
            // The HTML is the assertion message, so a failure prints the page that actually came
            // back.
            assertTrue(html, html.startsWith("<h1>" + title + "</h1>"));
        }
        WebView webView = guide.findViewById(R.id.webView);
        // The base URL is the asset folder, so relative links in the HTML resolve against the
        // app's assets.
        assertEquals("file:///android_asset/", shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(webView.getSettings().getBuiltInZoomControls() && webView.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(webView).getWebViewClient());
        assertBanner(guide);
    }

    @Test
    public void guideShowsAMessageWhenTheDatabaseCannotBeCopied() throws Exception {
        File databases = choice.getDatabasePath("study_guide.db").getParentFile();
        // A plain file in place of the databases folder makes the copy's FileOutputStream fail,
        // which drives the app's error path. delete only succeeds on an empty folder, so both
        // steps are asserted to confirm the setup took effect.
        assertTrue(databases.delete() && databases.createNewFile());
        WebView webView = open(tap(BUTTONS[0])).findViewById(R.id.webView);
        assertEquals(choice.getString(R.string.study_guide_load_error),
                shadowOf(webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void upArrowActsAsBackOnBothScreens() {
        StudyGuide guide = open(tap(BUTTONS[0]));
        // Sends the up arrow as a menu selection. Each screen is expected to finish itself rather
        // than start a parent activity.
        shadowOf(guide).clickMenuItem(android.R.id.home);
        assertTrue(guide.isFinishing());
        shadowOf(choice).clickMenuItem(android.R.id.home);
        assertTrue(choice.isFinishing());
    }
}
