/*
 * Puts a one-line text field and a clear button side by side in a horizontal row, taking the
 * field's input type and hint from the layout's android attributes. One TextWatcher on the field
 * does two jobs: it shows the button only while the text is not empty, and it passes each edit
 * phase on to the OnTextChange listener if one is set. Clicking the button empties the field, and
 * that edit runs through the same watcher, which hides the button again.
 */
package com.jalvivel.foundation.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalvivel.foundation.utils.Utility;

/**
 * An account or password field with a clear button that shows while it holds text. Takes
 * android:hint and android:inputType from the layout; tells an OnTextChange of each edit.
 */
public class ClearEditTextAccHint extends LinearLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public interface OnTextChange {
        void beforeTextChange();

        void onTextChange();

        void afterTextChange();
    }

    private final EditText editText;
    private final Button clearButton;
    private OnTextChange onTextChange;

    public ClearEditTextAccHint(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        // Falls back to TYPE_CLASS_TEXT when the layout sets no android:inputType.
        editText.setInputType(attrs.getAttributeIntValue(ANDROID_NS, "inputType", InputType.TYPE_CLASS_TEXT));
        // A hint given as a string resource yields a nonzero id and is loaded through the context.
        // A literal hint yields 0, so the raw attribute text is used instead, which is null when
        // the layout sets no hint.
        int hint = attrs.getAttributeResourceValue(ANDROID_NS, "hint", 0);
        editText.setHint(hint != 0 ? context.getString(hint) : attrs.getAttributeValue(ANDROID_NS, "hint"));
        // Width 0 with weight 1 makes the field take whatever width the button leaves in the row.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        clearButton = new Button(context);
        clearButton.setText(Utility.getString("bjmgf_sdk_clear_text", context));
        // Hidden at first because the field starts empty; afterTextChanged keeps it in step after
        // that.
        clearButton.setVisibility(GONE);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher, and its afterTextChanged hides this
                // button.
                editText.setText("");
            }
        });
        addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The listener is read on each callback, so it may be set, replaced or cleared at
                // any time; null means nobody is told.
                if (onTextChange != null) {
                    onTextChange.beforeTextChange();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onTextChange != null) {
                    onTextChange.onTextChange();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs before the listener's afterTextChange, so the button is already updated
                // when the listener hears of the edit. For example, typing a first character gives
                // length 1 and shows it, and deleting the last gives 0 and hides it.
                clearButton.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                if (onTextChange != null) {
                    onTextChange.afterTextChange();
                }
            }
        });
    }

    /**
     * Gives the current text as a String, empty when nothing is typed.
     */
    public String getEditText() {
        return editText.getText().toString();
    }

    public void setEditText(String text) {
        // Goes through the same watcher as typing, so it also updates the clear button and
        // notifies the listener.
        editText.setText(text);
    }

    public void setOnTextChange(OnTextChange onTextChange) {
        // Replaces any earlier listener; passing null stops the notifications.
        this.onTextChange = onTextChange;
    }
}
