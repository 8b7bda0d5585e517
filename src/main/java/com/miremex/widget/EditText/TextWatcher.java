package com.miremex.widget.EditText;

import android.view.View;

/**
 * Text change of one of the app's input fields; view is the field that changed.
 */
public interface TextWatcher {
    void onTextChanged(View view, CharSequence s, int start, int before, int count);
}
