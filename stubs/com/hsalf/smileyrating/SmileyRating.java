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

    public OnSmileySelectedListener listener;

    public SmileyRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < FACES.length; i++) {
            Type type = Type.values()[i];
            TextView face = new TextView(context);
            face.setText(FACES[i]);
            face.setTextSize(24);
            face.setPadding(16, 16, 16, 16);
            face.setContentDescription(type.name());
            face.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSmileySelected(type);
                }
            });
            addView(face);
        }
    }

    public void setSmileySelectedListener(OnSmileySelectedListener listener) {
        this.listener = listener;
    }

    /** Called with the face that was tapped. */
    public interface OnSmileySelectedListener {

        void onSmileySelected(Type type);
    }

    /** The faces, from worst to best; NONE is no choice. */
    public enum Type {
        TERRIBLE, BAD, OKAY, GOOD, GREAT, NONE
    }
}
