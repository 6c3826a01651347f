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

/**
 * History screen listing saved test records, newest first. Tapping a row opens DetailRecord and
 * finishes this screen.
 */
public class TestResult extends AppCompatActivity {
	
	public TextView emptyView;
	public RelativeLayout backLayout;
	public static TypingDatabaseHelper appDatabase;
	public Cursor cursor = null;
	/**
	 * The arrays are static, so they outlive this activity. Each index is one row, in the same
	 * order as the list.
	 */
	public static String[] recordIds;
	public static String[] recordColumn1;
	public static String[] recordColumn4;
	public static String[] recordColumn3;
	public static String[] recordColumn2;
	public static String[] recordLabels;
	public static String[] recordColumn6;
	public static String[] recordColumn7;
	public static String[] recordColumn8;
	public static String[] recordColumn9;
	public static String[] recordColumn10;
	public ListView recordList;
	public int rowIndex;
	public Animation pushAnimation;
	/**
	 * Set to the tapped list position, which indexes the static record arrays.
	 */
	public static int selectedIndex;
	/**
	 * Copies columns 0 to 10 by position from SELECT *, so the column order of the table decides
	 * which array gets which column. The arrays are sized to the row count, so zero rows give
	 * empty arrays.
	 */
	public final void loadRecords() {
		try {
			// date desc puts the most recent test at index 0.
			cursor = appDatabase.getWritableDatabase().rawQuery("SELECT * FROM `testRecords` order by date desc", null);
			recordIds = new String[cursor.getCount()];
			recordColumn1 = new String[cursor.getCount()];
			recordColumn2 = new String[cursor.getCount()];
			recordColumn3 = new String[cursor.getCount()];
			recordColumn4 = new String[cursor.getCount()];
			recordLabels = new String[cursor.getCount()];
			recordColumn6 = new String[cursor.getCount()];
			recordColumn7 = new String[cursor.getCount()];
			recordColumn8 = new String[cursor.getCount()];
			recordColumn9 = new String[cursor.getCount()];
			recordColumn10 = new String[cursor.getCount()];
			if (cursor.getCount() > 0) {
				rowIndex = 0;
				if (cursor.moveToFirst()) {
					do {
						recordIds[rowIndex] = cursor.getString(0);
						recordColumn1[rowIndex] = cursor.getString(1);
						recordColumn2[rowIndex] = cursor.getString(2);
						recordColumn3[rowIndex] = cursor.getString(3);
						recordColumn4[rowIndex] = cursor.getString(4);
						recordLabels[rowIndex] = cursor.getString(5);
						recordColumn6[rowIndex] = cursor.getString(6);
						recordColumn7[rowIndex] = cursor.getString(7);
						recordColumn8[rowIndex] = cursor.getString(8);
						recordColumn9[rowIndex] = cursor.getString(9);
						recordColumn10[rowIndex] = cursor.getString(10);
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
		try {
			appDatabase.checkDatabaseExists();
			try {
				appDatabase.verifyDatabase();
				recordList =(ListView)findViewById(R.id.list);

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
				// Relies on loadRecords having assigned recordLabels. An empty table shows the
				// no-history text and hides the list.
				if (recordLabels.length!=0) {
					emptyView.setVisibility(View.GONE);
					recordList.setVisibility(View.VISIBLE);
					// The adapter receives column 5 as labels, plus columns 9 and 10.
					TestListAdapter testListAdapter = new TestListAdapter(this,recordLabels,recordColumn9,recordColumn10);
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
			// Any database or setup failure is raised as an Error with a fixed message.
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
