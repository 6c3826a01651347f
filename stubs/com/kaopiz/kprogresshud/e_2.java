// Stands in for the progress-HUD library (obfuscated name e_2): b() creates the dialog a (e_2.a_2, a spinner with the label n shown in l), a() dismisses it.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class e_2 {
    public final Context c;
    public a_2 a;
    public int f;
    public boolean g;

    public e_2(Context context) {
        this.c = context;
    }

    public e_2 b() {
        a = new a_2(c);
        return this;
    }

    public void a() {
        if (a != null && a.isShowing()) {
            a.dismiss();
        }
    }

    public static class a_2 extends Dialog {
        public String n;
        public TextView l;

        public a_2(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout box = new LinearLayout(getContext());
            box.addView(new ProgressBar(getContext()));
            l = new TextView(getContext());
            l.setText(n);
            box.addView(l);
            setContentView(box);
        }
    }
}
