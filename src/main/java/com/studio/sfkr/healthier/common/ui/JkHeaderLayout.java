/*
 * Header for the pull-to-refresh library's loading layout. It only changes its text between pull,
 * release and refreshing labels as the library reports each state. The labels start from string
 * resources and can be replaced through the setters. getContentSize reports the height of the
 * inner frame.
 */
package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.LoadingLayoutBase;
import com.studio.sfkr.healthier.R;

public class JkHeaderLayout extends LoadingLayoutBase {
	TextView mHeaderText;
	FrameLayout flHead;

	private CharSequence mPullLabel;
	private CharSequence mRefreshingLabel;
	private CharSequence mReleaseLabel;

	public JkHeaderLayout(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.header_loadinglayout, this);
		ButterKnife.bind(this);

		// Aligns the inner frame to the bottom edge of this layout.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flHead.getLayoutParams();
		layoutParams.gravity = Gravity.BOTTOM;

		mPullLabel = context.getString(R.string.pull_label);
		mRefreshingLabel = context.getString(R.string.refreshing_label);
		mReleaseLabel = context.getString(R.string.release_label);
	}

	@Override
	public int getContentSize() {
		// Returns 0 until the frame has been laid out.
		return flHead.getHeight();
	}

	/**
	 * Nothing to do here because the view shows only text, and the next state callback sets that
	 * text.
	 */
	@Override
	public void reset() {
	}

	@Override
	public void onPull(float scaleOfLayout) {
	}

	@Override
	public void pullToRefresh() {
		mHeaderText.setText(mPullLabel);
	}

	@Override
	public void releaseToRefresh() {
		mHeaderText.setText(mReleaseLabel);
	}

	@Override
	public void refreshing() {
		mHeaderText.setText(mRefreshingLabel);
	}

	@Override
	public void setPullLabel(CharSequence pullLabel) {
		// Only stores the label; the text on screen changes at the next pullToRefresh call, and
		// the other two setters work the same way.
		mPullLabel = pullLabel;
	}

	@Override
	public void setRefreshingLabel(CharSequence refreshingLabel) {
		mRefreshingLabel = refreshingLabel;
	}

	@Override
	public void setReleaseLabel(CharSequence releaseLabel) {
		mReleaseLabel = releaseLabel;
	}
}
