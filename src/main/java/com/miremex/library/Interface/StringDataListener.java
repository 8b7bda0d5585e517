/*
 * Events of a text request: data, timeout, or empty, then completion.
 */
package com.miremex.library.Interface;

public interface StringDataListener {
    void onQuerySuccess(String strData);

    void onQueryTimeout();

    void onQueryEmpty();

    void onQueryComplete();
}
