/*
 * Main menu screen. onCreate shows the banner only when AdConfig.fbReward is non-empty, creates
 * one InterstitialAdManager shared by the three menu buttons, and calls
 * NativeAdManager.loadNativeAd. Each button plays the push animation and passes an intent for
 * Home, TestOption or NotesListActivity to navigator.showAdAndLaunch instead of calling
 * startActivity.
 */
package com.caltanix.typingmaster;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.ads.AdConfig;

import androidx.appcompat.app.AppCompatActivity;

import com.caltanix.typingmaster.notes.NotesListActivity;

import app.listeners.InterstitialAdManager;
import app.listeners.NativeAdManager;

public class Start extends AppCompatActivity 
{
	public ImageView practiceButton;
	public Animation pushAnimation;
	public  InterstitialAdManager navigator;
	public ImageView testButton;
	public ImageView notesButton;

	@Override
	public final void onBackPressed() 
	{
		super.onBackPressed();
		// finishAffinity also closes any activities below this one in the task with the same
		// affinity, so back does not return to an earlier screen of the app.
		finishAffinity();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);
		ImageView qrekab = (ImageView) findViewById(R.id.qrekabanner);
		// The banner is shown only when AdConfig.fbReward is non-empty, and a tap opens that value with
		// ACTION_VIEW. AdConfig.fbReward must not be null here, or equals throws.
		if(!AdConfig.fbReward.equals("")) 
		{
			qrekab.setVisibility(View.VISIBLE);

			qrekab.setOnClickListener(new View.OnClickListener() 
			{

				@Override
				public void onClick(View v) 
				{
					// Uri.parse takes the stored value as it is; whichever app handles ACTION_VIEW
					// for it opens it.
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.fbReward));
					startActivity(i);
				}
			});
		} 
		else 
		{
			qrekab.setVisibility(View.GONE);
		}
		// Created before the buttons are wired, since each click handler calls it.
		navigator = new InterstitialAdManager(this);
		NativeAdManager.loadNativeAd(this);
		AdConfig.openAdMode = 1;
		pushAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);


		practiceButton = (ImageView) findViewById(R.id.ll_practice);
		testButton = (ImageView) findViewById(R.id.ll_test);
		notesButton = (ImageView) findViewById(R.id.ll_notes);

		practiceButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				v.startAnimation(pushAnimation);
				Intent i = new Intent(Start.this, Home.class);
				navigator.showAdAndLaunch(i);

			}
		});
		testButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				v.startAnimation(pushAnimation);
				Intent i = new Intent(Start.this, TestOption.class);
				navigator.showAdAndLaunch(i);

			}
		});
		notesButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				v.startAnimation(pushAnimation);
				Intent i = new Intent(Start.this, NotesListActivity.class);
				navigator.showAdAndLaunch(i);

			}
		});
	}

}
