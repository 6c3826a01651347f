/*
 * Runs a timed typing test. A random paragraph is read from the database by the stored language
 * and difficulty and shown in paragraphView. Each edit of the single-line input is checked against
 * the current word inside the TextWatcher. That watcher colours the typed span and scores a word
 * when a trailing space is entered. It then advances wordIndex, restarts the shown text every
 * seven words and appends more paragraph text as the end nears. It also echoes submitted words
 * with wrong ones coloured and recomputes accuracyPercent and wordsPerMinute. Setup ends by
 * posting a CountdownTask built with this activity.
 */
package com.caltanix.typingmaster;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.CountdownTask;
import app.listeners.TypingDatabaseHelper;

import java.util.Calendar;
import java.util.Random;

import transition.ActivityTracker;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

public class StartTest extends AppCompatActivity {
	
	public EditText userInput;
	public TextView paragraphView, enteredView, timerView;
	public RelativeLayout backLayout;
	public LinearLayout resetLayout;
	public String paragraph;
	/**
	 * Hex colour strings passed to Color.parseColor: correctColor and errorColor mark typed spans,
	 * pendingColor marks the word to type next, and highlightColor is the background of every
	 * highlighted span.
	 */
	public String correctColor, errorColor,highlightColor,pendingColor;
	public Handler uiHandler = new Handler(Looper.getMainLooper());
	public TypingDatabaseHelper databaseHelper;
	public boolean timerActive = false;
	public int durationMillis;
	public int accuracyPercent;
	public int startSecond, startMinute,startHour;
	public int currentSecond,currentMinute,currentHour;
	public Random random;
	public int randomIndex;
	/**
	 * Recomputed on each edit: wordStartOffset is where the current word begins in the shown text
	 * and typedLength is that plus the input length. currentWordEnd is the start of the following
	 * word and nextWordEnd is its end. paragraphCharOffset is the position just past the current
	 * word and its separator in the whole paragraph.
	 */
	public int currentWordEnd,nextWordEnd,typedLength,wordStartOffset,paragraphCharOffset;
	public int languageChoice;
	public Animation pushAnimation;
	public String typedText;
	public String enteredText = new String();
	public String[] typedWords,displayedWords;
	/**
	 * After every wordsPerLine submitted words the view is reset to the unread rest of the
	 * paragraph, so displayedWords is indexed with wordIndex modulo this value.
	 */
	public int wordsPerLine = 7;
	public boolean newParagraphLoaded;
	public ColorStateList inputTint;
	/**
	 * 0 until the first text change, then 1; the first change records the start clock time used
	 * for the words-per-minute figure.
	 */
	public int typingStarted = 0;
	public String timeOption;
	public String difficulty;
	public int wordsPerMinute ;
	public int correctCount = 0;
	public int wrongCount = 0;
	/**
	 * Count of words submitted with a trailing space; it is both the index of the current word in
	 * typedWords and the denominator of accuracyPercent.
	 */
	public int wordIndex = 0;
	/**
	 * 1 when the last unsubmitted input did not match the start of the current word; a submitted
	 * word counts as correct only while this is 0.
	 */
	public int currentWordError = 0;
	
    public SharedPreferences prefs;

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		ActivityTracker.trackOpen(this);
		setContentView(R.layout.starttest);
		
        SharedPreferences languagePrefs = getSharedPreferences("PREFS_NAME", MODE_PRIVATE);
		// 0 selects the getParaStr getters below, any other value the getHindiParaStr ones.
		languageChoice = languagePrefs.getInt(("language_choice"),0);
		
		pushAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);
	
		random=new Random();
		
		correctColor="#49a554";
		errorColor="#a54955";
		highlightColor="#00afffcf";
		pendingColor="#f0bb55";
		
		resetLayout=(LinearLayout)findViewById(R.id.ll_reset);
		timerView = (TextView) findViewById(R.id.time);

		backLayout =(RelativeLayout)findViewById(R.id.rl_back);
		
		paragraphView = (TextView) findViewById(R.id.tvParagraph);
		
		userInput = (EditText) findViewById(R.id.etUserInput);
		
		enteredView = (TextView)findViewById(R.id.tvEnteredString);
		
		userInput.setSingleLine();
		userInput.requestFocus();
		// On the keyboard's done action the field loses focus and the keyboard is hidden;
		// returning false in both cases leaves the event unconsumed, so default handling still
		// runs.
		userInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				if(actionId == EditorInfo.IME_ACTION_DONE){
		        	userInput.clearFocus();
		        	hideKeyboard(v);
					return false;
				}
				return false;
			}
		});
		
		// Paragraph index from 1 to 100 inclusive, since nextInt(100) yields 0 to 99.
		randomIndex=random.nextInt(100)+1;

		databaseHelper = new TypingDatabaseHelper(getBaseContext()); 		//create object of DataBaseHelper and pass context
		
		// Any exception in this block is rethrown by the inner catch and turned into an Error by
		// the outer one, so onCreate does not return normally on a database or setup failure.
		try {
			databaseHelper.checkDatabaseExists();
			try {
				databaseHelper.verifyDatabase();

			    prefs = getSharedPreferences("TypingSpeedTest", MODE_PRIVATE);
			    prefs.edit();

		        timeOption = prefs.getString("rox_test_time", "1 Minute");
		        difficulty = prefs.getString("rox_test_type", "Easy");

				// Easy, Medium and Hard are checked in turn, each for the chosen language, and
				// only the block whose difficulty string matches assigns paragraph.
				if (languageChoice == 0) {
					if (difficulty.equals("Easy")) {
						paragraph = databaseHelper.getParaStrEasy(randomIndex);
					}
				} else {
					if (difficulty.equals("Easy")) {
						paragraph = databaseHelper.getHindiParaStrEasy(randomIndex);
					}
				}
				if (languageChoice == 0) {
					if (difficulty.equals("Medium")) {
						paragraph = databaseHelper.getParaStrMedium(randomIndex);
					}
				} else {
					if (difficulty.equals("Medium")) {
						paragraph = databaseHelper.getHindiParaStrMedium(randomIndex);
					}
				}
				if (languageChoice == 0) {
					if (difficulty.equals("Hard")) {
						paragraph = databaseHelper.getParaStrHard(randomIndex);
					}
				} else {
					if (difficulty.equals("Hard")) {
						paragraph = databaseHelper.getHindiParaStrHard(randomIndex);
					}
				}
				// The stored option is matched against eight fixed labels to set the starting
				// display and durationMillis; e.g. "5 Minutes" gives 5*60*1000 = 300000. A label
				// outside these leaves durationMillis at 0 and the timer text unchanged.
				if(timeOption.equals("1 Minute")){
					timerView.setText("01:00");
					durationMillis=1*60*1000;
				}
				if(timeOption.equals("2 Minutes")){
					timerView.setText("02:00");
					durationMillis=2*60*1000;
				}
				if(timeOption.equals("5 Minutes")){
					timerView.setText("05:00");
					durationMillis=5*60*1000;
				}
				if(timeOption.equals("10 Minutes")){
					timerView.setText("10:00");
					durationMillis=10*60*1000;
				}
				if(timeOption.equals("15 Minutes")){
					timerView.setText("15:00");
					durationMillis=15*60*1000;
				}
				if(timeOption.equals("20 Minutes")){
					timerView.setText("20:00");
					durationMillis=20*60*1000;
				}
				if(timeOption.equals("25 Minutes")){
					timerView.setText("25:00");
					durationMillis=25*60*1000;
				}
				if(timeOption.equals("30 Minutes")){
					timerView.setText("30:00");
					durationMillis=30*60*1000;
				}
				timerActive = false;
				// Reset opens Testtyping and finishes this activity, so going back does not return
				// to this test.
				resetLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						v.startAnimation(pushAnimation);
						Intent callTestType = new Intent(getApplicationContext(), Testtyping.class);
						startActivity(callTestType);
						finish();
					}
				});
				
				paragraphView.setText(paragraph);
				// Marks the first word as the one to type: the span runs from 0 to the length of
				// the first whitespace-separated word.
				highlightText(pendingColor,paragraphView.getText().toString(),0,paragraph.split("\\s+")[0].length());

				userInput.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start, int before,
							int count) {

					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count,
							int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {

						String txtInput = s.toString();
						int currTxtLength = txtInput.length();

						String txtParagraph = paragraphView.getText().toString();
						// typedWords indexes the whole paragraph, including text appended later,
						// while displayedWords indexes only the text now shown, which restarts
						// every wordsPerLine words.
						typedWords = paragraph.split("\\s+");
		                displayedWords = txtParagraph.split("\\s+");
		                
		                String editBoxStr = userInput.getText().toString();
		            	// An inner space not at the end, as in pasted "ab cd", is stripped so the
		            	// field holds one word. setText runs this watcher again, which handles the
		            	// stripped text, so this pass ends once the caret is moved to the end.
		            	if((editBoxStr.length()!=0)&&(editBoxStr.contains(" "))&&(!editBoxStr.endsWith(" "))){
		            		editBoxStr = editBoxStr.replaceAll("\\s", "");
		                	userInput.setText(editBoxStr);
		                    int pos = userInput.getText().length();
		                    userInput.setSelection(pos);                                	
		                    return;
		                }
		                
		            // Start and current clock fields are both filled on the first edit; later
		            // edits refresh only the current ones.
		            if(typingStarted==0){
						
						Calendar currentCal = Calendar.getInstance(); //Capture current time
						 // millisecond value is read but not used
						 currentCal.get(Calendar.MILLISECOND);
						 startSecond=currentCal.get(Calendar.SECOND);
						 startMinute=currentCal.get(Calendar.MINUTE);
						 startHour=currentCal.get(Calendar.HOUR_OF_DAY);
						
						 currentCal.get(Calendar.MILLISECOND);
						 currentSecond=currentCal.get(Calendar.SECOND);
						 currentMinute=currentCal.get(Calendar.MINUTE);
						 currentHour=currentCal.get(Calendar.HOUR_OF_DAY);
						 typingStarted = 1;
					 }
					 else{
						 Calendar currentCal = Calendar.getInstance();
						 currentCal.get(Calendar.MILLISECOND);
						 currentSecond=currentCal.get(Calendar.SECOND);
						 currentMinute=currentCal.get(Calendar.MINUTE);
						 currentHour=currentCal.get(Calendar.HOUR_OF_DAY);
					 }

					 // Starts from the previous value, so the rate is kept whenever the elapsed
					 // time cannot be computed below.
					 int wordsPerMinuteNow = wordsPerMinute;
						
					 if(currTxtLength == 0){
						 
					 }else{
						
							wordStartOffset =0;
							typedLength = currTxtLength;
							paragraphCharOffset = 0;
							currentWordEnd = 0;
							nextWordEnd = 0;
							
							// Sums word length plus one separator for words 0 through wordIndex.
							// With paragraph "the cat sat" and wordIndex 1 this gives 4 + 4 = 8,
							// the start of "sat".
							for(int wIndex = 0; wIndex<=wordIndex; wIndex++){
								paragraphCharOffset += typedWords[wIndex].length() +1;
							}
							
							// Adds up the shown words before the current one to find where it
							// starts in paragraphView. With "the cat sat" shown and wordIndex 1,
							// wordStartOffset is 4, and typing "ca" gives typedLength 6.
							if(wordIndex!=0){
								for(int wIndex = 0; wIndex<(wordIndex%wordsPerLine); wIndex++){
									wordStartOffset += displayedWords[wIndex].length() +1;
									typedLength = wordStartOffset + currTxtLength;
								}
							}else{
								wordStartOffset =0;
								typedLength = currTxtLength;
							}
							
							// Bounds used to move the pending highlight after a submit; this needs
							// a word after the current one in the shown text.
							currentWordEnd = wordStartOffset + displayedWords[(wordIndex%wordsPerLine)].length() +1;
							nextWordEnd = currentWordEnd + displayedWords[(wordIndex%wordsPerLine)+ 1].length();

							// When fewer than 100 characters remain after the current word,
							// another paragraph with a new random index and the chosen difficulty is
							// appended.
							if((paragraphCharOffset+100)>paragraph.length()){
								randomIndex=random.nextInt(100)+1;						
								
								if(languageChoice == 0){
									// The nested conditionals pick the getter by difficulty, and
									// any value other than Hard or Medium falls to Easy.
									paragraph = paragraph.concat(" " + (difficulty.equals("Hard") ? databaseHelper.getParaStrHard(randomIndex) : difficulty.equals("Medium") ? databaseHelper.getParaStrMedium(randomIndex) : databaseHelper.getParaStrEasy(randomIndex)));
								}else{
									paragraph = paragraph.concat(" " + (difficulty.equals("Hard") ? databaseHelper.getHindiParaStrHard(randomIndex) : difficulty.equals("Medium") ? databaseHelper.getHindiParaStrMedium(randomIndex) : databaseHelper.getHindiParaStrEasy(randomIndex)));
								}
							}
							
						// A prefix of the current word typed without a trailing space is correct:
						// the typed span is coloured, the field tint matches it and the error flag
						// clears.
						if(displayedWords[(wordIndex%wordsPerLine)].startsWith(txtInput) && !txtInput.endsWith(" ")){
								//  typed is correct and partial without pressing space

								highlightText(correctColor,txtParagraph,wordStartOffset,typedLength);
								inputTint = ColorStateList.valueOf(Color.parseColor(correctColor));
								ViewCompat.setBackgroundTintList(userInput, inputTint);

								currentWordError = 0;
							}
								else if(!txtInput.endsWith(" ")){
									
									//  typed partial word value is wrong                	
								
								if(currTxtLength<=(displayedWords[(wordIndex%wordsPerLine)].length())){
								// The error span covers the typed length, capped at the word's own
								// length. For word "cat", input "cx" colours 2 characters and
								// "catss" colours 3.
								highlightText(errorColor,txtParagraph,wordStartOffset,typedLength);                    
								}else{
									highlightText(errorColor,txtParagraph,wordStartOffset,wordStartOffset + displayedWords[(wordIndex%wordsPerLine)].length());
								}
								inputTint = ColorStateList.valueOf(Color.RED);
								ViewCompat.setBackgroundTintList(userInput, inputTint);

								currentWordError = 1;
							}
						
						// A submit is input that ends in a space and whose first space is not at
						// index 0; a lone space is cleared further down instead.
						if((txtInput.endsWith(" ")) && (txtInput.indexOf(" ")>0)){
							
		            		// Correct only if the last check found no error and the input minus
		            		// its trailing space equals the word, so "cat " for "cat" scores and
		            		// "ca " does not.
		            		if((currentWordError==0)&&(displayedWords[(wordIndex%wordsPerLine)].equals(txtInput.substring(0, txtInput.length()-1)))){
		            			correctCount = correctCount+1;
		            		}else{
		            			wrongCount = wrongCount+1;
		            		}
		            		wordIndex = wordIndex +1;
		            		// Clearing the field runs this watcher again with empty text, which
		            		// skips the word checks but still refreshes accuracy and speed with
		            		// the new counts.
		            		userInput.setText("");
		            		newParagraphLoaded =false;
							
		            		//highlight next paragraph
		            		if((wordIndex%wordsPerLine) == 0){
								// paragraphCharOffset was computed before wordIndex increased, so
								// after the seventh word the view restarts at the eighth.
								paragraphView.setText(paragraph.substring(paragraphCharOffset));

								highlightText(pendingColor,paragraphView.getText().toString(),0,paragraphView.getText().toString().split("\\s+")[0].length());//Highlight first word of paragraph
								newParagraphLoaded = true;

							}						
							
							if(newParagraphLoaded==false){
								// Within the same window the pending highlight moves to the next
								// word, using the bounds computed above.
								highlightText(pendingColor,paragraphView.getText().toString(),currentWordEnd,nextWordEnd);								
							}						
							
							// Rebuilds the expected text of every submitted word, to compare with
							// what was entered.
							typedText = new String();
							for(int i=0; i<wordIndex; i++){  	//check whether the existing typed data is wrong or not
								typedText = typedText.concat(typedWords[i] + " ");
							}
							
							// Each submitted input keeps its trailing space, so enteredText splits
							// into one entry per submitted word.
							enteredText = enteredText.concat(txtInput);
							
							try {
								
								SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
								Spannable spannable = new SpannableString(enteredText);

								String[] strings = typedText.split("\\s+");
								String[] enteredStrings = enteredText.split("\\s+");

								int startChar = 0;
								int endChar = 0;

								// Walks the entered words by offset and colours any that differ
								// from the expected word; e.g. in entered text "the cta " word 1
								// spans 4 to 7.
								for(int i=0; i<wordIndex; i++){
									if(i == 0){
										startChar = 0;
										endChar = enteredStrings[i].length();
									}else{						
										startChar = startChar + enteredStrings[i-1].length() +1;
										endChar = startChar + enteredStrings[i].length();	
									}

									if((!strings[i].equals(enteredStrings[i]))){
										spannable.setSpan(new ForegroundColorSpan(Color.parseColor(errorColor)), startChar, endChar,0);
									}
								}
								
								spannableBuilder.append(spannable);
								enteredView.setText(spannableBuilder, TextView.BufferType.SPANNABLE);

							} catch (Exception e) {
								e.printStackTrace();
							}
							
							// The field tint resets to a fixed colour after each submit.
							inputTint = ColorStateList.valueOf(Color.parseColor("#555555"));
							ViewCompat.setBackgroundTintList(userInput, inputTint);
						}
						
						if(txtInput.equals(" ")){
							userInput.setText("");
						}
					 }
					 
					 if (wordIndex > 0) {
						 // Integer percentage of submitted words that were correct; e.g. 5 of 7
						 // gives 500/7 = 71, and the value is 0 before any submit.
						 accuracyPercent = (correctCount*100)/wordIndex;
					 }
					 else if(wordIndex==0){
						 accuracyPercent = 0;
					 }
					 
					 // Speed is recomputed only while the current clock hour and minute equal the
					 // start's, from the seconds between them: 10 words in 20 seconds gives
					 // 10*60/20 = 30.
					 if((currentHour==startHour)&&(currentMinute==startMinute)){
						 int secondGap=currentSecond-startSecond;
						 
						 if(secondGap>60)
							 wordsPerMinuteNow = wordIndex;
						 else if(secondGap>0){
							 wordsPerMinuteNow = (wordIndex*60)/secondGap;					
						 }
					 }
					 wordsPerMinute = wordsPerMinuteNow;

					}
				});

				backLayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						v.startAnimation(pushAnimation);
						onBackPressed();
					}
				});

				// Posts a CountdownTask built with this activity to run on the main thread after
				// 1000 ms.
				uiHandler.postDelayed(new CountdownTask(this), 1000);
			} catch (Exception e) {
				throw e;
			}
		}catch (Exception sqle){
			throw new Error("Unable to connect");
		}

	}



	/**
	 * Hides the soft keyboard for the given view's window when the input method service is
	 * available.
	 */
	public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =(InputMethodManager)view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
        	inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		finish();
		ActivityTracker.trackClose(this);
	}

	/**
	 * Rebuilds paragraphView from plain text with one span range, so each call drops earlier
	 * highlights. The foreground colour comes from the parameter, and the background comes from
	 * the field this.highlightColor, which the parameter shadows. startPos and endPos must lie
	 * within txtParagraph.
	 */
	public final void highlightText(String highlightColor,String txtParagraph,int startPos,int endPos){
		SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
		Spannable spannable = new SpannableString(txtParagraph);                    
		spannable.setSpan(new ForegroundColorSpan(Color.parseColor(highlightColor)), startPos, endPos,0);
		spannable.setSpan(new BackgroundColorSpan(Color.parseColor(this.highlightColor)), startPos, endPos, 0);
		spannableBuilder.append(spannable);
		paragraphView.setText(spannableBuilder, TextView.BufferType.SPANNABLE);
	}

}
