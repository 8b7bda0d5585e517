package com.miremex.library.Interface;

/**
 * Plain-text reply: onQuerySuccess with the body (onQueryEmpty when it is empty) or
 * onQueryTimeout, then always onQueryComplete.
 */
public interface StringDataListener {
    void onQuerySuccess(String strData);

    void onQueryTimeout();

    void onQueryEmpty();

    void onQueryComplete();
}
