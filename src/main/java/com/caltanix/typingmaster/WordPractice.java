/*
 * Runs a word-by-word typing drill: a random text (id 1 to 100) in English or Hindi, chosen by the
 * saved language_choice, is split into words and shown one target word at a time. A text watcher
 * on the input field scores each entry when a trailing space is typed. While typing, the target is
 * colored as a matching or mismatching prefix and the field's tint follows. On completion the
 * counts, accuracy, expected words and typed text with mistakes marked are refreshed, and another
 * random text is appended when fewer than five words follow the target. Database setup failures
 * stop onCreate with an Error.
 */
package com.caltanix.typingmaster;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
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

import app.listeners.TypingDatabaseHelper;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.view.ViewCompat;

import transition.ActivityTracker;

import java.util.Calendar;
import java.util.Random;

public class WordPractice extends AppCompatActivity {

    /**
     * Clock fields (second, minute, hour of day) of the first keystroke and of the latest one; the
     * end values start equal to the start values.
     */
    public int startSecond;
    public int endSecond;
    public int startMinute;
    public int endMinute;
    public int startHour;
    public int endHour;
    public ColorStateList textColor;


    public TypingDatabaseHelper wordSource;
    public LinearLayout analysisLayout;
    public EditText inputField;

    public TextView originalView;
    public TextView enteredView;
    public TextView paragraphView;
    public TextView rightCountView;
    public TextView wrongCountView;
    public TextView accuracyView;
    /**
     * Always one past the current target, so the word being typed is words[wordIndex - 1]. It is 0
     * only until onCreate shows the first word.
     */
    public int wordIndex = 0;

    /**
     * Grows as more random texts are appended; words is re-split from it on every text change, so
     * new words become reachable.
     */
    public String paragraph;
    public String[] words;
    public int randomLength;
    public int randomIndex;

    public Animation pushAnimation;
    public RelativeLayout backLayout;
    /**
     * Every completed entry, each with its trailing space, concatenated in order;
     * highlightMistakes splits it again to mark wrong words.
     */
    public String typedText = new String();
    /**
     * 0 until the first text change records the start time, then 1.
     */
    public int timerStarted = 0;
    /**
     * 1 when the most recent non-space state of the field was not a prefix of the target. Scoring
     * on the space reads this value as left by the previous keystroke.
     */
    public int lastWrong = 0;
    public int rightCount = 0;
    public int wordsTyped = 0;
    public int wrongCount = 0;
    public int accuracy;
    public Random random ;
    public int languageChoice;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTracker.trackOpen(this);
        setContentView(R.layout.wordpractice);

        SharedPreferences languagePrefs = getSharedPreferences("PREFS_NAME", MODE_PRIVATE);
        languageChoice = languagePrefs.getInt("language_choice", 0);

        pushAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);

        random = new Random();


        rightCountView = (TextView)findViewById(R.id.tvRightCharacterCount);
        wrongCountView = (TextView)findViewById(R.id.tvWrongCharacterCount);
        accuracyView   = (TextView)findViewById(R.id.tvShowAccuracy);

        backLayout = (RelativeLayout)findViewById(R.id.rl_back);
        paragraphView = (TextView)findViewById(R.id.tvParagraph);
        inputField = (EditText)findViewById(R.id.etUserInput);

        originalView = (TextView)findViewById(R.id.tvOriginalString);
        enteredView  = (TextView)findViewById(R.id.tvEnteredString);
        analysisLayout = (LinearLayout)findViewById(R.id.llAnalysis);
        analysisLayout.setVisibility(View.GONE);
        inputField.setSingleLine();
        inputField.requestFocus();
        // Done closes the keyboard; returning false lets the default editor action still run.
        inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {

                if(actionId == EditorInfo.IME_ACTION_DONE)
                {
                    inputField.clearFocus();
                    hideKeyboard(v);
                }

                return false;
            }
        });

        // nextInt(100) gives 0 to 99, so text ids run from 1 to 100.
        randomIndex = random.nextInt(100) + 1;

        wordSource = new TypingDatabaseHelper(getBaseContext());
        try
        {
            // Both database checks run before any text is read; an exception from either, or from
            // the text lookup, ends up in the outer catch.
            wordSource.checkDatabaseExists();

            try
            {
                wordSource.verifyDatabase();

                // 0 selects English; any other stored value selects Hindi.
                if(languageChoice == 0)
                {
                    paragraph = getText(false, randomIndex);

                }else
                {
                    paragraph = getText(true, randomIndex);

                }


                String[] paragraphWords = paragraph.split("\\s+");
                randomLength = random.nextInt(15) + 1;

                // The first word is shown before any typing, and wordIndex moves to 1 so that
                // words[wordIndex - 1] is that word.
                paragraphView.setText(paragraphWords[wordIndex]);
                wordIndex++;

                inputField.addTextChangedListener(new TextWatcher()
                {
                    public void afterTextChanged(Editable s) {

                        try
                        {
                            String currString = s.toString();

                            // mark is the length of the text as it arrived, including any trailing
                            // space.
                            int mark = currString.length();

                            words = paragraph.split("\\s+");

                            String text = inputField.getText().toString();
                            // spaces inside a word are stripped, a trailing space ends the word
                            if (text.length() != 0 && text.contains(" ") && !text.endsWith(" ")) {

                                // Example: "ca t" becomes "cat" and the cursor moves to its end;
                                // this setText call fires the watcher again with the new text.
                                inputField.setText(text.replaceAll("\\s", ""));
                                inputField.setSelection(inputField.getText().length());
                                // The setText call above has already handled the stripped text.
                                return;

                            }

                            // If the target has reached the second-to-last word, it goes back to
                            // the first word; for example, with 40 words, wordIndex 39 becomes 1.
                            if(wordIndex == words.length-1)
                            {
                                wordIndex = 1;
                            }
                            String target = words[wordIndex - 1];

                            if(timerStarted==0)
                            {
                                Calendar start = Calendar.getInstance();
                                startSecond = start.get(Calendar.SECOND);
                                startMinute = start.get(Calendar.MINUTE);
                                startHour = start.get(Calendar.HOUR_OF_DAY);

                                endSecond = start.get(Calendar.SECOND);
                                endMinute = start.get(Calendar.MINUTE);
                                endHour = start.get(Calendar.HOUR_OF_DAY);
                                timerStarted = 1;

                            }
                            else
                            {
                                Calendar current = Calendar.getInstance();
                                endSecond = current.get(Calendar.SECOND);
                                endMinute = current.get(Calendar.MINUTE);
                                endHour = current.get(Calendar.HOUR_OF_DAY);
                            }

                            if(mark !=0)
                            {
                                // keep enough words ahead by appending another random text
                                if(wordIndex+5>words.length)
                                {
                                    randomIndex = random.nextInt(100) + 1;
                                    if(languageChoice == 0)
                                    {
                                        paragraph = paragraph + " "+ getText(false, randomIndex);
                                    }else
                                    {
                                        paragraph = paragraph + " "+ getText(true, randomIndex);
                                    }
                                }

                                // Green case: the typed text, with no trailing space, is a prefix
                                // of the target, so its first currString.length() characters are
                                // colored. For example, "ca" against "cat" colors 2 characters.
                                if(words[wordIndex-1].startsWith(currString) && !currString.endsWith(" "))
                                {
                                    highlightParagraph("Green",words[wordIndex-1],0,currString.length());
                                    textColor = ColorStateList.valueOf(Color.parseColor("#0c9816"));
                                    ViewCompat.setBackgroundTintList(inputField, textColor);
                                    lastWrong = 0;
                                }
                                else if(!currString.endsWith(" "))
                                {
                                    String currentWord = words[wordIndex-1];
                                    int currWordLength = currentWord.length();

                                    // The span end is capped at the word length because the typed
                                    // text can be longer than the target. For example, "cats"
                                    // against "cat" colors all 3 characters red rather than 4.
                                    if(mark<=currWordLength)
                                    {
                                        highlightParagraph("RED",words[wordIndex-1],0,currString.length());
                                    }
                                    else
                                    {
                                        highlightParagraph("RED",words[wordIndex-1],0,words[wordIndex-1].length());

                                    }
                                    textColor = ColorStateList.valueOf(Color.RED);
                                    ViewCompat.setBackgroundTintList(inputField, textColor);
                                    lastWrong = 1;
                                }
                                // A word is finished when the text ends with a space and the first
                                // space is not at index 0, so at least one character precedes it.
                                // A lone space fails this test and is cleared below.
                                if (currString.endsWith(" ") && currString.indexOf(" ")>0)
                                {
                                    // The green and red branches were skipped for this text, so
                                    // lastWrong still describes the entry without its space. A
                                    // clean prefix still counts as wrong unless it equals the
                                    // whole target: "ca " for "cat" adds to wrongCount.
                                    if(lastWrong ==0)
                                    {
                                        String enteredWord = currString.substring(0, mark-1);

                                        if(enteredWord.equals(words[wordIndex-1]))
                                        {
                                            rightCount++;
                                        }
                                        else
                                        {
                                            wrongCount++;
                                        }
                                    }
                                    else
                                    {
                                        wrongCount++;
                                    }


                                    wordsTyped++;

                                    wordIndex++;

                                    // Clearing the field fires this watcher again with empty text;
                                    // mark is then 0, so no scoring happens on that pass.
                                    inputField.setText("");
                                    randomLength = random.nextInt(15)+1;

                                    paragraphView.setTextColor(getResources().getColor(R.color.white));
                                    paragraphView.setText(words[wordIndex-1]);

                                    String displayString = new String();
                                    // The expected list is the first wordsTyped words of words,
                                    // each followed by a space, so highlightMistakes can compare
                                    // it word by word with typedText.
                                    for(int i =0; i< wordsTyped; i++)
                                    {
                                        displayString = displayString.concat(words[i] + " ");
                                    }
                                    originalView.setText(displayString);
                                    typedText = typedText.concat(currString);
                                    highlightMistakes(wordsTyped, displayString, typedText);
                                    if(analysisLayout.getVisibility()==View.GONE)
                                    {
                                        analysisLayout.setVisibility(View.VISIBLE);
                                    }
                                    textColor = ColorStateList.valueOf(Color.parseColor("#555555"));
                                    ViewCompat.setBackgroundTintList(inputField, textColor);
                                }
                                if(currString.equals(" "))
                                {
                                    inputField.setText("");
                                }

                                rightCountView.setText(""+rightCount);
                                wrongCountView.setText(""+wrongCount);
                            }

                            if(wordsTyped>0)
                            {
                                // Integer percentage, rounded down: 7 right out of 9 words gives
                                // 700 / 9 = 77. The zero branch avoids dividing by zero before any
                                // word is finished.
                                accuracy  = (rightCount*100)/wordsTyped;
                                accuracyView.setText(accuracy+"% Accuracy");
                            }
                            else if(wordsTyped ==0)
                            {
                                accuracy =  0;
                                accuracyView.setText(accuracy + " Accuracy");
                            }

                            int WPM;
                            if ((endHour == startHour)) {
                                if ((endMinute == startMinute)) {
                                    int secondGap = endSecond - startSecond;
                                    if(secondGap<=60)
                                    {

                                    }else if(secondGap>60)
                                    {
                                        WPM = (wordsTyped * 60 ) /secondGap;

                                    }
                                }
                            }



                        }catch (Exception e)
                        {
                            // Any exception during a keystroke is printed and dropped, so the
                            // field stays usable and that keystroke is simply not processed
                            // further.
                            e.printStackTrace();
                        }
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }
                });

                // Registered only after the database steps succeed; the push animation starts just
                // before the activity is closed.
                backLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        view.startAnimation(pushAnimation);
                        onBackPressed();
                    }
                });
            }
            catch (Exception sqle) {
                throw sqle;
            }
        }
        catch (Exception ioe)
        {
            // Any exception from the database checks or from reading the text is replaced by an
            // Error, which onCreate does not catch, so the activity fails to start.
            throw new Error("Unable to connect");
        }
    }

    /** Text row id (1..100) in English or Hindi; CharacterPractice reads the character rows instead. */
    public String getText(boolean hindi, int id) {
        return hindi ? wordSource.getHindiWordStr(id) : wordSource.getWordStr(id);
    }

    /**
     * The InputMethodManager may be null, in which case nothing is hidden.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Marks wrong words in the typed text. Both strings are split on runs of whitespace, and for
     * the first wordsTyped words the i-th typed word is compared with the i-th expected word; each
     * mismatch gets the warning color.
     */
    public final void highlightMistakes(int wordsTyped,String typedWords, String typedText)
    {
        try {

            SpannableStringBuilder description = new SpannableStringBuilder();
            SpannableString titleElementSpan = new SpannableString(typedText);
            int position = 0;
            String[] definition = typedWords.split("\\s+");
            String[] mistakes = typedText.split("\\s+");
            for (int i = 0; i < wordsTyped; i++) {
                int start = 0;
                int end = 0;
                if (i == 0) {
                    start = position;
                    end = start + mistakes[i].length();
                } else {
                    // A word starts one character after the previous word ends, which relies on
                    // single spaces in typedText. Example: typedText "teh cat " against "the cat":
                    // word 0 spans 0 to 3 and differs, so it is colored; word 1 starts at 0 + 3 +
                    // 1 = 4 and ends at 7.
                    start = position + mistakes[i - 1].length() + 1;
                    end = start + mistakes[i].length();
                }


                if (!(definition[i].equals(mistakes[i]))) {
                    titleElementSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.warning_color)),
                            start, end, 0);
                }

                position = start;

            }

            description.append(titleElementSpan);
            enteredView.setText(description, TextView.BufferType.SPANNABLE);
        }
        catch(Exception e)
        {
            // If either string has fewer words than wordsTyped, the out-of-range access lands here
            // and enteredView keeps its previous text.
            e.printStackTrace();
        }


    }

    /**
     * Shows only the given word in paragraphView, with characters 0 to end colored: exactly "RED"
     * uses warning_color, and any other color string uses right_color.
     */
    public final void highlightParagraph(String color, String word,int start,int end)
    {
        SpannableStringBuilder description = new SpannableStringBuilder();
        SpannableString titleElementSpan = new SpannableString(word);

        if(color.equals("RED"))
        {
            titleElementSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.warning_color)),
                    0, end, 0);

        }
        else
        {
            titleElementSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.right_color)),
                    0, end, 0);
        }
        description.append(titleElementSpan);
        paragraphView.setText(description, TextView.BufferType.SPANNABLE);

    }
    @Override
    public final void onBackPressed() {
        // Default back handling runs first, then an explicit finish, then trackClose, matching the
        // trackOpen call at the top of onCreate.
        super.onBackPressed();
        finish();
        ActivityTracker.trackClose(this);
    }

}
