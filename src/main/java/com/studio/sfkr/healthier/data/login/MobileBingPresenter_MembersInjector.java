/*
 * Sets the model on an already built MobileBingPresenter, taking a new value from the provider on
 * every injectMembers call.
 */
package com.studio.sfkr.healthier.data.login;

import com.studio.sfkr.healthier.view.common.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileBingPresenter_MembersInjector implements MembersInjector<MobileBingPresenter> {
  private final Provider<MobileBingModel> mModelProvider;

  public MobileBingPresenter_MembersInjector(Provider<MobileBingModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static MembersInjector<MobileBingPresenter> create(
      Provider<MobileBingModel> mModelProvider) {
    return new MobileBingPresenter_MembersInjector(mModelProvider);
  }

  @Override
  public void injectMembers(MobileBingPresenter instance) {
    // Delegates to BasePresenter's injector because the model field belongs to BasePresenter; a
    // second call replaces the earlier model.
    BasePresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
  }
}
