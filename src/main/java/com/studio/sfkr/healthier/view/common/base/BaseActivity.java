/*
 * Base for the app's activities. onCreate runs the subclass's setupActivityComponent, restarts at
 * the start route when the static FLAG differs from INIT_FLAG, registers the activity in
 * AtyContainer and paints the status bar black on API 21 and up. It offers a lazily built loading
 * dialog, toasts and several alert dialog builders. Each builder records its dialog in
 * manageDialog so dismissDialog can close it. onDestroy closes the dialogs, sets isDestory,
 * unregisters the activity and detaches the presenter, after which every dialog builder returns
 * without showing anything. onResume and onPause report to MobclickAgent.
 */
package com.studio.sfkr.healthier.view.common.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.hjq.toast.ToastUtils;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_CustomAlertDialog;
import com.studio.sfkr.healthier.common.ui.A_UpdateAlertDialog;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.LogUtil;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.JKApplication;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

/**
 * 自定义Activity基类
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
	/**
	 * Expected value of FLAG; onCreate treats any other value as a signal to exit and restart.
	 */
	public static final int INIT_FLAG = 200;
    protected Dialog progressDialog;
	protected Dialog manageDialog ;
    protected Toast toast;
    protected boolean isDestory = false;
    public Context mContext;
    /**
     * Static, so one value is shared by every activity; with FLAG set to anything but 200, the
     * next onCreate calls appExit and jumps to /main/start.
     */
    public static int FLAG = INIT_FLAG;
    /**
     * May remain null if the subclass's component does not fill it; onDestroy checks for null
     * before detaching.
     */
    @Inject
    protected P mPresenter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	    mContext = this;
	    LogUtil.log_msg(getClass().getSimpleName());
        // Injection runs before the FLAG check and before the activity joins AtyContainer.
        setupActivityComponent(JKApplication.getApp().getAppComponent());
	    if (FLAG != INIT_FLAG){
		    JKApplication.getApp().appExit();
		    RouterHelper.jump("/main/start");
	    }
	    AtyContainer.getInstance().addActivity(this);
	    if (Build.VERSION.SDK_INT >= 21) {
		    Window window = getWindow();
		    // setStatusBarColor only takes effect once the window draws system bar backgrounds, so
		    // this flag is added first.
		    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		    window.setStatusBarColor(Color.parseColor("#000000"));
	    }
    }

	protected abstract void setupActivityComponent(AppComponent appComponent);

    /**
     * 显示加载框     *
     */
    public void showLoadding(boolean isShow) {
        // getProgressDialog creates the dialog on first use, so the show and dismiss calls below
        // can use progressDialog directly; even a false argument builds it.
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
            progressDialog = JK724Utils.getLoaddingDialog(this);
        }
        return progressDialog;
    }



    /**
     * 显示吐司
     */
    public void showToast(String text) {
    	// The one-argument form goes through ToastUtils, while the two-argument form below uses
    	// the platform Toast.
    	ToastUtils.show(text);
    }
    public void showToast(String text, int duration) {
        // A single Toast is reused, so later calls replace the text and duration of the same
        // toast.
        if (toast == null) {
            toast = Toast.makeText(mContext, text, duration);
        }else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
    }
	/**
	 * 显示Dialog
	 */
	public void showSimpleAlertDialog(String title,String mes,boolean is_cancel,String right_mes,View.OnClickListener rightClick){
		// After onDestroy has set isDestory, this and the other dialog builders return without
		// showing anything.
		if (isDestory)
			return;
		final A_CustomAlertDialog dialog = new A_CustomAlertDialog(mContext);
		// manageDialog is overwritten without closing the earlier dialog, so dismissDialog only
		// reaches the latest one.
		manageDialog = dialog;
		dialog.setTitle(title).setMessage(mes).showOneButton(right_mes,rightClick).setIsCancel(is_cancel).show();
	}

	public void showSimpleAlertDialog(String title,String mes,boolean is_cancel,
	                                  String left_mes,View.OnClickListener leftClick,
	                                  String right_mes,View.OnClickListener rightClick){
		if (isDestory)
			return;
		final A_CustomAlertDialog dialog = new A_CustomAlertDialog(mContext);
		manageDialog = dialog;
		// The two-button variant hides the close icon.
		dialog.setTitle(title).setMessage(mes).setLeftButton(left_mes,leftClick).setRightButton(right_mes,rightClick)
				.setIvCloseVis(View.GONE).setIsCancel(is_cancel).show();
	}

	public void updateSimpleAlertDialog(String title,String mes,boolean is_cancel,String right_mes,View.OnClickListener rightClick){
		if (isDestory)
			return;
		final A_UpdateAlertDialog dialog = new A_UpdateAlertDialog(mContext);
		manageDialog = dialog;
		// The update dialog's single button takes only the click listener, with no label.
		dialog.setTitle(title).setMessage(mes).showOneButton(rightClick)
				.setIsCancel(is_cancel).show();
	}

	public void updateSimpleAlertDialog(String title,String mes,boolean is_cancel,
	                                  String left_mes,View.OnClickListener leftClick,
	                                  String right_mes,View.OnClickListener rightClick){
		if (isDestory)
			return;
		final A_UpdateAlertDialog dialog = new A_UpdateAlertDialog(mContext);
		manageDialog = dialog;
		dialog.setTitle(title).setMessage(mes)
				.setRightButton(rightClick)
				.setIsCancel(is_cancel).show();
	}


    /**
     * 显示获取VIP协议
     */
    public void showAgreeVipAgreementDialog(String title,String right_mes,View.OnClickListener rightClick,
                                            boolean is_cancel,View contentView){
        if (isDestory)
            return;
        final A_CustomAlertDialog dialog = new A_CustomAlertDialog(mContext);
        manageDialog = dialog;
        // The agreement dialog shows a custom content view with one button and a visible close
        // icon.
        dialog.setTitle(title).showOneButton(right_mes,rightClick)
	            .setIsCancel(is_cancel).setView(contentView,true)
	            .setIvCloseVis(View.VISIBLE).show();
    }

    public void showAgreeVipAgreementDialog(String title,String color,String right_mes,View.OnClickListener rightClick,
                                            boolean is_cancel,View contentView){
        if (isDestory)
            return;
        final A_CustomAlertDialog dialog = new A_CustomAlertDialog(mContext);
        manageDialog = dialog;
        // Same as the other variant, plus color is passed to showOneButtonColor for the single
        // button.
        dialog.setTitle(title).showOneButton(right_mes,rightClick)
		        .setIsCancel(is_cancel).setView(contentView,true)
                .setIvCloseVis(View.VISIBLE).showOneButtonColor(color).show();
    }

    public void finishAllActivity(){
        AtyContainer.getInstance().finishAllActivity();
    }

	/**
     * 显示添加链接Dialog
     */
    public void showInsertLinkDialog(View contentView,boolean is_cancel) {
        if (isDestory)
            return;
	    final A_CustomAlertDialog dialog = new A_CustomAlertDialog(mContext);
	    manageDialog = dialog;
        dialog .setTitle("添加链接").setIsCancel(is_cancel).setView(contentView,false).show();
    }

	public void dismissDialog() {
		// onDestroy calls this before setting isDestory, so the dialog still gets closed there.
		if (isDestory)
			return;
		if (manageDialog != null) {
			if(manageDialog.isShowing()){
				manageDialog.dismiss();
			}
		}
		manageDialog = null;
	}
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Order matters: dismissDialog must run before isDestory becomes true, or it would return
        // early.
        dismissDialog();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        isDestory = true;
	    AtyContainer.getInstance().removeActivity(this);
        if (mPresenter!=null){
            // detachView also calls onDestory on the presenter's model and drops it.
            mPresenter.detachView();
            mPresenter = null;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // 低内存的时候清除缓存
        ImageLoaderUtils.getInstance().clearImageMemoryCache(mContext);
    }

}
