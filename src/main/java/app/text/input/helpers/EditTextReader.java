/*
 * Turns the field's Editable into a String copy of what the user typed.
 */
package app.text.input.helpers;

import android.widget.EditText;

/**
 * Reads the text typed into a field; never null.
 */
public class EditTextReader {
    public static String read(EditText editText) {
        return editText.getText().toString();
    }
}
