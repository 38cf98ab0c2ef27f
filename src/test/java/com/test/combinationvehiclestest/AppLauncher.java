/*
 * Runs the app inside Robolectric from the command line and prints its screens as text. It builds
 * the activity named by the package's launch intent, lists the guide titles shown beside a known
 * button and clicks the one matching the guide system property. It then builds the activity that
 * click started and prints the HTML its WebView was given. Every started screen must be an
 * AppCompatActivity with a support action bar, because its title heads each printed screen.
 */
package com.test.combinationvehiclestest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, with Robolectric as its host; not a test. It starts the launcher activity, prints
 * its screen, taps the guide titled by -Dguide and prints that guide's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity screen = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // The list is found as the parent of the first guide's button. Every child of that parent
        // is cast to TextView, so any other kind of child there ends the run with a
        // ClassCastException.
        ViewGroup list = (ViewGroup) screen.findViewById(R.id.btnStudyGuideDriving1).getParent();
        TextView chosen = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i);
            System.out.println("  " + title.getText());
            // If several titles match, the last one wins. With no guide property set, getProperty
            // gives null, equals is false for every title, and the run ends in the exception
            // below.
            if (title.getText().toString().equals(System.getProperty("guide"))) {
                chosen = title;
            }
        }
        if (chosen == null) {
            throw new IllegalArgumentException("No guide is titled " + System.getProperty("guide"));
        }
        chosen.performClick();
        // Under Robolectric the click only records the intent. The next activity is built here
        // from that intent.
        screen = start(shadowOf(screen).getNextStartedActivity());
        // Prints the data string that the guide passed to loadDataWithBaseURL, as the shadow
        // recorded it.
        System.out.println(shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // setup takes the activity through create, start and resume. An intent with no component
        // gives a NullPointerException here.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        System.out.println("== " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        return activity;
    }
}
