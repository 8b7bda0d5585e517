/*
 * Footer row for a paged list that holds a progress bar and a label and switches both between a
 * loading look and a failed look. Each of the two methods sets both views, so they can be called
 * in any order and any number of times.
 */
package com.miremex.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miremex.R;

public class LoadMoreFooterViewHolder extends RecyclerView.ViewHolder {

    private ProgressBar progressBar;
    private TextView text_tv;

    public LoadMoreFooterViewHolder(Context context, ViewGroup parent) {
        // The row is inflated without attaching, because the RecyclerView adds item views to
        // itself.
        super(LayoutInflater.from(context).inflate(R.layout.widget_load_more_footer, parent, false));
        progressBar = (ProgressBar) itemView.findViewById(R.id.widget_pb_footer);
        text_tv = (TextView) itemView.findViewById(R.id.widget_tv_footer);
    }

    public void startLoading() {
        progressBar.setVisibility(View.VISIBLE);
        text_tv.setText(R.string.widget_loading);
    }

    public void loadTimeout() {
        // GONE rather than INVISIBLE lets the label take the spinner's space.
        progressBar.setVisibility(View.GONE);
        text_tv.setText(R.string.widget_load_failed);
    }
}
