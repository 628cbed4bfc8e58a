/*
 * Gives the input field focus and then asks the input method manager to show the soft keyboard for
 * it with the SHOW_IMPLICIT flag.
 */
package app.ui;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ShowKeyboardRunnable implements Runnable {
    public final EditText inputField;
    public final InputMethodManager inputMethodManager;

    public ShowKeyboardRunnable(GalleryFragment fragment, EditText inputField, InputMethodManager inputMethodManager) {
        this.inputField = inputField;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public void run() {
        // Focus comes first so that the field is the focused view when the keyboard is requested.
        inputField.requestFocus();
        inputMethodManager.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
    }
}
