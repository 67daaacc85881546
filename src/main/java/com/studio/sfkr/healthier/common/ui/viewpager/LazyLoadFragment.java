package com.studio.sfkr.healthier.common.ui.viewpager;

import com.hjq.toast.ToastUtils;
import com.studio.sfkr.healthier.view.common.base.BaseFragment;

/**
 * Base of the fragments held in a ViewPager (the main tabs and the material pages). The
 * subclasses do their own visibility handling in setUserVisibleHint; lazyLoad runs each time the
 * page becomes visible once its view exists.
 */
public abstract class LazyLoadFragment extends BaseFragment {

    protected void lazyLoad() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            lazyLoad();
        }
    }

    public void showToast(String text) {
        ToastUtils.show(text);
    }
}
