package com.studio.sfkr.healthier.common.ui.viewpager;

import com.studio.sfkr.healthier.view.common.base.BaseFragment;

/**
 * Base of the fragments held in a ViewPager (the main tabs and the material pages). The
 * subclasses do their own visibility handling in setUserVisibleHint, so this adds nothing to
 * BaseFragment's create, inject and load sequence.
 */
public abstract class LazyLoadFragment extends BaseFragment {
}
