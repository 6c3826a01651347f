/*
 * Counts the test time down once a second on the test screen's handler and shows what is left as
 * mm:ss in timerView. Each tick posts a fresh CountdownTask for the next second. When time runs
 * out, or timerActive is already set, it hides the paragraph and input views and saves the result
 * row through databaseHelper. It then shows a toast and opens TestResult in place of the test
 * screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.caltanix.typingmaster.StartTest;
import com.caltanix.typingmaster.TestResult;
import com.caltanix.typingmaster.Testtyping;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class CountdownTask implements Runnable {
    public final StartTest test;

    public CountdownTask(final StartTest test) {
        this.test = test;
    }

    @Override
    public final void run() {
        // timerActive also works as the stop flag: once it is true, the next tick ends the test
        // instead of counting.
        if (this.test.durationMillis > 0 && !this.test.timerActive) {
            this.test.durationMillis -= 1000;
            final TextView timerView = this.test.timerView;
            // Minutes and leftover seconds: 61000 ms becomes 60000 after the decrement, giving 1
            // minute and 60 - 60 = 0 seconds, shown as "01:00".
            final Object[] args = {TimeUnit.MILLISECONDS.toMinutes(this.test.durationMillis), TimeUnit.MILLISECONDS.toSeconds(this.test.durationMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(this.test.durationMillis))};
            timerView.setText(String.format("%02d:%02d", args));
            this.test.uiHandler.postDelayed(new CountdownTask(this.test), 1000);
            return;
        }
        // Only this branch skips the repost, so the chain of ticks stops here and the end steps
        // run once.
        this.test.timerActive = true;
        this.test.paragraphView.setVisibility(View.GONE);
        this.test.userInput.setVisibility(View.GONE);
        try {
            // Speed is stored with a " WPM" suffix, and the date is written year first so that
            // TestResult's "order by date desc" lists the newest test first.
            this.test.databaseHelper.insertTestRecord("" + test.correctCount, "" + test.wrongCount,
                    test.wordsPerMinute + " WPM", "" + test.accuracyPercent, Testtyping.testLabel, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis())), test.typedText,
                    test.enteredView.getText().toString(), test.timeOption, test.difficulty);
            final Toast toast = Toast.makeText(this.test.getApplicationContext(), "Record Save", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (final Exception e) {
            e.toString();
        }
        this.test.startActivity(new Intent(this.test.getApplicationContext(), TestResult.class));
        this.test.finish();
    }
}
