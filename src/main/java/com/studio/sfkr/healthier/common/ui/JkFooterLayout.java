/*
 * Footer for a paged list that hides its inner frame once no more data remains and reports that
 * state through isHasMoreData. setHasData and setNoData each change the flag and the visibility
 * together.
 */
package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.studio.sfkr.healthier.R;

public class JkFooterLayout extends FrameLayout {

	TextView mFooterText;

	FrameLayout flFooter;

	private boolean hasMoreData = true;

	public JkFooterLayout(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.footer_loadinglayout, this);
		ButterKnife.bind(this);

		// Editing the existing params aligns the inner frame to the top edge of this layout.
		FrameLayout.LayoutParams layoutParams = (LayoutParams) flFooter.getLayoutParams();
		layoutParams.gravity = Gravity.TOP;
		hasMoreData = true;
	}

	public void setHasData() {
		flFooter.setVisibility(VISIBLE);
		hasMoreData = true;
	}

	public void setNoData() {
		hasMoreData = false;
		// GONE rather than INVISIBLE, so the footer takes up no space once paging ends.
		flFooter.setVisibility(GONE);
	}

	public boolean isHasMoreData() {
		return hasMoreData;
	}
}
