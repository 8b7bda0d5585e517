package com.miremex.common.base.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.common.util.UserDataUtil;

/**
 * Fragment that builds its view once and reports when the user starts or stops seeing it.
 */
public abstract class BaseFragmentV2 extends Fragment {

    protected Context mContext;
    protected View contentView;
    protected UserDataUtil userDataUtil;

    private ViewGroup rootView;
    private View hintLayout, hintProgress, hintErrorLayout, hintTarget;
    private boolean resumed, shown, hadShown;

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected void onFirstUserVisible() {
    }

    protected void onUserVisible() {
    }

    protected void onUserInvisible() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        userDataUtil = UserDataUtil.getInstance(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.base_fragment, container, false);
            contentView = inflater.inflate(getContentViewLayoutID(), rootView, false);
            rootView.addView(contentView, 0);
            hintLayout = rootView.findViewById(R.id.base_hint_layout);
            hintProgress = rootView.findViewById(R.id.base_hint_progress);
            hintErrorLayout = rootView.findViewById(R.id.base_hint_error_layout);
            hintTarget = contentView;
            ButterKnife.inject(this, rootView);
            initViewsAndEvents();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateUserVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateUserVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateUserVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateUserVisible();
    }

    private void updateUserVisible() {
        Fragment parent = getParentFragment();
        boolean visible = rootView != null && resumed && getUserVisibleHint() && !isHidden()
                && !(parent instanceof BaseFragmentV2 && !((BaseFragmentV2) parent).shown);
        if (visible == shown) {
            return;
        }
        shown = visible;
        if (!visible) {
            onUserInvisible();
        } else if (hadShown) {
            onUserVisible();
        } else {
            hadShown = true;
            onFirstUserVisible();
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BaseFragmentV2) {
                ((BaseFragmentV2) child).updateUserVisible();
            }
        }
    }

    protected FragmentManager getSupportFragmentManager() {
        return getChildFragmentManager();
    }

    protected void setCustomHintView(View view) {
        hintTarget = view;
    }

    protected View getBackTopIv() {
        return rootView.findViewById(R.id.base_backtop_iv);
    }

    protected void showLoadingBar() {
        hintLayout.setVisibility(View.VISIBLE);
        hintProgress.setVisibility(View.VISIBLE);
        hintErrorLayout.setVisibility(View.GONE);
        hintTarget.setVisibility(View.VISIBLE);
    }

    /**
     * A shown error view stays until its retry button is pressed or showLoadingBar starts a new load.
     */
    protected void hideLoadingBar() {
        if (hintErrorLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        hintLayout.setVisibility(View.GONE);
        hintTarget.setVisibility(View.VISIBLE);
    }

    protected void showNetErrorView(final View.OnClickListener retry) {
        hintLayout.setVisibility(View.VISIBLE);
        hintProgress.setVisibility(View.GONE);
        hintErrorLayout.setVisibility(View.VISIBLE);
        hintTarget.setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.base_hint_retry_bn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintErrorLayout.setVisibility(View.GONE);
                hideLoadingBar();
                retry.onClick(v);
            }
        });
    }
}
