/*
 * Shows one saved typing-test result, the entry at TestResult.selectedIndex across TestResult's
 * parallel record arrays, and offers three actions: delete, share and back. onCreate registers the
 * activity with ActivityTracker and loads a banner. Inside one try block it then fills the views
 * and wires the buttons. Deleting removes the matching row from the testRecords table through
 * TestResult.appDatabase, starts Home and closes this screen. Sharing sends a plain-text summary
 * built once from the filled views, and both the back layout and the system back key end in
 * onBackPressed.
 */
package com.caltanix.typingmaster;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.BannerAdManager;

import androidx.appcompat.app.AppCompatActivity;

import transition.ActivityTracker;

public class DetailRecord extends AppCompatActivity {

    /**
     * Bound in onCreate and filled once from the selected record; nothing here refreshes them
     * later.
     */
    public TextView nameView, timeView, levelView, accuracyView, correctWordsView, wrongWordsView, originalDataView,enteredDataView;

    public ImageView shareButton,deleteButton;

    public RelativeLayout backLayout;

    /**
     * Loaded once in onCreate and started on whichever button is tapped.
     */
    public Animation slideAnimation;
    /**
     * The stored duration with Minutes or Minute shortened to Min; it is shown on screen and
     * reused in the share text.
     */
    public String timeSummary;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();

        ActivityTracker.trackClose(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityTracker.trackOpen(this);

        setContentView(R.layout.detailrecord);

        // The banner is set up before the try block, so an exception here is not caught by it.
        RelativeLayout adContainer = findViewById(R.id.adMobView11);
        BannerAdManager bannerAdManager = new BannerAdManager(this, adContainer);
        bannerAdManager.loadBanner();

        // Any exception below, such as selectedIndex falling outside an array, is only printed.
        // Views filled before it keep their text, and listeners not yet attached stay unset.
        try {
            slideAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);

            nameView = (TextView) findViewById(R.id.txt_name);
            timeView = (TextView) findViewById(R.id.txt_time);
            levelView = (TextView) findViewById(R.id.txt_level);
            correctWordsView =(TextView) findViewById(R.id.rwords);
            wrongWordsView  = (TextView)findViewById(R.id.wwords);
            accuracyView = (TextView) findViewById(R.id.accuracy);
            originalDataView = (TextView)findViewById(R.id.originalData);
            enteredDataView = (TextView)findViewById(R.id.enteredData);
            shareButton = (ImageView) findViewById(R.id.img_share);
            deleteButton = (ImageView)findViewById(R.id.img_delete);
            backLayout = (RelativeLayout) findViewById(R.id.rl_back);

            // Every field comes from the same selectedIndex, so the TestResult arrays must line up
            // entry for entry.
            nameView.setText(TestResult.recordLabels[TestResult.selectedIndex]);
            accuracyView.setText(TestResult.recordAccuracies[TestResult.selectedIndex] + "% Accuracy");
            correctWordsView.setText(TestResult.recordCorrectWords[TestResult.selectedIndex]);
            wrongWordsView.setText(TestResult.recordWrongWords[TestResult.selectedIndex]);
            originalDataView.setText(TestResult.recordOriginalData[TestResult.selectedIndex]);
            enteredDataView.setText(TestResult.recordEnteredData[TestResult.selectedIndex]);

            timeSummary = TestResult.recordDurations[TestResult.selectedIndex];
            // Minutes is tested first because replacing Minute inside it would leave Mins: 2
            // Minutes becomes 2 Min, and 1 Minute becomes 1 Min.
            if(timeSummary.contains("Minutes")){
                timeSummary = timeSummary.replace("Minutes","Min");
            }
            else{
                timeSummary = timeSummary.replace("Minute","Min");
            }

            timeView.setText(timeSummary);
            levelView.setText(TestResult.recordModes[TestResult.selectedIndex]);

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.startAnimation(slideAnimation);


                    final Dialog dialog = new Dialog(DetailRecord.this, R.style.TransparentBackground);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.deletedialog);

                    dialog.findViewById(R.id.dialog_conform_btn_yes).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Deletes the row whose recordID equals recordIds at the selected
                            // index; the id is written straight into the SQL text.
                            TestResult.appDatabase.getWritableDatabase().execSQL("delete from `testRecords` where recordID=" + TestResult.recordIds[TestResult.selectedIndex]);

                            // Home is started first, and the dialog is dismissed before
                            // onBackPressed finishes this activity, so its window is not left
                            // attached to a finished activity.
                            startActivity(new Intent(DetailRecord.this, Home.class));

                            dialog.dismiss();
                            onBackPressed();

                        }
                    });

                    // No only closes the dialog and leaves the record in place.
                    dialog.findViewById(R.id.dialog_conform_btn_no).setOnClickListener(new DismissDialogListener(dialog));
                    dialog.show();


                }

            });

            // Built once here from the already-filled views, so the accuracy text keeps its
            // suffix: 95 gives the line Accuracy : 95% Accuracy.
            String summary = nameView.getText().toString() +
                    "\n Accuracy : " + accuracyView.getText().toString()+
                    "\n Time : " + timeSummary + "" +
                    "\n Mode : " + TestResult.recordModes[TestResult.selectedIndex]+
                    "\n Correct : " + correctWordsView.getText().toString()+
                    "\n Wrong : " + wrongWordsView.getText().toString();

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    view.startAnimation(slideAnimation);

                    // A plain-text ACTION_SEND wrapped in a chooser, so the user picks the target
                    // app on each share.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Test Typing Speed");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, summary);
                    startActivity(Intent.createChooser(shareIntent, "Share using"));

                }
            });

            backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    view.startAnimation(slideAnimation);
                    onBackPressed();

                }
            });


        } catch (Exception e) {

            // The failure is only printed, and the screen stays open with whatever was set before
            // it.
            e.printStackTrace();

        }

    }

}
