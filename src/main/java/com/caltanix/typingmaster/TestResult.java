/*
 * Lists saved test records. loadRecords reads every row of the testRecords table, newest date
 * first, into parallel static arrays. onCreate shows them through a TestListAdapter, or shows the
 * empty view when there are none. A list click stores the row position in selectedIndex and opens
 * DetailRecord, finishing this screen. The arrays and selectedIndex are static, so they outlive
 * this activity instance.
 */
package com.caltanix.typingmaster;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdConfig;

import app.listeners.TestListAdapter;
import app.listeners.TypingDatabaseHelper;

import transition.ActivityTracker;
import androidx.appcompat.app.AppCompatActivity;

public class TestResult extends AppCompatActivity {
	
	public TextView emptyView;
	public RelativeLayout backLayout;
	public static TypingDatabaseHelper appDatabase;
	public Cursor cursor = null;
	/**
	 * Parallel arrays: index i of each holds one column of the i-th row in date-descending order.
	 */
	public static String[] recordIds;
	public static String[] recordAccuracies;
	public static String[] recordWrongWords;
	public static String[] recordTypingSpeeds;
	public static String[] recordCorrectWords;
	public static String[] recordLabels;
	public static String[] recordDates;
	public static String[] recordOriginalData;
	public static String[] recordEnteredData;
	public static String[] recordDurations;
	public static String[] recordModes;
	public ListView recordList;
	public int rowIndex;
	public Animation pushAnimation;
	public static int selectedIndex;
	/**
	 * Allocates every array to the row count, so an empty table yields zero-length arrays. Columns
	 * are read by positions 0 to 10 of SELECT *, so the mapping follows the table's column order.
	 * Any exception is caught and its text discarded.
	 */
	public final void loadRecords() {
		try {
			cursor = appDatabase.getWritableDatabase().rawQuery("SELECT * FROM `testRecords` order by date desc", null);
			recordIds = new String[cursor.getCount()];
			recordAccuracies = new String[cursor.getCount()];
			recordCorrectWords = new String[cursor.getCount()];
			recordTypingSpeeds = new String[cursor.getCount()];
			recordWrongWords = new String[cursor.getCount()];
			recordLabels = new String[cursor.getCount()];
			recordDates = new String[cursor.getCount()];
			recordOriginalData = new String[cursor.getCount()];
			recordEnteredData = new String[cursor.getCount()];
			recordDurations = new String[cursor.getCount()];
			recordModes = new String[cursor.getCount()];
			if (cursor.getCount() > 0) {
				// rowIndex advances with the cursor, so each row lands at the same index in all
				// arrays.
				rowIndex = 0;
				if (cursor.moveToFirst()) {
					do {
						recordIds[rowIndex] = cursor.getString(0);
						recordAccuracies[rowIndex] = cursor.getString(1);
						recordCorrectWords[rowIndex] = cursor.getString(2);
						recordTypingSpeeds[rowIndex] = cursor.getString(3);
						recordWrongWords[rowIndex] = cursor.getString(4);
						recordLabels[rowIndex] = cursor.getString(5);
						recordDates[rowIndex] = cursor.getString(6);
						recordOriginalData[rowIndex] = cursor.getString(7);
						recordEnteredData[rowIndex] = cursor.getString(8);
						recordDurations[rowIndex] = cursor.getString(9);
						recordModes[rowIndex] = cursor.getString(10);
						rowIndex = rowIndex + 1;
					} while (cursor.moveToNext());
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.toString();
		}
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		ActivityTracker.trackOpen(this);
		setContentView(R.layout.testresult);

		ImageView qrekabanner = (ImageView) findViewById(R.id.qrekabanner);
		// Same banner rule as the menu screen: visible and linked only when AdConfig.fbReward is
		// non-empty, otherwise GONE.
		if (!AdConfig.fbReward.equals("")) {
			qrekabanner.setVisibility(View.VISIBLE);
			qrekabanner.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.fbReward));
					startActivity(i);
				}
			});
		} else {
			qrekabanner.setVisibility(View.GONE);
		}

		pushAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);
		emptyView = (TextView) findViewById(R.id.txt_nohistory);
		backLayout = (RelativeLayout)findViewById(R.id.rl_hback);
		appDatabase = new TypingDatabaseHelper(this);
		// Any exception in this block, from the database checks or the list setup, is rethrown and
		// ends as an Error with the message "Unable to connect".
		try {
			appDatabase.checkDatabaseExists();
			try {
				appDatabase.verifyDatabase();
				recordList =(ListView)findViewById(R.id.list);

				// The clicked position is stored in selectedIndex before DetailRecord starts, and
				// this screen finishes so back does not return to it.
				recordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, View clickedView, int position, long rowId) {
						selectedIndex = position;
						Intent intentRefresh = new Intent(TestResult.this, DetailRecord.class);
						startActivity(intentRefresh);
						finish();
					}
				});
				loadRecords();
				// A zero-length recordLabels means the table had no rows, so the empty message
				// replaces the list.
				if (recordLabels.length!=0) {
					emptyView.setVisibility(View.GONE);
					recordList.setVisibility(View.VISIBLE);
					TestListAdapter testListAdapter = new TestListAdapter(this,recordLabels,recordDurations,recordModes);
					recordList.setAdapter(testListAdapter);
					} else {
					emptyView.setVisibility(View.VISIBLE);
					recordList.setVisibility(View.GONE);
				}
				
				backLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						v.startAnimation(pushAnimation);
						onBackPressed();
					}
				});
			} catch (Exception e) {
				throw e;
			}
		} catch (Exception e) {
			throw new Error("Unable to connect");
		}
		
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		finish();
		ActivityTracker.trackClose(this);
	}

}
