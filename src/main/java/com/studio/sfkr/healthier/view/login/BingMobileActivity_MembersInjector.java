/*
 * Supplies a BingMobileActivity with its presenter. create wraps a provider, and each
 * injectMembers call asks that provider for a MobileBingPresenter and hands it to the
 * base-activity injector, which sets the mPresenter field that initPresenter later uses.
 */
package com.studio.sfkr.healthier.view.login;

import com.studio.sfkr.healthier.data.login.MobileBingPresenter;
import com.studio.sfkr.healthier.view.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BingMobileActivity_MembersInjector implements MembersInjector<BingMobileActivity> {
  private final Provider<MobileBingPresenter> mPresenterProvider;

  public BingMobileActivity_MembersInjector(Provider<MobileBingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BingMobileActivity> create(
      Provider<MobileBingPresenter> mPresenterProvider) {
    return new BingMobileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BingMobileActivity instance) {
    // get is called on every injection, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
