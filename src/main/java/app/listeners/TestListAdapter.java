/*
 * Supplies one row per test from three parallel arrays: the name, duration and level at the same
 * index fill the three text views of the listadapter layout.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caltanix.typingmaster.R;

public final class TestListAdapter extends BaseAdapter {
    public String[] names;
    public String[] times;
    public String[] levels;
    public LayoutInflater inflater = null;

    public TestListAdapter(final Context context, final String[] names, final String[] times, final String[] levels) {
        this.names = names;
        this.times = times;
        this.levels = levels;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        // The row count comes from names alone, so times and levels need at least as many entries.
        return this.names.length;
    }

    @Override
    public final Object getItem(final int position) {
        // Returns the position itself, boxed, rather than row data.
        return position;
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View vi, final ViewGroup parent) {
        if (vi == null) {
            // Recycled rows are reused as they are; only new rows are inflated.
            vi = this.inflater.inflate(R.layout.listadapter, null);
        }
        final TextView testName = (TextView) vi.findViewById(R.id.txt_name);
        final TextView testTime = (TextView) vi.findViewById(R.id.txt_time);
        final TextView testLevel = (TextView) vi.findViewById(R.id.txt_level);
        String testDuration = this.times[position];
        // "15 Minutes" becomes "15 Min" and "1 Minute" becomes "1 Min"; checking for Minutes first
        // keeps a plural from turning into "Mins".
        testDuration = testDuration.replace(testDuration.contains("Minutes") ? "Minutes" : "Minute", "Min");
        testName.setText(this.names[position]);
        testTime.setText(testDuration);
        testLevel.setText(this.levels[position]);
        return vi;
    }
}
