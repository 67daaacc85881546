/*
 * Base for the app's fragments. onAttach keeps the host as a BaseActivity, and onCreateView
 * inflates getLayoutId, binds ButterKnife and calls initView. onViewCreated then runs
 * setupActivityComponent and initData. onDestroyView unbinds, and onDestroy closes the loading
 * dialog and drops the activity reference. The loading dialog mirrors BaseActivity's, and onResume
 * and onPause report page start and end to MobclickAgent under names chosen by fragment type.
 */
package com.studio.sfkr.healthier.view.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.JKApplication;
import com.studio.sfkr.healthier.view.home.HomeFragment;
import com.studio.sfkr.healthier.view.home.MyStudioFragment;
import com.studio.sfkr.healthier.view.home.ServerFragment;
import com.studio.sfkr.healthier.view.home.StudyFragment;
import com.umeng.analytics.MobclickAgent;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public abstract class BaseFragment extends Fragment{
    protected Unbinder unbinder;
    protected BaseActivity mActivity;
	protected Dialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the host must be a BaseActivity, otherwise attaching throws
        // ClassCastException.
        mActivity = (BaseActivity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        // initView runs before setupActivityComponent, which is called from onViewCreated, so work
        // that needs injected objects belongs in initData.
        initView(view,savedInstanceState);
        return view;
    }

	protected abstract void initView(View view, Bundle savedInstanceState);

	protected abstract int getLayoutId();


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupActivityComponent(JKApplication.getApp().getAppComponent());
	    initData();
    }

	protected void initData() {}

	protected abstract void setupActivityComponent(AppComponent appComponent);
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView always sets unbinder, so it is non-null by the time the view is destroyed.
        unbinder.unbind();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
	    mActivity = null;
    }
    /**
     * 显示加载框     *
     */
    public void showLoadding(boolean isShow) {
        if (isShow) {
            if (!getProgressDialog().isShowing()) {
                progressDialog.show();
            }
        } else {
            if (getProgressDialog().isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
    private Dialog getProgressDialog() {
        if (progressDialog == null) {
            // Uses getActivity() rather than mActivity, so it needs the fragment to be attached
            // when the dialog is first built.
            progressDialog = JK724Utils.getLoaddingDialog(getActivity());
        }
        return progressDialog;
    }



    @Override
    public void onResume() {
        super.onResume();
        // StudyFragment reports as CusultingFragment and ServerFragment as TaskListFragment; any
        // other fragment reports an empty name. onPause repeats this chain so start and end names
        // match.
        MobclickAgent
                .onPageStart(this instanceof StudyFragment?"CusultingFragment":
		                this instanceof HomeFragment?"HomeFragment":
				                this instanceof MyStudioFragment?"MyStudioFragment":
						                this instanceof ServerFragment?"TaskListFragment":"");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent
                .onPageEnd(this instanceof StudyFragment?"CusultingFragment":
		                this instanceof HomeFragment?"HomeFragment":
				                this instanceof MyStudioFragment?"MyStudioFragment":
						                this instanceof ServerFragment?"TaskListFragment":"");
    }
}
