/*
 * Sets up the typing-test settings screen: it shows the saved duration and difficulty from the
 * "TypingSpeedTest" preferences, opens dialogs whose button listeners receive this activity and
 * the dialog, stores the chosen language position in the "PREFS_NAME" preferences, and asks for a
 * name as soon as the screen is created. The start button opens StartTest only when the three
 * public selection flags are all true. This class only ever clears those flags, so other code
 * holding this activity has to raise them. Each dialog is built anew on every tap, and the back
 * row calls onBackPressed until the time dialog has been opened.
 */
package com.caltanix.typingmaster;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdConfig;

import adapters.LanguageAdapter;

import app.listeners.BackButtonListener;
import app.listeners.Duration10ClickListener;
import app.listeners.Duration15ClickListener;
import app.listeners.Duration20ClickListener;
import app.listeners.Duration25ClickListener;
import app.listeners.Duration30ClickListener;
import app.listeners.EasyLevelListener;
import app.listeners.FiveMinutesListener;
import app.listeners.HardLevelListener;
import app.listeners.MediumLevelListener;
import app.listeners.NameInputConfirmListener;
import app.listeners.OneMinuteListener;
import app.listeners.TwoMinutesListener;

import androidx.appcompat.app.AppCompatActivity;

import transition.ActivityTracker;

public class Testtyping extends AppCompatActivity{
    public SharedPreferences testPrefs;
    public SharedPreferences.Editor testPrefsEditor;
    public ImageView startButton;
    public String testTime;
    public String testType;
    public TextView typeView ;
    public TextView timeView ;

    public static String testLabel;
    public LinearLayout levelLayout;
    public LinearLayout timeLayout;

    /**
     * Selection flags checked together by the start button; onCreate resets all three to false, so
     * a recreated activity starts with nothing selected.
     */
    public boolean timeSelected = false;
    /**
     * Order matters: the spinner position stored as language_choice is an index into this array,
     * and WordPractice treats 0 as English and any other value as Hindi.
     */
    public String[] languages = {"English","Hindi"};
    public Spinner languageSpinner;
    public int languageChoice;
    public SharedPreferences.Editor languagePrefsEditor;
    public SharedPreferences languagePrefs;
    public boolean inputSelected = false;
    public boolean levelSelected = false;
    public RelativeLayout backLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Paired with ActivityTracker.trackClose, which this class calls only from
        // onBackPressed.
        ActivityTracker.trackOpen(this);
        setContentView(R.layout.test);

