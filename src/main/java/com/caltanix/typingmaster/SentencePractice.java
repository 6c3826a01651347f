/*
 * Runs a word-by-word typing drill on a paragraph read from TypingDatabaseHelper, checking each
 * edit of the input field against the current word in the text watcher set up in onCreate. The
 * watcher keeps its state in the activity's fields. wordIndex counts finished words, and the
 * displayed text is cut forward every wordsPerLine words. More database text is appended to
 * paragraph whenever fewer than 100 characters remain past the current word. highlightRange
 * repaints the displayed text with one colored range at a time, and after each finished word the
 * expected and typed words are listed side by side with mismatches colored.
 */
package com.caltanix.typingmaster;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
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

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.TypingDatabaseHelper;

import java.util.Calendar;
import java.util.Random;

import androidx.core.view.ViewCompat;

import transition.ActivityTracker;

public class SentencePractice extends AppCompatActivity
{

	public EditText userInput;
	public TextView paragraphView;
	public RelativeLayout backLayout;
	public ColorStateList inputTint;
	public String correctColor;
	public String errorColor;
	public String highlightColor;
	public String currentWordColor;
	/**
	 * currentWordStart and currentWordEnd bound the word after the current one in the displayed
	 * text; that word is highlighted once the current one is finished.
	 */
	public int currentWordStart;
	public int typedLength;
	public int currentWordEnd;
	/**
	 * wordOffset is where the current word starts in the displayed text, and typedLength is
	 * wordOffset plus the input length, so it marks the end of the typed part.
	 */
	public int wordOffset;
	/**
	 * Index in paragraph just past the current word and its following space; once that word is
	 * finished it marks where the next displayed window begins.
	 */
	public int paragraphCharIndex;
	public TextView originalView;
	public TextView enteredView;
	public LinearLayout analysisLayout;
	public int startSecond;
	public int currentSecond;
	public int startMinute;
	public int currentMinute;
	public int startHour;
	public int currentHour;
	/**
	 * Every finished input in typing order, each with its trailing space; it is split again after
	 * each word to find mismatches.
	 */
	public String typedHistory = new String();
	/**
	 * 0 until the first edit records the start time, then 1.
	 */
	public int timerStarted = 0;
	/**
	 * 1 while the input is not a prefix of the current word. Backspacing to a correct prefix
	 * resets it to 0. The final space leaves it unchanged, so a word ended while flagged counts as
	 * wrong.
	 */
	public int wordError = 0;
	/**
	 * Words per displayed window; wordIndex % wordsPerLine is the current word's position in that
	 * window.
	 */
	public int wordsPerLine = 7;

	public int correctCount = 0;
	/**
	 * Finished words; each increment comes with exactly one increment of correctCount or
	 * wrongCount.
	 */
	public int wordIndex = 0;
	public int wrongCount = 0;
	public String[] paragraphWords;
	/**
	 * Holds the words of the displayed text, not of the input, and is recomputed on each edit.
	 */
	public String[] typedWords;
	public String paragraph;
	public TextView rightCountView;
	public TextView wrongCountView;
	public TextView accuracyView;
	public int accuracy;
	public   Random random;
	public   int sentenceIndex;
	public TypingDatabaseHelper sentenceSource;
	public boolean paragraphRefreshed;

	public Animation pushAnimation;
	public int languageChoice;



