/*
 * Compound text field: a LinearLayout that inflates an EditText and a clear icon into itself and
 * applies the hint and inputType from XML. The icon shows only while there is text, and tapping it
 * clears the text. Text changes go to one optional listener of the package's own TextWatcher type,
 * with this wrapper passed as the view. The remaining methods pass straight through to the inner
 * EditText.
 */
package com.miremex.widget.EditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miremex.R;

public class EditTextWithClearBn extends LinearLayout {

    /**
     * Protected so subclasses can change input settings after this constructor runs.
     */
    protected EditText editText;
    private ImageView clear_iv;
    private TextWatcher textWatcher;

    public EditTextWithClearBn(Context context) {
        this(context, null);
    }

    public EditTextWithClearBn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_edittext, this, true);
        editText = (EditText) findViewById(R.id.widget_et_input);
        clear_iv = (ImageView) findViewById(R.id.widget_iv_clear);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.widget_EditText);
        editText.setHint(a.getText(R.styleable.widget_EditText_android_hint));
        // Defaults to plain text when the XML gives no inputType.
        editText.setInputType(a.getInt(R.styleable.widget_EditText_android_inputType, InputType.TYPE_CLASS_TEXT));
        // Releases the styled attributes once they have been read.
        a.recycle();

        clear_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires onTextChanged, which then hides this icon.
                editText.setText("");
            }
        });
        editText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility follows the text length on every change, including changes made
                // through setText.
                clear_iv.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                if (textWatcher != null) {
                    textWatcher.onTextChanged(EditTextWithClearBn.this, s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        // Holds only one listener: each call replaces the previous one, and passing null stops
        // forwarding.
        this.textWatcher = textWatcher;
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public boolean isEmpty() {
        return editText.length() == 0;
    }
}
