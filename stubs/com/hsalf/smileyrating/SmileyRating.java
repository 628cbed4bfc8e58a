package com.hsalf.smileyrating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the SmileyRating view: a row with one plain face per Type; a tap calls the listener
 * with that Type.
 */
public class SmileyRating extends LinearLayout {

    private static final String[] FACES = {"X(", ":(", ":|", ":)", ":D"};

    public b_2 listener;

    public SmileyRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < FACES.length; i++) {
            d_2 type = d_2.values()[i];
            TextView face = new TextView(context);
            face.setText(FACES[i]);
            face.setTextSize(24);
            face.setPadding(16, 16, 16, 16);
            face.setContentDescription(type.name());
            face.setOnClickListener(v -> {
                if (listener != null) {
                    listener.a(type);
                }
            });
            addView(face);
        }
    }

    public void setSmileySelectedListener(b_2 listener) {
        this.listener = listener;
    }

    /** Stand-in for SmileyRating.OnSmileySelectedListener (b_2): a() is onSmileySelected. */
    public interface b_2 {

        void a(d_2 type);
    }

    /** Stand-in for SmileyRating.Type (d_2). */
    public enum d_2 {
        TERRIBLE, BAD, OKAY, GOOD, GREAT, NONE
    }
}
