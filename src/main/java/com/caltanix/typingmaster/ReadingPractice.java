/*
 * Shows a reading passage a few words at a time, with a countdown display. onCreate loads one
 * passage from TypingDatabaseHelper, chosen by a random number, and wires the controls. Start
 * hands this activity, the remaining time and the tick interval to a ReadingPracticeTimer, and
 * reset rewinds the passage and the time. Two dialogs attach speed and level listeners that also
 * receive this activity. showNextWords reads the public fields on each call, shows the next chunk
 * and the time, and switches to a reset prompt once wordIndex passes 50.
 */
package com.caltanix.typingmaster;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdConfig;

import app.listeners.Level1Listener;
import app.listeners.Level2Listener;
import app.listeners.Level3Listener;
import app.listeners.Level4Listener;
import app.listeners.Level5Listener;
import app.listeners.ReadingPracticeTimer;
import app.listeners.Speed1000Listener;
import app.listeners.Speed250Listener;
import app.listeners.Speed500Listener;
import app.listeners.Speed700Listener;
import app.listeners.TypingDatabaseHelper;

import androidx.appcompat.app.AppCompatActivity;

import transition.ActivityTracker;

import java.util.Locale;
import java.util.Random;

public class ReadingPractice extends AppCompatActivity
{
    public TextView readingView,timeView,watView,wpmView;

    public RelativeLayout backLayout;

    public ImageView startButton;

    public LinearLayout wpmLayout,watLayout,resetLayout;

    /**
     * Opened once per creation; the only source of the passage.
     */
    public TypingDatabaseHelper wordStore;

    public Animation slideAnimation;


    /**
     * Set once in onCreate and split again on every showNextWords call.
     */
    public String passage;
    /**
     * Whitespace-separated words of passage, rebuilt from it on every showNextWords call.
     */
    public String[] words;
    /**
     * Index of the first word of the next chunk; showNextWords advances it by the chunk size.
     */
    public int wordIndex=0;
    /**
     * Between 1 and 100, drawn once per creation and passed to getParaStrHard.
     */
    public int randomStart;
    /**
     * Passed to the timer as its tick interval in milliseconds, so 1000 shows a chunk every second.
     */
    public int tickIntervalMillis=1000;
    /**
     * Scratch cursor within one chunk; it ends on the chunk's last index.
     */
    public int wordOffset=0;
    /**
     * Countdown start of 600000 ms, shown as 10:00; showNextWords only displays this value and
     * never lowers it.
     */
    public long remainingMilliSeconds= 600000;
    /**
     * showNextWords handles values 1 to 5; for any other value it shows no new words and only
     * rewrites the time.
     */
    public int wordsPerChunk=1;

    public Random random = new Random();


