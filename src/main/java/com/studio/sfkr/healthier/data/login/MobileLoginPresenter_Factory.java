/*
 * Builds a MobileLoginPresenter for dependency injection: a new instance from the no-argument
 * constructor, then the model set through BasePresenter_MembersInjector.
 */
package com.studio.sfkr.healthier.data.login;

import com.studio.sfkr.healthier.view.common.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileLoginPresenter_Factory implements Factory<MobileLoginPresenter> {
  private final Provider<MobileLoginModel> mModelProvider;

  public MobileLoginPresenter_Factory(Provider<MobileLoginModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  @Override
  public MobileLoginPresenter get() {
    MobileLoginPresenter instance = newMobileLoginPresenter();
    // The model is set after construction because the constructor takes no arguments; every get()
    // returns a new presenter.
    BasePresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static MobileLoginPresenter_Factory create(Provider<MobileLoginModel> mModelProvider) {
    return new MobileLoginPresenter_Factory(mModelProvider);
  }

  public static MobileLoginPresenter newMobileLoginPresenter() {
    return new MobileLoginPresenter();
  }
}
