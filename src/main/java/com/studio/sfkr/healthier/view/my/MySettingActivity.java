/*
 * Builds the settings screen: binds its views, fills the title and installed version, opens
 * agreement and privacy pages, checks for an app update and logs the user out. onCreate starts the
 * update check once, and the check's callbacks set hasNewVersion, checkFailed and versionUrl,
 * which the version row's tap handler reads later. The network API and the disposable container
 * come from setupActivityComponent, and onDestroy disposes the container so a late response no
 * longer reaches the views.
 */
package com.studio.sfkr.healthier.view.my;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.guide.NewbieGuide;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.AppVersionResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.DeviceUtil;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MySettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.rl_setting_seeUser_agrem)
    RelativeLayout rl_setting_seeUser_agrem;
    @BindView(R.id.rl_setting_seeyins)
    RelativeLayout rl_setting_seeyins;
    @BindView(R.id.rl_user_agrem)
    RelativeLayout rl_user_agrem;
    @BindView(R.id.tv_setting_exit)
    TextView tv_setting_exit;
    @BindView(R.id.tv_setting_version)
    TextView tv_setting_version;
    @BindView(R.id.rl_curVersion)
    RelativeLayout rl_curVersion;
    @BindView(R.id.iv_reddot)
    ImageView iv_reddot;
    /**
     * Disposed in onDestroy; the update check below adds its subscription to it.
     */
    private CompositeDisposable manager;
    /**
     * Supplies getCheckUpdata; set in setupActivityComponent and cleared in onDestroy, so
     * checkUpdata must not run outside that window.
     */
    private NetApi netApi;
    /**
     * True only after a successful check reports a forced upgrade; the version row then offers the
     * download.
     */
    private boolean hasNewVersion = false;
    /**
     * Set when the last check failed and reset by the next successful one, so the version row can
     * tell "failed" from "up to date".
     */
    private boolean checkFailed = false;
    /**
     * Filled only when a forced upgrade is reported; otherwise it keeps its previous value and is
     * read only while hasNewVersion is true.
     */
    private String versionUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this)
                .titleBar(v_bar)
                .statusBarDarkFont(true)
                .init();
        ivBack.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        tvTitle.setText("设置");
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tv_setting_exit.setOnClickListener(this);
        // The same installed version name is sent to the server by checkUpdata, so the label and
        // the check agree.
        tv_setting_version.setText("更健康 V" + DeviceUtil.getVersionName(mContext));
        // The three rows open pages on the same web host, differing only in path: /agreement,
        // /privacy-policy and /user-agreement.
        rl_setting_seeUser_agrem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/agreement");
            }
        });
        rl_setting_seeyins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/privacy-policy");
            }
        });
        rl_user_agrem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/user-agreement");
            }
        });
        // The check is asynchronous, so this returns at once and the flags change only when the
        // response arrives on the main thread.
        checkUpdata();

        rl_curVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays false until the check response arrives and after a failed check; an
                // early tap shows the "latest version" toast.
                if (hasNewVersion) {
                    // A fresh horizontal, determinate progress dialog is made per tap but only
                    // shown through downFile if the user confirms.
                    final ProgressDialog m_progressDlg = new ProgressDialog(MySettingActivity.this);
                    m_progressDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    m_progressDlg.setIndeterminate(false);
                    // Two-button prompt: the first button just closes it, the second starts the
                    // download from versionUrl.
                    showSimpleAlertDialog("", "发现新版本更新是否立即更新", true, "以后再说", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissDialog();
                        }

                    }, "去更新", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            m_progressDlg.setTitle("正在下载");
                            m_progressDlg.setMessage("请稍候...");
                            // Made non-cancelable before downFile receives it, so the user cannot
                            // dismiss the progress while the file downloads.
                            m_progressDlg.setCancelable(false);
                            m_progressDlg.setCanceledOnTouchOutside(false);//设置必须下载完成后才能获取焦点
                            UIHelper.downFile(MySettingActivity.this, versionUrl, m_progressDlg);
                            dismissDialog();
                        }
                    });
                } else if (checkFailed) {
                    showToast("检查更新失败，请稍后重试");
                    // Retries immediately; the new result only affects the next tap, this one has
                    // already shown its toast.
                    checkUpdata();
                } else {
                    showToast("当前已经是最新版本");
                }
            }
        });
    }


    private void checkUpdata() {
        // The request runs on the io scheduler and its callbacks on the main thread, which is what
        // lets them touch iv_reddot.
        netApi.getCheckUpdata(DeviceUtil.getVersionName(mContext)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                // Registering here ties the request to manager, so onDestroy cancels it; a retry
                // from the version row adds another subscription.
                manager.add(disposable);
            }
        }).subscribe(new NetObserver<AppVersionResponce>() {
            @Override
            public void onNextSuccess(AppVersionResponce result) {
                // Clears a failure left by an earlier attempt, so a successful retry makes the
                // version row report normally again.
                checkFailed = false;
                AppVersionResponce.ResultBean resultBean = result.getResult();
                AppVersionResponce.ResultBean.AppVersionBean appVersion = resultBean.getAppVersion();
                // Only a forced upgrade counts as a new version here; a response without the force
                // flag hides the red dot and clears hasNewVersion.
                if (resultBean.isForceToUpgrade()) {//是否强制更新
                    iv_reddot.setVisibility(View.VISIBLE);
                    hasNewVersion = true;
                    versionUrl = appVersion.getUrl();
                } else {
                    iv_reddot.setVisibility(View.GONE);
                    hasNewVersion = false;
                }
            }

            @Override
            public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                // hasNewVersion is left untouched, so a flag set by an earlier success still wins
                // over checkFailed in the tap handler.
                checkFailed = true;
            }
        });
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Both fields must be set before checkUpdata in onCreate runs, since it uses netApi and
        // adds to manager.
        this.netApi = appComponent.getNetApi();
        this.manager = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips disposal if the container was never created.
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
    }

    @Override
    public void onClick(View v) {
        // tvRight has this listener but is hidden and has no case, so only back and logout do
        // anything.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_setting_exit:
                // Logout clears the stored token, its type, refresh token and expiry, then marks
                // the user as logged out.
                JK724Utils.saveToken("");
                JK724Utils.saveTokenType("");
                JK724Utils.saveRefreshToken("");
                JK724Utils.saveExpiresIn(0L);
                UserConstant.isLogin = false;
                RouterHelper.jumpToWXLogin();
                // Also clears the saved state value and cached user JSON, and resets three guide
                // labels before finishing every activity.
                SPUtil.setParam(mContext, "state", 0);
                SPUtil.setParam(mContext, "currentUserJson", "");
                NewbieGuide.resetLabel(this, "page");
                NewbieGuide.resetLabel(this, "dPage");
                NewbieGuide.resetLabel(this, "mePage");
                finishAllActivity();
                break;
        }
    }
}
