/*
 * Presents a menu of study guide sections and opens the chosen one in StudyGuide. onCreate binds
 * twelve TextViews from the layout, registers this activity as the click listener of each, then
 * builds a banner AdView in code and passes it to AdManager. onClick turns the tapped view's id
 * into a display title from string resources and a fileName key, and starts StudyGuide with both
 * as extras. StudyGuide uses fileName to look up the page's HTML in its database and shows title
 * in the action bar.
 */
package com.test.combinationvehiclestest;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.test.combinationvehiclestest.ads.AdManager;

public class StudyGuideChoice extends AppCompatActivity implements View.OnClickListener {

    private AdView adView;
    private FrameLayout adContainerView;

    /**
     * These TextViews serve as buttons, and they are kept as fields only so the shared listener
     * can be attached to them.
     */
    private TextView
            btnStudyGuideDriving1, btnStudyGuideDriving2, btnStudyGuideDriving3, btnStudyGuideDriving4,
            btnStudyGuideCombination1, btnStudyGuideCombination2, btnStudyGuideCombination3,
            btnStudyGuideAntilock1,
            btnStudyGuideCoupling1, btnStudyGuideCoupling2,
            btnStudyGuideInspecting1, btnStudyGuideInspecting2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_guide_choice);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btnStudyGuideDriving1 = findViewById(R.id.btnStudyGuideDriving1);
        btnStudyGuideDriving2 = findViewById(R.id.btnStudyGuideDriving2);
        btnStudyGuideDriving3 = findViewById(R.id.btnStudyGuideDriving3);
        btnStudyGuideDriving4 = findViewById(R.id.btnStudyGuideDriving4);
        btnStudyGuideCombination1 = findViewById(R.id.btnStudyGuideCombination1);
        btnStudyGuideCombination2 = findViewById(R.id.btnStudyGuideCombination2);
        btnStudyGuideCombination3 = findViewById(R.id.btnStudyGuideCombination3);
        btnStudyGuideAntilock1 = findViewById(R.id.btnStudyGuideAntilock1);
        btnStudyGuideCoupling1 = findViewById(R.id.btnStudyGuideCoupling1);
        btnStudyGuideCoupling2 = findViewById(R.id.btnStudyGuideCoupling2);
        btnStudyGuideInspecting1 = findViewById(R.id.btnStudyGuideInspecting1);
        btnStudyGuideInspecting2 = findViewById(R.id.btnStudyGuideInspecting2);

        // Every button shares this one listener, so a new button needs a registration here and a
        // matching case in onClick; otherwise it starts StudyGuide with both strings left empty.
        btnStudyGuideDriving1.setOnClickListener(this);
        btnStudyGuideDriving2.setOnClickListener(this);
        btnStudyGuideDriving3.setOnClickListener(this);
        btnStudyGuideDriving4.setOnClickListener(this);
        btnStudyGuideCombination1.setOnClickListener(this);
        btnStudyGuideCombination2.setOnClickListener(this);
        btnStudyGuideCombination3.setOnClickListener(this);
        btnStudyGuideAntilock1.setOnClickListener(this);
        btnStudyGuideCoupling1.setOnClickListener(this);
        btnStudyGuideCoupling2.setOnClickListener(this);
        btnStudyGuideInspecting1.setOnClickListener(this);
        btnStudyGuideInspecting2.setOnClickListener(this);

        adContainerView = findViewById(R.id.ad_view_container);

        // The ad view is created in code and added to the container at runtime, and its unit id is
        // set before AdManager.loadBanner is called.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);
        AdManager.loadBanner(this, adView);
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        // Both start empty and the switch has no default case, so an id not listed below reaches
        // StudyGuide with blank values.
        String title = "", fileName = "";

        // Switching on R.id values requires them to be compile-time constants.
        switch (v.getId()) {
            case R.id.btnStudyGuideDriving1:
                title = getResources().getString(R.string.study_guide_driving_1);
                // Each fileName must equal a filename value in the study_guide table, because
                // StudyGuide fetches the HTML with filename = ?; for example, tapping
                // btnStudyGuideDriving1 sends the study_guide_driving_1 string as title and
                // "1_driving_1" as fileName.
                fileName = "1_driving_1";
                break;
            case R.id.btnStudyGuideDriving2:
                title = getResources().getString(R.string.study_guide_driving_2);
                fileName = "1_driving_2";
                break;
            case R.id.btnStudyGuideDriving3:
                title = getResources().getString(R.string.study_guide_driving_3);
                fileName = "1_driving_3";
                break;
            case R.id.btnStudyGuideDriving4:
                title = getResources().getString(R.string.study_guide_driving_4);
                fileName = "1_driving_4";
                break;
            case R.id.btnStudyGuideCombination1:
                title = getResources().getString(R.string.study_guide_combination_1);
                fileName = "2_combination_1";
                break;
            case R.id.btnStudyGuideCombination2:
                title = getResources().getString(R.string.study_guide_combination_2);
                fileName = "2_combination_2";
                break;
            case R.id.btnStudyGuideCombination3:
                title = getResources().getString(R.string.study_guide_combination_3);
                fileName = "2_combination_3";
                break;
            case R.id.btnStudyGuideAntilock1:
                title = getResources().getString(R.string.study_guide_antilock_1);
                fileName = "3_antilock_1";
                break;
            case R.id.btnStudyGuideCoupling1:
                title = getResources().getString(R.string.study_guide_coupling_1);
                fileName = "4_coupling_1";
                break;
            case R.id.btnStudyGuideCoupling2:
                title = getResources().getString(R.string.study_guide_coupling_2);
                fileName = "4_coupling_2";
                break;
            case R.id.btnStudyGuideInspecting1:
                title = getResources().getString(R.string.study_guide_inspecting_1);
                fileName = "5_inspecting_1";
                break;
            case R.id.btnStudyGuideInspecting2:
                title = getResources().getString(R.string.study_guide_inspecting_2);
                fileName = "5_inspecting_2";
                break;
        }
        // The extra keys "title" and "fileName" must match the keys StudyGuide reads in onCreate;
        // because the intent is started from an Activity, no new-task flag is needed even though
        // the class is set against the application context.
        i.setClass(getApplicationContext(), StudyGuide.class)
                .putExtra("title", title)
                .putExtra("fileName", fileName);
        startActivity(i);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with nothing inflated keeps the options menu enabled but empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home is the up arrow enabled in onCreate, and onBackPressed closes this screen and
        // returns to the previous one.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
