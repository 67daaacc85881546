/*
 * Mall page whose only action opens a WeChat mini program after the user confirms. initView styles
 * the status bar and builds one confirmation dialog. onClick, wired by MallFragment_ViewBinding to
 * tv_go_mall, shows that dialog. Its "允许" button calls launchMiniProgram, which sends a launch
 * request through the WeChat OpenSDK, or shows a toast when WeChat is missing.
 */
package com.studio.sfkr.healthier.view.home;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.ui.A_CustomAlertDialog;
import com.studio.sfkr.healthier.common.ui.viewpager.LazyLoadFragment;
import com.studio.sfkr.healthier.data.AppComponent;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 更健康商城
 */
public class MallFragment extends LazyLoadFragment {
    /**
     * Filled by MallFragment_ViewBinding; initView reads it, so it must be bound by then.
     */
    View view_state_bar;

    /**
     * Created once in initView and reused on every onClick, so onClick depends on initView having
     * run.
     */
    A_CustomAlertDialog customAlertDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // ImmersionBar uses view_state_bar as the title bar so content clears the status bar, and
        // it uses dark status bar icons.
        ImmersionBar.with(this)
                .titleBar(view_state_bar)
                .statusBarDarkFont(true)
                .init();

        // Title cleared and close icon hidden, leaving only the message and the two buttons.
        customAlertDialog = new A_CustomAlertDialog(getContext());
        customAlertDialog.setTitle(null);
        customAlertDialog.setMessage("即将打开“更健康平台”小程序");
        customAlertDialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.setRightButton("允许", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The launch request is sent before the dismiss, and the dismiss runs whether or
                // not WeChat is installed.
                launchMiniProgram("YOUR_MINI_PROGRAM_ID", "/pages/index/index?toName=mall");
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.setIvCloseVis(View.GONE);
        customAlertDialog.setIsCancel(true);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    public static MallFragment newInstance() {
        return new MallFragment();
    }

    /**
     * Shows the dialog only; the launch waits for the user to press "允许".
     */
    public void onClick() {
        customAlertDialog.show();
    }

    /**
     * 小程序
     *
     * @param userName 小程序ID
     * @param path     小程序路径
     */
    public void launchMiniProgram(String userName, String path) {
        // A new API instance is created on every call. The installed check decides between sending
        // the request and showing a toast.
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;//username为原始ID
            req.path = path;//拉起小程序页面的路径
            //拉起正式版的小程序
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        } else {
            ToastUtils.show("未安装微信或微信版本不支持");
        }
    }

}