	/**
	 * Uses the window token of the given view; nothing happens if the input service is
	 * unavailable.
	 */
	public void hideKeyboard(View view)
	{
		InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if(inputManager != null)
		{
			inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		ActivityTracker.trackOpen(this);
		setContentView(R.layout.sentencepractice);

		pushAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);

		// A value of 0 selects the easy English paragraphs and any other value selects the Hindi
		// ones, both here and when text is appended later.
		languageChoice = getSharedPreferences("PREFS_NAME", Context.MODE_PRIVATE).getInt("language_choice", 0);
		backLayout = (RelativeLayout) findViewById(R.id.rl_back);

		random = new Random();
		correctColor = "#49a554";
		errorColor = "#a54955";
		highlightColor = "#00afffcf";
		currentWordColor = "#f0bb55";
		rightCountView = (TextView) findViewById(R.id.tvRightCharacterCount);
		wrongCountView = (TextView) findViewById(R.id.tvWrongCharacterCount);
		accuracyView = (TextView) findViewById(R.id.tvShowAccuracy);
		paragraphView = (TextView) findViewById(R.id.tvParagraph);
		userInput = (EditText) findViewById(R.id.etUserInput);
		originalView = (TextView) findViewById(R.id.tvOriginalString);
		enteredView = (TextView) findViewById(R.id.tvEnteredString);
		analysisLayout = (LinearLayout) findViewById(R.id.llAnalysis);
		// Stays hidden until the first word is finished.
		analysisLayout.setVisibility(View.GONE);
		userInput.setSingleLine();
		userInput.requestFocus();
		userInput.setOnEditorActionListener(new TextView.OnEditorActionListener() 
		{											
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
			{
				// Both paths return false, so the editor still applies its default handling of the
				// action.
				if(actionId == EditorInfo.IME_ACTION_DONE) 
				{
					userInput.clearFocus();
					hideKeyboard(v);
					return false;
				}
				return false;
			}
		});
		// The first paragraph number is 1 to 10; paragraphs appended later are drawn from 1 to
		// 100.
		sentenceIndex = random.nextInt(10) + 1;
		sentenceSource = new TypingDatabaseHelper(getBaseContext());
		// Any failure while opening, checking or reading the database is rethrown as an Error, so
		// onCreate never completes without a paragraph.
		try 
		{
			sentenceSource.checkDatabaseExists();
			try {
				sentenceSource.verifyDatabase();
				paragraph = (languageChoice == 0) ? sentenceSource.getParaStrEasy(sentenceIndex) : sentenceSource.getHindiParaStrEasy(sentenceIndex);
				paragraphView.setText(paragraph);
				// Highlights the first word, from 0 to its length: 0 to 3 for a paragraph starting
				// "The quick".
				highlightRange(currentWordColor, paragraphView.getText().toString(), 0, paragraph.split("\\s+")[0].length());
			} catch (Exception e) {throw e;}
		} catch (Exception ex) {throw new Error("Unable to connect");}

		// setText calls inside afterTextChanged edit the same field and so re-enter it. The empty
		// text they leave passes through only the timing and accuracy steps.
		userInput.addTextChangedListener(new TextWatcher() 
		{										
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void afterTextChanged(Editable s) 
			{
				String c = s.toString();	
				int cLength = c.length();
				String pText = paragraphView.getText().toString();
				// paragraphWords is indexed by wordIndex across the whole paragraph, while
				// typedWords is indexed by wordIndex % wordsPerLine within the displayed window.
				paragraphWords	= paragraph.split("\\s+");
				typedWords = pText.split("\\s+");
				String c1 = userInput.getText().toString();
				// A space inside the input, not at its end, causes all whitespace to be removed:
				// "ab cd" becomes "abcd" and " ab" becomes "ab". A single trailing space is kept
				// because it finishes the word.
				if(c1.length() != 0 && c1.contains(" ") && !c1.endsWith(" ")) 
				{
					userInput.setText(c1.replaceAll("\\s", ""));
					userInput.setSelection(userInput.getText().length());
					// The setText call above has already handled the stripped text.
					return;
				}
				// The first edit sets both the start and the current time; later edits update only
				// the current hour, minute and second.
				if(timerStarted == 0) 
				{
					Calendar calendar = Calendar.getInstance();
					calendar.get(Calendar.MILLISECOND);
					startSecond = calendar.get(Calendar.SECOND);
					startMinute = calendar.get(Calendar.MINUTE);
					startHour = calendar.get(Calendar.HOUR_OF_DAY);
					calendar.get(Calendar.MILLISECOND);
					currentSecond =  calendar.get(Calendar.SECOND);
					currentMinute = calendar.get(Calendar.MINUTE);
					currentHour = calendar.get(Calendar.HOUR_OF_DAY);
					timerStarted = 1;

				} 
				else 
				{
					Calendar calen = Calendar.getInstance();
					calen.get(Calendar.MILLISECOND);
					currentSecond =  calen.get(Calendar.SECOND);
					currentMinute = calen.get(Calendar.MINUTE);
					currentHour = calen.get(Calendar.HOUR_OF_DAY);
				}
				// Nothing below runs for empty input, such as after the field has been cleared.
				if(cLength != 0) 
				{
					wordOffset = 0;
					typedLength = cLength;
					paragraphCharIndex = 0;
					currentWordStart = 0;
					currentWordEnd = 0;
					int m, n;
					// Adds length plus one for words 0 through wordIndex. For the paragraph "the
					// cat sat on" with wordIndex 1 this gives 4 + 4 = 8, the index of "sat".
					for(m = 0; m <= wordIndex; m++) 
					{
						paragraphCharIndex = paragraphCharIndex + paragraphWords[m].length();
						paragraphCharIndex = paragraphCharIndex + 1;
					}
					if(wordIndex != 0) 
					{
						// Adds length plus one for each displayed word before the current one,
						// which gives the current word's start in the displayed text. The loop
						// leaves n equal to wordIndex % wordsPerLine. At a window start the loop
						// does not run, and typedLength stays the input length.
						for(n = 0; n < wordIndex % wordsPerLine; n++) 
						{
							wordOffset = wordOffset + typedWords[n].length();
							wordOffset = wordOffset + 1;
							typedLength = wordOffset + cLength;
						}
					} 
					else 
					{
						wordOffset = 0;
						typedLength = cLength;
						n = 0;
					}
					// Start of the next displayed word, one past the current word: for displayed
					// "the cat sat" and the first word, start is 3 + 1 = 4 and end is 4 + 3 = 7,
					// covering "cat". The displayed text must hold a word after the current one.
					currentWordStart = wordOffset + typedWords[n].length();
					currentWordStart = currentWordStart + 1;
					currentWordEnd = currentWordStart + typedWords[n + 1].length();
					// Appends another paragraph after a space when fewer than 100 characters
					// follow the current word. The display only shows the new text after the next
					// window cut.
					if(paragraphCharIndex + 100 > paragraph.length()) 
					{
						sentenceIndex = random.nextInt(100) + 1;
						paragraph = (languageChoice == 0) ? paragraph + " " + sentenceSource.getParaStrEasy(sentenceIndex) 
								: paragraph + " " + sentenceSource.getHindiParaStrEasy(sentenceIndex);
					} 
					// Input that is still a prefix of the current word is painted in correctColor
					// up to the typed end. Otherwise errorColor is used, and the range ends at the
					// word's end if the input is longer: "catss" against "cat" stops at wordOffset
					// + 3.
					if(typedWords[wordIndex % wordsPerLine].startsWith(c) && !c.endsWith(" ")) 
					{
						highlightRange(correctColor, pText, wordOffset, typedLength);
						inputTint = ColorStateList.valueOf(Color.parseColor(correctColor));
						ViewCompat.setBackgroundTintList(userInput, inputTint);
						wordError = 0;
					} 
					else if(!c.endsWith(" ")) 
					{
						highlightRange(errorColor, pText, wordOffset, 
								(cLength <= typedWords[wordIndex % wordsPerLine].length()) ? typedLength 
										: (wordOffset + typedWords[wordIndex % wordsPerLine].length()));
						inputTint = ColorStateList.valueOf(Color.RED);
						ViewCompat.setBackgroundTintList(userInput, inputTint);
						wordError = 1;
					}
					// indexOf(" ") > 0 skips a lone leading space. The word counts as correct only
					// if no mismatch was flagged and the input without its trailing space equals
					// the word.
					if(c.endsWith(" ")) 
					{
						if(c.indexOf(" ") > 0) 
						{
							if(wordError == 0 && typedWords[wordIndex % wordsPerLine].equals(c.substring(0, cLength - 1))) 
							{
								correctCount++;
							} else {wrongCount++;}

							wordIndex++;
							// Clearing the field re-enters the watcher with empty text.
							userInput.setText("");
							paragraphRefreshed = false;

							// Every wordsPerLine words the display is replaced by the paragraph
							// from paragraphCharIndex, which was computed before the increment and
							// so points at the new current word. Otherwise the next word in the
							// same window is highlighted. Either way highlightRange drops all
							// earlier spans.
							if(wordIndex % wordsPerLine == 0) 
							{
								paragraphView.setText(paragraph.substring(paragraphCharIndex));
								highlightRange(currentWordColor, paragraphView.getText().toString(), 0, paragraphView.getText().toString().split("\\s+")[0].length());
								paragraphRefreshed = true;
							}
							if(paragraphRefreshed == false) 
							{
								highlightRange(currentWordColor, paragraphView.getText().toString(), currentWordStart, currentWordEnd);
							}

							// Rebuilds the expected words finished so far, each followed by a
							// space, and adds this input to the typed history.
							String originalString = new String();
							for(int j = 0; j < wordIndex; j++) {originalString = originalString.concat(paragraphWords[j] + " ");}
							originalView.setText(originalString);
							typedHistory = typedHistory.concat(c);
							int wCount = wordIndex;
							String typedString = typedHistory;
							SpannableStringBuilder sb = new SpannableStringBuilder();
							SpannableString spannable =  new SpannableString(typedString);
							String[] originalWords = originalString.split("\\s+");
							String[] enteredWords = typedString.split("\\s+");
							int startChar = 0;
							int endChar = 0;
							// startChar and endChar are the start and end of word nn in typedString. For
							// "ab cd " they are 0..2, then 3..5.
							for(int nn = 0; nn < wCount; nn++) 
							{
								endChar = 0;
								if(nn == 0) 
								{
									endChar = enteredWords[nn].length();
								} 
								else 
								{
									startChar = startChar + enteredWords[nn - 1].length();
									startChar = startChar + 1;
									endChar = startChar + enteredWords[nn].length();
								}
								// Only differing words are colored: for expected "the cat " and
								// typed "the cot " the span covers 4 to 7.
								if(!originalWords[nn].equals(enteredWords[nn])) spannable.setSpan(new ForegroundColorSpan(Color.parseColor(errorColor)), startChar, endChar, 0);
							}
							sb.append(spannable);
							enteredView.setText(sb, TextView.BufferType.SPANNABLE);
							if(analysisLayout.getVisibility() == View.GONE) analysisLayout.setVisibility(View.VISIBLE);

							// A neutral tint marks the start of a new word.
							inputTint = ColorStateList.valueOf(Color.parseColor("#555555"));
							ViewCompat.setBackgroundTintList(userInput, inputTint);
						}
					}
					// A lone space is cleared, so no word can begin with a space.
					if(c.equals(" ")) 
					{
						userInput.setText("");
					}
					rightCountView.setText("" + correctCount);
					wrongCountView.setText("" + wrongCount);
				}
				// Integer percentage: 5 correct of 7 words gives 500 / 7 = 71. Before any word is
				// finished it shows 0 without a percent sign.
				if(wordIndex > 0) 
				{
					accuracy = (correctCount * 100) / wordIndex; 
					accuracyView.setText(accuracy + "% Accuracy");
				} 
				else if(wordIndex == 0) 
				{
					accuracy = 0;
					accuracyView.setText("" + accuracy + " Accuracy");
				}
				int seconds;
				int speed;
				int totalWords = wordIndex;
				if(currentHour == startHour && currentMinute == startMinute) 
				{
					seconds = currentSecond - startSecond;
					if(seconds <= 60 && seconds > 60) {speed = (60 * totalWords) / seconds;}
				}
			}

		});
		// The back control plays the push animation, then goes through onBackPressed.
		backLayout.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) {
				v.startAnimation(pushAnimation);
				onBackPressed();
			}
		});
	}
	/**
	 * Pairs with trackOpen in onCreate; trackClose runs only on this path.
	 */
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		finish();
		ActivityTracker.trackClose(this);
	}

	/**
	 * highlights text according to specified color and the specified start and end positions
	 * 
	 * @param color color code string(e.g #00ffcd)
	 * @param pText text to be high lighted
	 * @param st start position of text
	 * @param e end position of text
	 */
	public final void highlightRange(String color, String pText, int st, int e) 
	{
		// A fresh SpannableString of pText carries only this range, so setting it drops every
		// earlier highlight. st and e must lie within pText.
		SpannableStringBuilder sb = new SpannableStringBuilder();
		SpannableString spanString = new SpannableString(pText);
		spanString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), st, e, 0);
		spanString.setSpan(new BackgroundColorSpan(Color.parseColor(highlightColor)), st, e, 0);
		sb.append(spanString);
		paragraphView.setText(sb, TextView.BufferType.SPANNABLE);
	}
}
