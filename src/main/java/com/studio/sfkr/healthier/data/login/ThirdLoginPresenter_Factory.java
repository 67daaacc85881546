/*
 * Builds a ThirdLoginPresenter for dependency injection: a new instance from the no-argument
 * constructor, then the model set through BasePresenter_MembersInjector.
 */
package com.studio.sfkr.healthier.data.login;

import com.studio.sfkr.healthier.view.common.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdLoginPresenter_Factory implements Factory<ThirdLoginPresenter> {
  private final Provider<ThirdLoginModel> mModelProvider;

  public ThirdLoginPresenter_Factory(Provider<ThirdLoginModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  @Override
  public ThirdLoginPresenter get() {
    ThirdLoginPresenter instance = newThirdLoginPresenter();
    // The provider is asked for the model on every get(), and each call returns a fresh presenter
    // whose init() has not yet run.
    BasePresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static ThirdLoginPresenter_Factory create(Provider<ThirdLoginModel> mModelProvider) {
    return new ThirdLoginPresenter_Factory(mModelProvider);
  }

  public static ThirdLoginPresenter newThirdLoginPresenter() {
    return new ThirdLoginPresenter();
  }
}
