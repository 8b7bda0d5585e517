package com.miremex.widget.EditText;

import android.view.View;

/**
 * Callback for text changes in EditTextWithClearBn; view is the wrapper, not the inner EditText.
 */
public interface TextWatcher {
    void onTextChanged(View view, CharSequence s, int start, int before, int count);
}
