/*
 * Shows the test menu. Two image buttons lead to the typing test or the saved results, each
 * through an InterstitialAdManager. An optional banner opens the AdConfig.fbReward link.
 * NativeAdManager.loadNativeAd is called with this activity during creation.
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

import transition.ActivityTracker;
import androidx.appcompat.app.AppCompatActivity;

public class TestOption extends AppCompatActivity {
	
	public ImageView testButton,resultButton;
	public RelativeLayout backLayout;
	public Animation pushAnimation;
	public InterstitialAdManager starter;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		ActivityTracker.trackOpen(this);
		setContentView(R.layout.testoption);

		ImageView qrekabanner = (ImageView) findViewById(R.id.qrekabanner);
		// The banner is shown and clickable only when AdConfig.fbReward is non-empty. Otherwise it is GONE
		// and takes no space.
		if (!AdConfig.fbReward.equals("")) {
			qrekabanner.setVisibility(View.VISIBLE);
			qrekabanner.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// ACTION_VIEW lets the system pick a handler for the URI parsed from the
					// stored link.
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.fbReward));
					startActivity(i);
				}
			});
		} else {
			qrekabanner.setVisibility(View.GONE);
		}

		// Both menu buttons hand their intent to this manager's showAdAndLaunch instead of calling
		// startActivity, so it is created before the listeners that use it.
		starter = new InterstitialAdManager(this);
		NativeAdManager.loadNativeAd(this);

		pushAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);
		
		testButton = (ImageView) findViewById(R.id.img_test);
		resultButton = (ImageView) findViewById(R.id.img_testResult);
		backLayout = (RelativeLayout)findViewById(R.id.rl_back);
		
		testButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.startAnimation(pushAnimation);
				final Intent callTestType = new Intent(TestOption.this, Testtyping.class);
				starter.showAdAndLaunch(callTestType);
			}
		});
		
		resultButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.startAnimation(pushAnimation);
				final Intent callTestType = new Intent(TestOption.this, TestResult.class);
				starter.showAdAndLaunch(callTestType);
			}
		});
		
		backLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.startAnimation(pushAnimation);
				onBackPressed();
			}
		});
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		finish();
		ActivityTracker.trackClose(this);
	}

}
