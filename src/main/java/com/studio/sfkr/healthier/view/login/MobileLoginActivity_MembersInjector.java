/*
 * Dagger members injector for MobileLoginActivity. It keeps a provider of MobileLoginPresenter,
 * and on each injectMembers call it takes one presenter from that provider and passes it with the
 * activity to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.studio.sfkr.healthier.view.login;

import com.studio.sfkr.healthier.data.login.MobileLoginPresenter;
import com.studio.sfkr.healthier.view.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileLoginActivity_MembersInjector
    implements MembersInjector<MobileLoginActivity> {
  private final Provider<MobileLoginPresenter> mPresenterProvider;

  public MobileLoginActivity_MembersInjector(
      Provider<MobileLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MobileLoginActivity> create(
      Provider<MobileLoginPresenter> mPresenterProvider) {
    return new MobileLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MobileLoginActivity instance) {
    // provider.get() is called on each injection, so whether activities share one presenter
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
