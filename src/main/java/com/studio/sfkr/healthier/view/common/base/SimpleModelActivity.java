/*
 * Base activity that owns a SimpleModel and a loading flag. setupActivityComponent builds the
 * model through the subclass's creatModel and attaches this activity to it; onDestroy tears it
 * down. isGetting() acts as a guard that starts loading only when no load is already running.
 */
package com.studio.sfkr.healthier.view.common.base;

import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.bean.base.SimpleModel;
import com.studio.sfkr.healthier.data.AppComponent;

public abstract class SimpleModelActivity<T extends SimpleModel> extends BaseActivity {

    protected T mModel;
    protected boolean isGetting;

    /**
     * Keeps the flag and the loading indicator in step.
     */
    public void setGettingLoading(boolean isGetting) {
        this.isGetting = isGetting;
        showLoadding(isGetting);
    }

    /**
     * 未在加载时开始加载并返回true，正在加载时返回false
     */
    protected boolean isGetting() {
        // Returns false without side effects while a load is in progress; otherwise it marks
        // loading and returns true.
        if (isGetting) {
            return false;
        }
        setGettingLoading(true);
        return true;
    }

    protected abstract T creatModel(NetApi netApi);//这里的T必须是<> 中的

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The model exists only after this runs, so subclasses must not use mModel before the
        // component setup.
        mModel = creatModel(appComponent.getNetApi());
        mModel.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling mModel after onDestory makes a second call here a no-op.
        if (mModel != null) {
            mModel.onDestory();
            mModel = null;
        }
    }
}
