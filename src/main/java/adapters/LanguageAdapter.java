/*
 * An ArrayAdapter over a fixed array of language names, each row drawn with the platform's
 * simple_spinner_item layout.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner rows for the language choice, one plain text row per name.
 */
public class LanguageAdapter extends ArrayAdapter<String> {
    public LanguageAdapter(String[] languages, Context context) {
        super(context, android.R.layout.simple_spinner_item, languages);
    }
}
