/*
 * Drives ReadingPractice with a CountDownTimer: each tick stores the time left and asks the
 * practice to show its next words, and finishing does nothing.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.caltanix.typingmaster.ReadingPractice;

public final class ReadingPracticeTimer extends CountDownTimer {
    public final ReadingPractice practice;

    public ReadingPracticeTimer(ReadingPractice readingPractice, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.practice = readingPractice;
    }

    public final void onFinish() {
    }

    public final void onTick(long millisUntilFinished) {
        // Stored before the call so the value is current while showNextWords runs.
        this.practice.remainingMilliSeconds = millisUntilFinished;
        this.practice.showNextWords();
    }
}
