/*
 * Shows a full-screen launch screen, queues one Volley request and copies the local adview rows
 * into AdConfig's static fields during onCreate. The request is built from a character-table
 * lookup followed by getPackageName(), and its answer is handed to SplashStringListener and
 * SplashListener. onResume posts the move to Start on handler with a 4000 ms delay. onPause,
 * onBackPressed and onDestroy remove it, so the move fires only if the screen stays in the
 * foreground for the whole delay.
 */
package com.caltanix.typingmaster;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import app.ads.AdConfig;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.ads.AdConfigRequest;
import helpers.AdDatabaseHelper;
import app.listeners.SplashAdListener;
import app.listeners.SplashListener;
import app.listeners.SplashStringListener;

/**
 * Launch screen. It requests remote configuration for this package, loads stored ad settings into
 * AdConfig, then opens Start after a delay.
 */
public class Splash extends Activity 
{
	public AdDatabaseHelper databaseHelper;
	public SplashAdListener preferenceHelper;
	/**
	 * The only thing posted to this handler is the delayed move to Start, so
	 * removeCallbacksAndMessages(null) cancels exactly that.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());
	public RequestQueue queue;
	/** Reads the ad configuration rows from the local database. */
	public final void loadAdViews() 
	{
		SQLiteDatabase dataBase = databaseHelper.getReadableDatabase();
		Cursor mCursor = dataBase.rawQuery("select * from adview", null);
		// Every row overwrites the same AdConfig fields, so the last row wins; with no rows the
		// fields keep their earlier values. Columns are read by position, so their order in the
		// table must match these assignments.
		while (mCursor.moveToNext()) 
		{
			AdConfig.admobBanner = mCursor.getString(0);
			AdConfig.admobInter = mCursor.getString(1);
			AdConfig.admobBanner1 = mCursor.getString(2);
			AdConfig.admobInter1 = mCursor.getString(3);
			AdConfig.admobIntervid = mCursor.getString(4);
			AdConfig.admobNative = mCursor.getString(5);
			AdConfig.admobReward = mCursor.getString(6);
			AdConfig.fbBanner = mCursor.getString(7);
			AdConfig.fbInter = mCursor.getString(8);
			AdConfig.fbBanner1 = mCursor.getString(9);
			AdConfig.fbInter1 = mCursor.getString(10);
			AdConfig.fbReward = mCursor.getString(11);
			AdConfig.fbNative = mCursor.getString(12);
			AdConfig.fbNativebanner = mCursor.getString(13);
			AdConfig.webLink = mCursor.getString(14);
			AdConfig.startapp = mCursor.getString(15);
			AdConfig.isupdate = mCursor.getString(16);
			AdConfig.console = mCursor.getString(17);
			AdConfig.loadersec = mCursor.getString(18);
			AdConfig.admobInter2 = mCursor.getString(19);
			AdConfig.admobInter3 = mCursor.getString(20);
			AdConfig.admobInter4 = mCursor.getString(21);
			AdConfig.admobBanner2 = mCursor.getString(22);
			AdConfig.admobBanner3 = mCursor.getString(23);
			AdConfig.admobBanner4 = mCursor.getString(24);
			AdConfig.admobNative1 = mCursor.getString(25);
			AdConfig.admobNative2 = mCursor.getString(26);
			AdConfig.admobNative3 = mCursor.getString(27);
			AdConfig.admobNative4 = mCursor.getString(28);
			AdConfig.fbInter2 = mCursor.getString(29);
			AdConfig.fbInter3 = mCursor.getString(30);
			AdConfig.fbInter4 = mCursor.getString(31);
			AdConfig.fbBanner2 = mCursor.getString(32);
			AdConfig.fbBanner3 = mCursor.getString(33);
			AdConfig.fbBanner4 = mCursor.getString(34);
			AdConfig.fbNative1 = mCursor.getString(35);
			AdConfig.fbNative2 = mCursor.getString(36);
			AdConfig.fbNative3 = mCursor.getString(37);
			AdConfig.fbNative4 = mCursor.getString(38);
			AdConfig.admobCount = mCursor.getString(39);
			AdConfig.fbCount = mCursor.getString(40);
			AdConfig.showAds = mCursor.getString(41);
			AdConfig.admobOpen = mCursor.getString(42);
			AdConfig.admobIntervid1 = mCursor.getString(43);
			AdConfig.admobReward1 = mCursor.getString(44);
			AdConfig.fbIntervid1 = mCursor.getString(45);
			AdConfig.fbNativebanner1 = mCursor.getString(46);
			AdConfig.fbReward1 = mCursor.getString(47);
			AdConfig.link = mCursor.getString(48);
			mCursor.getString(49);
		}
		mCursor.close();
	}

