/*
 * Shows one study guide chosen by the caller. onCreate reads the title and fileName extras, has
 * ExternalDatabaseHelper create and open the database, and pulls the matching HTML from the
 * content column of the study_guide table. It renders that HTML in a WebView whose relative paths
 * resolve against the app's assets, then builds a banner AdView in code and hands it to AdManager.
 */
package com.test.combinationvehiclestest;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.test.combinationvehiclestest.ads.AdManager;
import com.test.combinationvehiclestest.database.ExternalDatabaseHelper;

import java.io.IOException;

public class StudyGuide extends AppCompatActivity {

    private WebView webView;
    /**
     * If an IOException is caught, content is set to study_guide_load_error and the WebView shows
     * that message.
     */
    private String title = "", fileName = "", content = "";
    private String TABLE_NAME = "study_guide",
            COLUMN_CONTENT = "content";
    private ExternalDatabaseHelper externalDatabaseHelper;
    private SQLiteDatabase databaseOperations;

    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_study_guide);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both extras are required here, and StudyGuideChoice.onClick always puts "title" and
        // "fileName" on the intent it starts.
        title = getIntent().getExtras().getString("title");
        fileName = getIntent().getExtras().getString("fileName");
        webView = findViewById(R.id.webView);
        setTitle(title);

        externalDatabaseHelper = new ExternalDatabaseHelper(this);
        Cursor cursor = null;
        try {
            // createDataBase runs before openDataBase on the same helper, and an IOException
            // thrown anywhere in this block lands in the catch below.
            externalDatabaseHelper.createDataBase();
            databaseOperations = externalDatabaseHelper.openDataBase();

            // Load the stored HTML content of the selected guide
            cursor = databaseOperations.rawQuery("select " + COLUMN_CONTENT +
                                                 " from " + TABLE_NAME + " where filename = ?",
                    new String[]{String.valueOf(fileName)});
            cursor.moveToFirst();
            // Only column 0 of the first row is read, which is the content column named in the
            // query.
            content = cursor.getString(0);
        } catch (IOException ioe) {
            ioe.printStackTrace();
            content = getString(R.string.study_guide_load_error);
        } finally {
            // The finally block releases the cursor and helper whether or not the query succeeded;
            // content is already a plain String, so nothing shown later depends on them.
            if (cursor != null) {
                cursor.close();
            }
            if (externalDatabaseHelper != null) {
                externalDatabaseHelper.close();
            }
        }
        final WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        // Installing a client keeps tapped links inside this WebView, and the override defers to
        // the default behaviour, which lets the WebView load the URL itself.
        webView.setWebViewClient(new WebViewClient());

        // The asset base URL lets relative image or stylesheet paths in the stored HTML load from
        // the app's assets folder.
        webView.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "utf-8", null);

        adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        AdManager.loadBanner(this, adView);
    }

    private class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
