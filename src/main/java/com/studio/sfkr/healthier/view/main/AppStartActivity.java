/*
 * Runs the launch screen. onCreate starts a background fetch of the view configuration and creates
 * a random session id. It then reads the stored "isAppFirstPopup" flag: when the flag is still
 * false, it first shows a server-provided agreement dialog; otherwise it goes straight to the
 * permission request. Whether permissions are granted or denied, beginStart waits two seconds,
 * routes on the saved token to the main index or to jumpToWXLogin, and finishes this screen. The
 * agreement request is tracked in a CompositeDisposable that onDestroy disposes, and the back key
 * is swallowed throughout.
 */
package com.studio.sfkr.healthier.view.main;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.TaskQueue;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.AppFirstPopupBean;
import com.studio.sfkr.healthier.common.net.support.bean.ViewConfigResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_Custom2AlertDialog;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.PermissionUtil;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.JKApplication;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;

public class AppStartActivity extends BaseActivity {
    /**
     * Collects the agreement request's subscription so onDestroy can cancel it. It is created in
     * setupActivityComponent and must be non-null by the time showDialog subscribes.
     */
    private CompositeDisposable manager;
    private NetApi netApi;
    A_Custom2AlertDialog customAlertDialog;
    /**
     * Loaded from shared preferences in onCreate. It becomes true only after the user taps the
     * agreeing button, which makes later launches skip the dialog.
     */
    private boolean isAppFirstPopup = false;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_start);
        UIHelper.initWXApi(getApplicationContext());
        getViewMap();
        // The default of false means a fresh install, or one where the user never agreed, goes
        // through showDialog.
        isAppFirstPopup = (boolean) SPUtil.getParam(AppStartActivity.this, "isAppFirstPopup", false);
        if (isAppFirstPopup) {
            requestPersion();
        } else {
            showDialog();
        }

        // A new random value is assigned on every launch, replacing any previous session id.
        UserConstant.SessionId = UIHelper.getRandomStr();
    }

    private void showDialog() {
        // doOnSubscribe adds the disposable to manager as soon as the request starts, so it can be
        // cancelled even before a response arrives.
        netApi.getAppFirstPopupAgreement().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                manager.add(disposable);
            }
        }).subscribe(new NetObserver<AppFirstPopupBean>() {
            @Override
            public void onErrorHappend(BaseResponse.ErrorResult errorObj) {
                // A failed agreement request skips the dialog and continues to permissions, so
                // startup is not blocked by the network.
                requestPersion();
            }

            @Override
            public void onNextSuccess(AppFirstPopupBean obj) {
                // The dialog is shown only when the response, its result and the content text are
                // all present and non-empty; any missing piece falls through to requestPersion.
                if (obj != null && obj.getResult() != null&& !TextUtils.isEmpty(obj.getResult().getContent())) {
                    customAlertDialog = new A_Custom2AlertDialog(AppStartActivity.this);
                    customAlertDialog.setMessage(obj.getResult().getContent());
                    customAlertDialog.setLeftButton("拒绝并退出", new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Refusing closes the activities without saving the flag, so the
                            // dialog comes back on the next launch.
                            finishAllActivity();
                            customAlertDialog.dismiss();
                        }
                    });
                    customAlertDialog.setRightButton("同意", new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            customAlertDialog.dismiss();
                            // The flag is saved before continuing, so the next onCreate takes the
                            // requestPersion branch directly.
                            SPUtil.setParam(JKApplication.getApp(), "isAppFirstPopup", true);
                            requestPersion();
                        }
                    });
                    customAlertDialog.setIsCancel(false);
                    customAlertDialog.show();
                } else {
                    requestPersion();
                }
            }
        });
    }

    /**
     * Fetches the view configuration and stores a name-to-isIsNative map on the application
     * object. This request is not added to manager, and errors are ignored, which leaves any
     * previously stored map unchanged.
     */
    private void getViewMap() {
        JKApplication.getApp().getAppComponent().getNetApi()
                .getViewConfiguration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ViewConfigResponce>() {
                    @Override
                    public void onNextSuccess(ViewConfigResponce object) {
                        Iterator<ViewConfigResponce.ResultBean> iterator = object.getResult().iterator();
                        HashMap<String, Boolean> maps = new HashMap<>();
                        while (iterator.hasNext()) {
                            ViewConfigResponce.ResultBean item = iterator.next();
                            // HashMap.put keeps the last value per name: if two entries share a
                            // name, say true then false, the map holds false.
                            maps.put(item.getName(), item.isIsNative());
                        }
                        JKApplication.getApp().setView_maps(maps);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorObj) {

                    }
                });
    }

    private void beginStart() {
        // Each call uses a new TaskQueue that runs the routing 2000 ms later. Both permission
        // callbacks lead here.
        TaskQueue mTaskQueue = new TaskQueue();
        mTaskQueue.executeDelayed(new Runnable() {
            @Override
            public void run() {
                String is_login = JK724Utils.getToken();
                String type = JK724Utils.getTokenType();
                // The login state needs both token and token type to be non-empty. If either is
                // empty, for example a token without a type, the user is sent to login with
                // isLogin set to false.
                if (!StringUtils.isEmpty(is_login) && !StringUtils.isEmpty(type)) {
                    UserConstant.isLogin = true;
                    String name = (String) SPUtil.getParam(AppStartActivity.this, "name", "");
                    String[] names = name.split(",");
                    for (int i = 0; i < names.length; i++) {
                        String id = JK724Utils.getId();
                        names[i].equals("" + id);
                    }
                    RouterHelper.jumpToMainIndex(0);

                } else {
                    UserConstant.isLogin = false;
                    RouterHelper.jumpToWXLogin();
                }
                // Finishing after either jump removes the launch screen from the back stack.
                finish();
            }
        }, 2000L);
    }

    /**
     * 申请权限
     */
    private void requestPersion() {
        // Three permissions are requested together under request code 1.
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        // Success and failure both continue to beginStart, so denying any permission does not stop
        // the app from starting.
        PermissionUtil.requestPermisions(this, 1, permissions, new PermissionUtil.RequestPermissionListener() {
            @Override
            public void onRequestPermissionSuccess() {
                beginStart();
            }

            @Override
            public void onRequestPermissionFail(int[] failureCode) {
                beginStart();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to PermissionUtil along with the request code 1 used in
        // requestPersion.
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key stops the user from leaving during the dialog or the two-second
        // delay. Other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a pending agreement request, so its callbacks cannot open a dialog on
        // a destroyed activity. Nulling the field guards against a repeated dispose.
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
    }
}
