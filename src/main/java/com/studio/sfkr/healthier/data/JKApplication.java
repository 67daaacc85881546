package com.studio.sfkr.healthier.data;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application. It builds the AppComponent and the shared Gson, keeps the stack of live
 * activities and the native/web view map, and sets up routing, WeChat and push at start.
 */
public class JKApplication extends Application {

    /**
     * The system property that points the app at another backend, e.g. the stand-in on this
     * machine: -Dhealthier.backend=http://127.0.0.1:PORT
     */
    public static final String BACKEND_SETTING = "healthier.backend";

    private static JKApplication app;

    /**
     * The WeChat API registered with the app id, used for shares and mini programs. Not final, so
     * it can be replaced by a newly registered instance.
     */
    public static IWXAPI wxapi;

    private AppComponent appComponent;
    private final Gson gson = new Gson();
    /**
     * Activities in creation order; the last one is the top of the stack.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * View name to "shown natively". Empty until the view configuration arrives, which makes every
     * view native.
     */
    private Map<String, Boolean> view_maps = new HashMap<>();

    public static JKApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        registerActivityLifecycleCallbacks(new ActivityStack());
        String backend = System.getProperty(BACKEND_SETTING);
        if (backend != null) {
            URLConfig.LOGIN_API_HOST = URLConfig.API_URL_HOST = URLConfig.URL_API_HOST = URLConfig.SFKR_WEB_URL_HOST = backend;
        }
        appComponent = DaggerAppComponent.builder().appModule(new AppModule()).build();
        // RouterHelper reads the NetApi from the component, so the component comes first.
        RouterHelper.init(this);
        wxapi = WXAPIFactory.createWXAPI(this, UIHelper.WX_APP_ID, true);
        wxapi.registerApp(UIHelper.WX_APP_ID);
        JPushInterface.init(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * The most recently created activity that is still alive, or null when there is none.
     */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * The live activity of exactly this class, or null.
     */
    public Activity findActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes every live activity. The process keeps running, so a caller may start a new
     * screen right after.
     */
    public void appExit() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public Map<String, Boolean> getView_maps() {
        return view_maps;
    }

    public void setView_maps(Map<String, Boolean> view_maps) {
        this.view_maps = view_maps;
    }

    /**
     * Reports one user event (page, event type, event value, JSON parameters) to the server in
     * the background. A failed report is only logged; it never reaches the user.
     */
    public void uploadData(String pageName, String eventType, String eventValue, String eventParameters) {
        appComponent.getNetApi().reportDate(pageName, eventType, eventValue, eventParameters)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        Log.w("JKApplication", "uploadData " + pageName + "/" + eventValue + " failed", e);
                    }
                });
    }

    private class ActivityStack implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
