/*
 * Models a twelve-key numeric keypad and applies each pressed key to one text field of the login
 * binding, chosen by the password flag. Confirm only notifies the listener, while delete and the
 * other keys edit the field's Editable directly.
 */
package tracker;

import android.text.Editable;
import android.widget.EditText;

import app.ui.binding.MultiLayoutBinding;

import common.KeyboardListener;

import java.util.List;

/** The on-screen keyboard: its keys, and what a key does to the login form's serial (or password) field. */
public final class Tracker {
    public static final String DELETE = "DEL";
    public static final String CONFIRM = "OK";
    public final List<String> keys = List.of("1", "2", "3", "4", "5", "6", "7", "8", "9", "0", DELETE, CONFIRM);
    private final KeyboardListener listener;
    private final MultiLayoutBinding binding;
    private final int maxLength;
    private final boolean password;

    public Tracker(KeyboardListener listener, MultiLayoutBinding binding, int maxLength, boolean password) {
        this.listener = listener;
        this.binding = binding;
        this.maxLength = maxLength;
        this.password = password;
    }

    public void press(String key) {
        Editable text = ((EditText) (password ? binding.control : binding.series)).getText();
        if (key.equals(CONFIRM)) {
            listener.onConfirm();
        } else if (key.equals(DELETE)) {
            // Delete on an empty field does nothing.
            if (text.length() > 0) text.delete(text.length() - 1, text.length());
        } else if (text.length() < maxLength) {
            text.append(key);
        }
    }
}