	/** Called when the activity is first created. */
	@Override
	public final void onCreate(Bundle savedInstanceState) 
	{
		// The title feature and fullscreen flags are set before setContentView, because
		// requestWindowFeature must be called before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);  

		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		databaseHelper = new AdDatabaseHelper(Splash.this);
		
		// This queue is stopped in onDestroy.
		queue = Volley.newRequestQueue(this);
		
		String STRING_6LETTER_2 		=		")(*&^%$#~!"+(char)(160+1)+(char)(160+2)+(char)(160+3)+(char)(160+4)+(char)(160+5)+(char)(160+6)+(char)(160+7)+(char)(160+8)+(char)(160+9)+(char)(160+10)+(char)(160+11)+(char)(160+12)+(char)(160+13)+(char)(160+14)+(char)(160+15)+(char)(160+16)+(char)(160+17)+(char)(160+18)+(char)(160+19)+(char)(160+20)+(char)(160+21)+(char)(160+22)+(char)(160+23)+(char)(160+24)+(char)(160+25)+(char)(160+26)+(char)(160+27)+(char)(160+28)+(char)(160+29)+(char)(160+30)+(char)(160+31)+(char)(160+32)+(char)(160+33)+(char)(160+34)+(char)(160+35)+(char)(160+36)+(char)(160+37)+(char)(160+38)+(char)(160+39)+(char)(160+40)+(char)(160+41)+(char)(160+42)+(char)(160+43)+(char)(160+44)+(char)(160+45)+(char)(160+46)+(char)(160+47)+(char)(160+48)+(char)(160+49)+(char)(160+50)+(char)(160+51)+(char)(160+52)+(char)(160+53)+(char)(160+54)+(char)(160+55)+(char)(160+56)+(char)(160+57)+(char)(160+58)+(char)(160+59)+(char)(160+60)+(char)(160+61)+(char)(160+62)+(char)(160+63)+(char)(160+64)+(char)(160+65)+(char)(160+66)+(char)(160+67)+(char)(160+68)+(char)(160+69)+(char)(160+70)+(char)(160+71)+(char)(160+72)+(char)(160+73)+(char)(160+74)+(char)(160+75)+(char)(160+76)+(char)(160+77)+(char)(160+78)+(char)(160+79)+(char)(160+80)+(char)(160+81)+(char)(160+82)+(char)(160+83)+(char)(160+84)+(char)(160+85)+(char)(160+86)+(char)(160+87)+(char)(160+88)+(char)(160+89)+(char)(160+90)+(char)(160+91)+(char)(160+92)+(char)(160+93)+(char)(160+94)+(char)(160+95)+(char)(160+96)+(char)(160+97)+(char)(160+98)+(char)(160+99)+(char)(160+100)+(char)(160+101)+(char)(160+102)+(char)(160+103)+(char)(160+104)+(char)(160+105)+(char)(160+106)+(char)(160+107)+(char)(160+108)+(char)(160+109)+(char)(160+110)+(char)(160+111)+(char)(160+112)+(char)(160+113)+(char)(160+114)+(char)(160+115)+(char)(160+116)+(char)(160+117)+(char)(160+118)+(char)(160+119)+(char)(160+120)+(char)(160+121)+(char)(160+122)+(char)(160+123)+(char)(160+124)+(char)(160+125)+(char)(160+126)+(char)(160+127)+(char)(160+128)+(char)(160+129)+(char)(160+130)+(char)(160+131)+(char)(160+132)+(char)(160+133)+(char)(160+134)+(char)(160+135)+(char)(160+136)+(char)(160+137)+(char)(160+138)+(char)(160+139)+(char)(160+140)+(char)(160+141)+(char)(160+142)+(char)(160+143)+(char)(160+144)+(char)(160+145)+(char)(160+146)+(char)(160+147)+(char)(160+148)+(char)(160+149)+(char)(160+150)+(char)(160+151)+(char)(160+152)+(char)(160+153)+(char)(160+154)+(char)(160+155)+(char)(160+156)+(char)(160+157)+(char)(160+158)+(char)(160+159)+(char)(160+160);
		// ADV gains one character on each of the loop's 54 passes. The index found in the table
		// selects one character of the 69-character alphabet. Every looked-up character must occur
		// in the table, or indexOf returns -1 and substring throws.
		String ADV =   "";
		 {
			// Each encoded character is looked up in the table above and mapped to the plain alphabet at the same index
			for(int i = 0; i <= 53; i++) 
			{
				
				int myloc = STRING_6LETTER_2.indexOf("\u00c2\u00ce\u00ce\u00ca\u00cd\u00d6\u00d7\u00d7\u00bb\u00ca\u00ca\u00bd\u00cc\u00bf\u00bb\u00ce\u00c3\u00c9\u00c8\u00c3\u00c8\u00c0\u00c9\u00ce\u00bf\u00bd\u00c2\u00d8\u00bd\u00c9\u00c7\u00d7\u00d0\u00c3\u00be\u00d0\u00be\u00d7\u00bb\u00be\u00cd\u00d7\u00bb\u00be\u00cd\u00d8\u00ca\u00c2\u00ca\u00da\u00ca\u00c5\u00c1\u00d9".substring(i, i + 1).charAt(0));
				ADV += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz@:/.=?_".substring(myloc, myloc + 1);
			 }
			 
		}
		
		// The request takes ADV followed by the package name, so its first argument differs for
		// each application id.
		AdConfigRequest myReq = new AdConfigRequest(ADV + getPackageName(),new SplashStringListener(this),new SplashListener(this));
		queue.add(myReq);
		// Volley delivers responses on the main thread after onCreate returns, so this reads the
		// rows stored before this request is answered.
		loadAdViews();
	}
	
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		// Leaving by back cancels the pending move to Start.
		handler.removeCallbacksAndMessages(null);
	}
	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
		// Ends the dispatcher threads of the request queue made in onCreate.
		queue.stop();
	}
	
	@Override
	public final void onPause() {
		super.onPause();
		// Pausing cancels the move. The next onResume posts a fresh 4000 ms delay, so the wait
		// restarts from zero.
		handler.removeCallbacksAndMessages(null);
	}
	
	@Override
	public final void onResume() 
	{
		super.onResume();
		// After 4000 ms Start is opened and this screen finishes, so back from Start cannot return
		// here.
		handler.postDelayed(new Runnable() {
			  @Override
			  public void run() {
				  Intent i = new Intent(Splash.this, Start.class);
					startActivity(i);
					finish();
			  }
			}, 4000);
		}

	
}