        final ImageView qrekaBanner = (ImageView)findViewById(R.id.qrekabanner);
        // The banner is shown and clickable only when AdConfig.fbReward is non-empty. A click parses that
        // string as a Uri and passes it to an ACTION_VIEW intent.
        if(!AdConfig.fbReward.equals(""))
        {
            qrekaBanner.setVisibility(View.VISIBLE);
            qrekaBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent viewIntent =
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(AdConfig.fbReward));
                    startActivity(viewIntent);

                }
            });

        }else
        {
            qrekaBanner.setVisibility(View.GONE);
        }

        languagePrefs = getSharedPreferences("PREFS_NAME", MODE_PRIVATE);
        languageSpinner = (Spinner)findViewById(R.id.mSpinner);
        timeSelected = false;
        levelSelected = false;
        inputSelected = false;

        levelLayout = (LinearLayout)findViewById(R.id.lin_level);
        timeLayout = (LinearLayout)findViewById(R.id.lin_settime);
        startButton = (ImageView)findViewById(R.id.lin_strattest);
        typeView = (TextView)findViewById(R.id.testtype);
        timeView = (TextView)findViewById(R.id.testtime);
        backLayout= (RelativeLayout)findViewById(R.id.rl_back);


        testPrefs = getSharedPreferences("TypingSpeedTest", MODE_PRIVATE);
        testPrefsEditor = testPrefs.edit();

        // Defaults of "1 Minute" and "Easy" are shown when nothing has been saved yet; this class
        // reads these two keys but writes neither.
        testTime = testPrefs.getString("rox_test_time", "1 Minute");
        testType = testPrefs.getString("rox_test_type", "Easy");
        timeView.setText(testTime);
        typeView.setText(testType);

        startButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // All three flags must be true. The next screen is started before this one
                // finishes, and the flags are cleared last, so any further tap on this finishing
                // instance shows the toast instead of starting a second test.
                if(timeSelected & levelSelected && inputSelected)
                {

                    startActivity(new Intent(getApplicationContext(),StartTest.class));
                    finish();
                    timeSelected = false;
                    levelSelected = false;
                    inputSelected = false;
                }
                else
                {
                    Toast.makeText(Testtyping.this, "Please select inputs", Toast.LENGTH_SHORT).show();
                }
            }
        });

        timeLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // A new dialog is created on each tap, so listeners from an earlier tap stay tied
                // to that earlier dialog object.
                final Dialog timeDialog = new Dialog(Testtyping.this);
                timeDialog.setContentView(R.layout.customtimmerdialog);

                // The transparent window background lets the custom layout draw its own shape
                // instead of the default dialog frame.
                timeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                timeDialog.show();

                // Each of the eight duration buttons gets its own listener class, built from this
                // activity and this dialog.
                timeDialog.findViewById(R.id.min1).setOnClickListener(new OneMinuteListener(Testtyping.this, timeDialog));

                timeDialog.findViewById(R.id.min2).setOnClickListener(new TwoMinutesListener(Testtyping.this, timeDialog));

                timeDialog.findViewById(R.id.min5).setOnClickListener(new FiveMinutesListener(Testtyping.this, timeDialog));

                timeDialog.findViewById(R.id.min10).setOnClickListener(new Duration10ClickListener(Testtyping.this, timeDialog));

                timeDialog.findViewById(R.id.min15).setOnClickListener(new Duration15ClickListener(Testtyping.this, timeDialog));

                timeDialog.findViewById(R.id.min20).setOnClickListener(new Duration20ClickListener(Testtyping.this, timeDialog));

                timeDialog.findViewById(R.id.min25).setOnClickListener(new Duration25ClickListener(Testtyping.this, timeDialog));

                timeDialog.findViewById(R.id.min30).setOnClickListener(new Duration30ClickListener(Testtyping.this,timeDialog));

                // This replaces the handler that onCreate sets on backLayout further down. That
                // one is set at creation, and this one only when the time row is tapped, so from
                // then on the back row uses BackButtonListener rather than calling onBackPressed.
                backLayout.setOnClickListener(new BackButtonListener(Testtyping.this));
            }
        });

        levelLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                final Dialog levelDialog = new Dialog(Testtyping.this);

                levelDialog.setContentView(R.layout.customleveldialog);

                levelDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                levelDialog.show();

                // The three difficulty buttons follow the same pattern as the duration buttons,
                // with one listener class per level.
                levelDialog.findViewById(R.id.easy).setOnClickListener(new EasyLevelListener(Testtyping.this,levelDialog));

                levelDialog.findViewById(R.id.medium).setOnClickListener(new MediumLevelListener(Testtyping.this,levelDialog));

                levelDialog.findViewById(R.id.hard).setOnClickListener(new HardLevelListener(Testtyping.this,levelDialog));

            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // SRC_ATOP tints the spinner background with the down_arrow color while keeping the
        // drawable's own transparent areas.
        languageSpinner.getBackground().setColorFilter(getResources().getColor(R.color.down_arrow), PorterDuff.Mode.SRC_ATOP);
        languageSpinner.setAdapter(new LanguageAdapter(languages, Testtyping.this));

        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {


                // The stored value is the raw position, 0 or 1 here; commit writes it
                // synchronously, so the value is already saved when this callback returns.
                languageChoice = languageSpinner.getSelectedItemPosition();
                languagePrefsEditor = languagePrefs.edit();
                languagePrefsEditor.putInt("language_choice", languageChoice);
                languagePrefsEditor.commit();

                // Hindi needs an extra notice for the user
                if(languageChoice == 1)
                {
                    // A dialog with no title bar and the transparent style; a new one is built and
                    // shown every time this callback runs with position 1.
                    final Dialog dialog = new Dialog(Testtyping.this, R.style.TransparentBackground);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.infodialog);

                    dialog.findViewById(R.id.dialog_conform_btn_ok).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // The name dialog opens during onCreate, before any setting can be chosen. Save hands the
        // EditText and the dialog to NameInputConfirmListener, and cancel is wired to
        // DismissDialogListener with the same dialog.
        final Dialog nameDialog = new Dialog(Testtyping.this);
        nameDialog.setContentView(R.layout.customnamedialog);
        final EditText enterName = (EditText)nameDialog.findViewById(R.id.entername);

        nameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        nameDialog.show();
        nameDialog.findViewById(R.id.save).setOnClickListener(new NameInputConfirmListener(Testtyping.this,enterName, nameDialog));

        nameDialog.findViewById(R.id.cancel).setOnClickListener(new DismissDialogListener(nameDialog));
    }





    @Override
    public final void onBackPressed() {
        // The default back handling runs first, then an explicit finish, and trackClose runs last,
        // once the activity is finishing.
        super.onBackPressed();
        finish();
        ActivityTracker.trackClose(this);
    }
}
