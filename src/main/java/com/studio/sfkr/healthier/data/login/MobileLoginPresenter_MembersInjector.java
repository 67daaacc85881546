/*
 * Sets the model on an already-built MobileLoginPresenter by delegating to
 * BasePresenter_MembersInjector.
 */
package com.studio.sfkr.healthier.data.login;

import com.studio.sfkr.healthier.view.common.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileLoginPresenter_MembersInjector implements MembersInjector<MobileLoginPresenter> {
  private final Provider<MobileLoginModel> mModelProvider;

  public MobileLoginPresenter_MembersInjector(Provider<MobileLoginModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<MobileLoginPresenter> create(Provider<MobileLoginModel> mModelProvider) {
    return new MobileLoginPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(MobileLoginPresenter instance) {
    // Each call asks the provider again, so injecting twice may set a different model, depending
    // on how the provider is scoped.
    BasePresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
  }
}
