/*
 * Builds an update prompt whose title, message and item list are set through chained setters that
 * return the dialog. The constructor hides the title and message and makes the left image button
 * dismiss. setTitle and setMessage show their view only for non-empty text, and setItems inserts a
 * scrollable list of clickable rows after the message. The right button has no listener until
 * setRightButton or showOneButton supplies one, and show and dismiss are skipped while the host
 * Activity is finishing.
 */
package com.studio.sfkr.healthier.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.common.util.StringUtils;

import java.util.List;

public class A_UpdateAlertDialog extends Dialog
{
	/**
	 * Set by setItems and read on each row click. A null listener means rows only dismiss the
	 * dialog.
	 */
	private AdapterView.OnItemClickListener mItemClickListener;
	private Context mContext;
	private TextView tvTitle;
	private TextView tvMessage;
	private ImageView tvLeftButton;
	private TextView tvRightButton;

	public A_UpdateAlertDialog(Context context)
	{
		super(context, R.style.Dialog);
		setContentView(R.layout.a_widget_updatedialog);
		this.mContext = context;

		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setVisibility(View.GONE);
		tvMessage = (TextView) findViewById(R.id.tvMessage);
		tvMessage.setVisibility(View.GONE);

		tvLeftButton = (ImageView) findViewById(R.id.tvLeftButton);
		tvLeftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		tvRightButton = (TextView) findViewById(R.id.tvRightButton);
	}
	/**
	 * 设置dialog列表
	 */
	public A_UpdateAlertDialog setItems(List<?> list, AdapterView.OnItemClickListener mItemClickListener){

		// Copies the list into an array and delegates to the array overload. When
		// StringUtils.isEmptyList reports the list as empty, nothing is added.
		if(!StringUtils.isEmptyList(list)){
			Object[] objects = new Object[list.size()];
			for(int  i = 0; i< list.size(); i++){
				objects[i] = list.get(i);
			}
			this.setItems(objects, mItemClickListener);
		}
		return A_UpdateAlertDialog.this;
	}
	public A_UpdateAlertDialog setItems(Object[] items, AdapterView.OnItemClickListener mItemClickListener) {
		tvMessage.setVisibility(View.GONE);
		this.mItemClickListener = mItemClickListener;
		ScrollView sv = new ScrollView(mContext);
		sv.setVerticalScrollBarEnabled(false);
		LinearLayout layout = new LinearLayout(mContext);
		sv.addView(layout);
		sv.setScrollbarFadingEnabled(false);
		// The list goes into the message view's parent at the index just after it, so it appears
		// below the message. Each call adds another list.
		ViewGroup content = (ViewGroup) tvMessage.getParent();
		content.addView(sv, content.indexOfChild(tvMessage) + 1);

		layout.setOrientation(LinearLayout.VERTICAL);
		// Background choice, traced for 3 items: index 0 and 1 get the middle selector and index 2
		// the bottom one. A single item gets the bottom one. With 10 items the last index is 9,
		// which is not below 8, so it keeps the middle selector.
		for (int i = 0; i < items.length; i++) {
			TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.common_listview_item, null);
			// 单个
			if (i == 0) {
				if (i == items.length - 1) {
					textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
				} else {
					textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
				}
			} else {
				if (i == items.length - 1) {
					if (i < 8) {
						textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
					} else {
						textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
					}
				} else {
					textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
				}
			}
			final int itemPos = i;
			textView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (A_UpdateAlertDialog.this.mItemClickListener != null) {
						// The listener receives only the row position; parent and view are null
						// and id is 0.
						A_UpdateAlertDialog.this.mItemClickListener.onItemClick(null, null, itemPos, 0);
					}
					A_UpdateAlertDialog.this.dismiss();
				}
			});


			// Strings and Spanned text are set as they are, so Spanned styling is kept. Anything
			// else shows its toString.
			if(items[i] instanceof String){
				textView.setText((String) items[i]);
			}
			else if(items[i] instanceof Spanned){
				textView.setText((Spanned) items[i]);
			}
			else{
				textView.setText(items[i].toString());
			}
			textView.setPadding(DisplayUtils.dp2px(20), 0, DisplayUtils.dp2px(20), 0);
			layout.addView(textView);
		}
		return this;
	}

	/**
	 * 设置dialog的标题
	 */
	public A_UpdateAlertDialog setTitle(String text)
	{
		if(TextUtils.isEmpty(text)) {
			tvTitle.setVisibility(View.GONE);
		} else {
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setText(text);
		}
		return A_UpdateAlertDialog.this;
	}


	/**
	 * 设置dialog的内容
	 */
	public A_UpdateAlertDialog setMessage(String text)
	{
		if(TextUtils.isEmpty(text)) {
			tvMessage.setVisibility(View.GONE);
		} else {
			tvMessage.setVisibility(View.VISIBLE);
			tvMessage.setText(text);
		}
		return A_UpdateAlertDialog.this;
	}

	/**
	 * 设置dialog右键
	 */
	public A_UpdateAlertDialog setRightButton(View.OnClickListener rightlisenter){

		// A null listener leaves whatever click handler the right button already has.
		if(rightlisenter != null) {
			tvRightButton.setOnClickListener(rightlisenter);
		}
		return A_UpdateAlertDialog.this;
	}

	/**
	 * 设置只有一个点击按钮
	 */
	public A_UpdateAlertDialog showOneButton(View.OnClickListener reloadListener){
		// Without a listener, the right button falls back to dismissing. In either case the left
		// button is hidden.
		if(reloadListener != null){
			tvRightButton.setOnClickListener(reloadListener);
		} else {
			tvRightButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					A_UpdateAlertDialog.this.dismiss();
				}
			});
		}
		tvLeftButton.setVisibility(View.GONE);
		return A_UpdateAlertDialog.this;
	}

	public  A_UpdateAlertDialog setMessageOnly(String text){

		tvMessage.setVisibility(View.VISIBLE);
		// Unlike setMessage, this always makes the message view visible, and null or empty text is
		// shown as an empty string.
		tvMessage.setText(TextUtils.isEmpty(text)?"":text);

		// The message view must sit in a LinearLayout, since its params are cast to
		// LinearLayout.LayoutParams before the 15 dp bottom margin is set.
		LinearLayout.LayoutParams paramsMessage = (LinearLayout.LayoutParams) tvMessage.getLayoutParams();
		paramsMessage.bottomMargin = DisplayUtils.dp2px(15);
		tvMessage.setLayoutParams(paramsMessage);

		return A_UpdateAlertDialog.this;
	}

	/**
	 * 设置是否可以点击对话框外面或back按键取消
	 * @param flag true可以取消，false不可取消
	 */
	public A_UpdateAlertDialog setIsCancel(boolean flag){
		super.setCancelable(flag);
		return A_UpdateAlertDialog.this;
	}

	@Override
	public void dismiss() {
		if (!((Activity) mContext).isFinishing() && isShowing()) {
			super.dismiss();
		}
	}

	@Override
	public void show() {
		if (!((Activity) mContext).isFinishing() && !isShowing()) {
			super.show();
		}
	}
}
