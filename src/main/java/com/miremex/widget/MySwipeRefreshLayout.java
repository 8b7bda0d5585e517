/*
 * SwipeRefreshLayout whose refresh spinner uses the app color barcolor. The color is set in the
 * two-argument constructor, which the other constructor also calls, so XML and code instances look
 * alike.
 */
package com.miremex.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.miremex.R;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.barcolor);
    }
}
