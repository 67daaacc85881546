/*
 * Sets the model on an already-built ThirdLoginPresenter by delegating to
 * BasePresenter_MembersInjector.
 */
package com.studio.sfkr.healthier.data.login;

import com.studio.sfkr.healthier.view.common.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirdLoginPresenter_MembersInjector implements MembersInjector<ThirdLoginPresenter> {
  private final Provider<ThirdLoginModel> mModelProvider;

  public ThirdLoginPresenter_MembersInjector(Provider<ThirdLoginModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<ThirdLoginPresenter> create(
      Provider<ThirdLoginModel> mModelProvider) {
    return new ThirdLoginPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(ThirdLoginPresenter instance) {
    // The provider is asked again on each injection, and the model field, set through the shared
    // BasePresenter helper, is the only member injected.
    BasePresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
  }
}
