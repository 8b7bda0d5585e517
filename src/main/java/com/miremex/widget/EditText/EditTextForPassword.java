/*
 * Text field with a clear button that masks its input as a password and shows an eye icon. Tapping
 * the icon switches between the plain text and the masked text.
 */
package com.miremex.widget.EditText;

import android.content.Context;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.miremex.R;

public class EditTextForPassword extends EditTextWithClearBn {

    public EditTextForPassword(Context context) {
        this(context, null);
    }

    public EditTextForPassword(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replaces any inputType given in XML, which the parent constructor has already applied.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        final ImageView eye_iv = (ImageView) findViewById(R.id.widget_iv_eye);
        eye_iv.setVisibility(VISIBLE);
        eye_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected icon means the text is shown in plain form.
                eye_iv.setSelected(!eye_iv.isSelected());
                editText.setTransformationMethod(eye_iv.isSelected()
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Puts the cursor back at the end after the display mode changes.
                editText.setSelection(editText.length());
            }
        });
    }
}