    @Override
    public final void onBackPressed() {
        // super runs first, then finish, and the close is reported to ActivityTracker last; the
        // back layout reaches this same path.
        super.onBackPressed();
        finish();

        ActivityTracker.trackClose(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityTracker.trackOpen(this);

        setContentView(R.layout.readingpractice);

        ImageView qrekaBanner = findViewById(R.id.qrekabanner);

        if (!AdConfig.fbReward.equals("")){

            qrekaBanner.setVisibility(View.VISIBLE);
            qrekaBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.fbReward));
                    startActivity(intent);
                }
            });
        }else {
            qrekaBanner.setVisibility(View.GONE);
        }

        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);

        readingView=findViewById(R.id.txt_reading);
        timeView = findViewById(R.id.txt_readingtime);
        startButton=findViewById(R.id.lin_strat);
        wpmLayout=findViewById(R.id.lin_wpm);
        watLayout =findViewById(R.id.lin_wat);
        resetLayout = findViewById(R.id.lin_reset);
        watView=findViewById(R.id.txt_wat);
        wpmView=findViewById(R.id.txt_wpm);
        backLayout = (RelativeLayout)findViewById(R.id.rl_back);


        // nextInt(100) yields 0 to 99, so adding 1 gives 1 to 100.
        randomStart=random.nextInt(100)+1;
        wordStore = new TypingDatabaseHelper(getBaseContext());

        try {

            // The existence check runs before verification and before the passage is read; a
            // failure in any of them skips all listener setup below.
            wordStore.checkDatabaseExists();

            try {

                wordStore.verifyDatabase();

                passage=wordStore.getParaStrHard(randomStart);



                startButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.startAnimation(slideAnimation);
                        // Disabled on the first tap, so one tap creates one timer; nothing in this
                        // class makes it clickable again.
                        startButton.setClickable(false);
                        new ReadingPracticeTimer(ReadingPractice.this,remainingMilliSeconds,tickIntervalMillis).start();
                    }
                });

                resetLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resets the index to the first word and the time to 10:00, then shows the
                        // first chunk at once without waiting for a tick.
                        wordIndex=0;
                        remainingMilliSeconds=600000;
                        showNextWords();

                    }
                });

                wpmLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A new dialog on each tap; each row's listener receives this activity and
                        // the dialog.
                        final Dialog dialog = new Dialog(ReadingPractice.this);
                        dialog.setContentView(R.layout.customwpmdialog);
                        // A transparent window background leaves only the layout's own drawing
                        // visible.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();

                        View lin250=dialog.findViewById(R.id.lin250);
                        lin250.setOnClickListener(new Speed250Listener(ReadingPractice.this,dialog));
                        View lin500=dialog.findViewById(R.id.lin500);
                        lin500.setOnClickListener(new Speed500Listener(ReadingPractice.this,dialog));
                        View lin750=dialog.findViewById(R.id.lin750);
                        lin750.setOnClickListener(new Speed700Listener(ReadingPractice.this,dialog));
                        View lin1000=dialog.findViewById(R.id.lin1000);
                        lin1000.setOnClickListener(new Speed1000Listener(ReadingPractice.this,dialog));

                    }
                });

                watLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final Dialog dialog = new Dialog(ReadingPractice.this);
                        dialog.setContentView(R.layout.customwatdialog);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();

                        View lin1=dialog.findViewById(R.id.lin1);
                        lin1.setOnClickListener(new Level1Listener(ReadingPractice.this,dialog));
                        View lin2=dialog.findViewById(R.id.lin2);
                        lin2.setOnClickListener(new Level2Listener(ReadingPractice.this,dialog));
                        View lin3=dialog.findViewById(R.id.lin3);
                        lin3.setOnClickListener(new Level3Listener(ReadingPractice.this,dialog));
                        View lin4=dialog.findViewById(R.id.lin4);
                        lin4.setOnClickListener(new Level4Listener(ReadingPractice.this,dialog));
                        View lin5=dialog.findViewById(R.id.lin5);
                        lin5.setOnClickListener(new Level5Listener(ReadingPractice.this,dialog));


                    }
                });

                backLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        view.startAnimation(slideAnimation);
                        onBackPressed();

                    }
                });
            }
            catch (Exception e)
            {
                // Rethrown unchanged, so the outer catch turns every setup failure into the same
                // Error.
                throw  e;
            }
        }
        catch (Exception e)
        {
            // Thrown out of onCreate; nothing here catches it.
            throw new Error("Unable to connect");
        }
    }


    /**
     * Shows wordsPerChunk words starting at wordIndex and advances wordIndex by the same count. It
     * then rewrites the time from remainingMilliSeconds, which it never changes.
     */
    public final void showNextWords()
    {
        // The time left in milliseconds: 90000 gives "01:30".
        int seconds = (int) (remainingMilliSeconds / 1000);
        int minutes = seconds / 60;
        seconds     = seconds % 60;

        // Splitting on runs of whitespace yields no empty words between double spaces, but a
        // passage starting with whitespace gets an empty first word.
        String pattern = "\\s+";

        words       = passage.split(pattern);

        // The check uses the index from before this chunk: with chunk size 5, index 50 is reached
        // (0, 5, ... 50) and words 50 to 54 are read, so the passage needs at least 55 words.
        if(wordIndex>50)
        {
            readingView.setText("Tap to Reset");
            startButton.setVisibility(View.GONE);
            resetLayout.setVisibility(View.VISIBLE);

        }
        else
        {
            // Separate ifs, but only one matches, because wordsPerChunk does not change inside
            // them.
            if(wordsPerChunk == 1)
            {
                String res = words[wordIndex];
                wordIndex++;
                readingView.setText(res);
            }
            if(wordsPerChunk == 2)
            {
                // With wordsPerChunk 2 and wordIndex 4, words 4 and 5 are joined, wordOffset ends
                // at 5 and wordIndex becomes 6.
                wordOffset = wordIndex;
                String res = words[wordOffset] + " " + words[++wordOffset];
                wordIndex += 2;
                readingView.setText(res);
            }
            if(wordsPerChunk == 3)
            {
                wordOffset = wordIndex;
                String res = words[wordOffset] + " " + words[++wordOffset] + " " + words[++wordOffset];
                wordIndex += 3;
                readingView.setText(res);
            }
            if(wordsPerChunk == 4)
            {
                wordOffset = wordIndex;
                String res = words[wordOffset] + " " + words[++wordOffset] + " " + words[++wordOffset] + " " + words[++wordOffset];
                wordIndex += 4;
                readingView.setText(res);
            }
            if(wordsPerChunk == 5)
            {
                wordOffset = wordIndex;
                String res = words[wordOffset] + " " + words[++wordOffset] + " " + words[++wordOffset] + " " + words[++wordOffset] + " " + words[++wordOffset];
                wordIndex += 5;
                readingView.setText(res);
            }
        }

        // Runs in both branches, so the time is refreshed even when the reset prompt is shown.
        timeView.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));

    }
}
