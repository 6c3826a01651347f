/*
 * Acts as the menu screen. After registering with ActivityTracker, it creates one
 * InterstitialAdManager, asks NativeAdManager to load a native ad and sets up a banner driven by
 * AdConfig.fbReward. Each of the four practice buttons plays the shared slide animation on itself.
 * It then hands an Intent for its activity to navigator.showAdAndLaunch instead of starting the
 * activity directly. The back layout and the system back key both end in onBackPressed, which
 * finishes the screen and reports the close to ActivityTracker.
 */
package com.caltanix.typingmaster;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ads.AdConfig;

import app.listeners.InterstitialAdManager;
import app.listeners.NativeAdManager;

import androidx.appcompat.app.AppCompatActivity;

import transition.ActivityTracker;

public class Home extends AppCompatActivity {

    public ImageView charPracticeButton, wordPracticeButton, sentencePracticeButton, readingButton;

    public Animation slideAnimation;
    public RelativeLayout backLayout;

    /**
     * Created once in onCreate, before any button listener, and shared by all four practice
     * buttons.
     */
    public InterstitialAdManager navigator;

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

        setContentView(R.layout.home);

        navigator = new InterstitialAdManager(this);

        // Called with this activity right after the navigator is built and before the layout's
        // views are looked up.
        NativeAdManager.loadNativeAd(this);

        ImageView qrekaBanner = findViewById(R.id.qrekabanner);

        // The banner is visible and clickable only when AdConfig.fbReward is non-empty, and a click opens it
        // as a URI with ACTION_VIEW.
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

        // Loaded once; each tap starts it on the tapped view, so all buttons share one Animation
        // object.
        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);

        charPracticeButton = (ImageView) findViewById(R.id.lin_charpractice);
        wordPracticeButton = (ImageView) findViewById(R.id.lin_wordpratice);
        sentencePracticeButton = (ImageView) findViewById(R.id.lin_sentencepratice);
        backLayout = (RelativeLayout)findViewById(R.id.rl_back);

        readingButton = (ImageView)findViewById(R.id.lin_reading);

        charPracticeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(slideAnimation);
                // Launching goes through navigator, so what happens before CharacterPractice opens
                // is decided in InterstitialAdManager.
                navigator.showAdAndLaunch(new Intent(Home.this, CharacterPractice.class));
            }
        });

        wordPracticeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                view.startAnimation(slideAnimation);
                navigator.showAdAndLaunch(new Intent(Home.this, WordPractice.class));

            }
        });

        sentencePracticeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                view.startAnimation(slideAnimation);
                navigator.showAdAndLaunch(new Intent(Home.this, SentencePractice.class));

            }
        });

        readingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                view.startAnimation(slideAnimation);
                navigator.showAdAndLaunch(new Intent(Home.this, ReadingPractice.class));

            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                view.startAnimation(slideAnimation);
                // Plays the animation, then leaves through onBackPressed.
                onBackPressed();

            }
        });

    }

}
