package com.miremex.common.base.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miremex.R;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.AppDataHelper;
import com.miremex.common.util.UserDataUtil;

/**
 * Activity with the app's top bar over a content frame that also holds the loading and net-error hints.
 */
public class BackBnBaseActivityV2 extends AppCompatActivity {

    protected Activity mActivity;
    protected UserDataUtil userDataUtil;
    protected UserInfoModel userInfoModel;
    protected AppDataHelper appDataHelper;

    private View topBar_layout, contentView, hintLayout, hintProgress, hintErrorLayout;
    private ViewGroup contentFrame;
    private TextView backbn, closebn, title_tv, rightbn_tv;
    private ImageView rightbn_iv;
    private ProgressDialog pgDialog;
    private boolean canSwipeBack = true;
    private float swipeStartX = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        userDataUtil = UserDataUtil.getInstance(this);
        userInfoModel = userDataUtil.getUserInfo();
        appDataHelper = AppDataHelper.getAppDataHelper(this);
        setContentView(R.layout.base_activity_backbn);
        topBar_layout = findViewById(R.id.base_topbar_layout);
        contentFrame = (ViewGroup) findViewById(R.id.base_content_frame);
        hintLayout = findViewById(R.id.base_hint_layout);
        hintProgress = findViewById(R.id.base_hint_progress);
        hintErrorLayout = findViewById(R.id.base_hint_error_layout);
        backbn = (TextView) findViewById(R.id.base_back_bn);
        closebn = (TextView) findViewById(R.id.base_close_bn);
        title_tv = (TextView) findViewById(R.id.base_title_tv);
        rightbn_tv = (TextView) findViewById(R.id.base_right_tv);
        rightbn_iv = (ImageView) findViewById(R.id.base_right_iv);
        View.OnClickListener barListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == backbn) {
                    clickLeftbn();
                } else if (v == closebn) {
                    finish();
                } else {
                    clickRightbn();
                }
            }
        };
        backbn.setOnClickListener(barListener);
        closebn.setOnClickListener(barListener);
        rightbn_tv.setOnClickListener(barListener);
        rightbn_iv.setOnClickListener(barListener);
        title_tv.setText(getTitle());
    }

    public void setContentLayout(int layout) {
        contentView = LayoutInflater.from(this).inflate(layout, contentFrame, false);
        contentFrame.addView(contentView, 0);
        ButterKnife.inject(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (title_tv != null) {
            title_tv.setText(title);
        }
    }

    public void clickLeftbn() {
        finish();
    }

    public void clickRightbn() {
    }

    public void setRightbnImage(int resId) {
        rightbn_tv.setVisibility(View.GONE);
        rightbn_iv.setImageResource(resId);
        rightbn_iv.setVisibility(View.VISIBLE);
    }

    public void setRightbnTitleAndImage(String title, int resId) {
        rightbn_tv.setText(title);
        rightbn_tv.setVisibility(View.VISIBLE);
        rightbn_iv.setImageResource(resId);
        rightbn_iv.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
    }

    public View getRightbn_iv() {
        return rightbn_iv;
    }

    public View getBackbn() {
        return backbn;
    }

    public View getTopBar_layout() {
        return topBar_layout;
    }

    public void setCloseBnVisible(boolean visible) {
        closebn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void changeBarTheme(int theme) {
        topBar_layout.setBackgroundColor(ContextCompat.getColor(this, theme == 1 ? R.color.white : R.color.barcolor));
        int textColor = ContextCompat.getColor(this, theme == 1 ? R.color.base_bar_text_dark : R.color.white);
        backbn.setTextColor(textColor);
        closebn.setTextColor(textColor);
        title_tv.setTextColor(textColor);
        rightbn_tv.setTextColor(textColor);
    }

    public void setCanSwipeBack(boolean canSwipeBack) {
        this.canSwipeBack = canSwipeBack;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (canSwipeBack) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                swipeStartX = ev.getX() < 24 * getResources().getDisplayMetrics().density ? ev.getX() : -1;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && swipeStartX >= 0
                    && ev.getX() - swipeStartX > getWindow().getDecorView().getWidth() / 3) {
                swipeStartX = -1;
                finish();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void showLoadingBar() {
        hintLayout.setVisibility(View.VISIBLE);
        hintProgress.setVisibility(View.VISIBLE);
        hintErrorLayout.setVisibility(View.GONE);
        setContentVisible(View.VISIBLE);
    }

    /**
     * A shown error view stays until its retry button is pressed or showLoadingBar starts a new load.
     */
    public void hideLoadingBar() {
        if (hintErrorLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        hintLayout.setVisibility(View.GONE);
        setContentVisible(View.VISIBLE);
    }

    public void showNetErrorView(final View.OnClickListener retry) {
        hintLayout.setVisibility(View.VISIBLE);
        hintProgress.setVisibility(View.GONE);
        hintErrorLayout.setVisibility(View.VISIBLE);
        setContentVisible(View.INVISIBLE);
        findViewById(R.id.base_hint_retry_bn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintErrorLayout.setVisibility(View.GONE);
                hideLoadingBar();
                retry.onClick(v);
            }
        });
    }

    private void setContentVisible(int visibility) {
        if (contentView != null) {
            contentView.setVisibility(visibility);
        }
    }

    public void showPGDialog(String message) {
        if (pgDialog == null) {
            pgDialog = new ProgressDialog(this);
            pgDialog.setCanceledOnTouchOutside(false);
        }
        pgDialog.setMessage(message);
        pgDialog.show();
    }

    public void dismissPGDialog() {
        if (pgDialog != null) {
            pgDialog.dismiss();
        }
    }
}
