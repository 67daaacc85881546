/*
 * Creates MobileBingPresenter instances in two ways. get() builds one and fills its model from the
 * provider. newMobileBingPresenter returns a bare instance whose model the caller must inject, as
 * DaggerLoginComponent does.
 */
package com.studio.sfkr.healthier.data.login;

import com.studio.sfkr.healthier.view.common.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileBingPresenter_Factory implements Factory<MobileBingPresenter> {
  private final Provider<MobileBingModel> mModelProvider;

  public MobileBingPresenter_Factory(Provider<MobileBingModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  @Override
  public MobileBingPresenter get() {
    MobileBingPresenter instance = new MobileBingPresenter();
    // The model is set right after construction, because the no-argument constructor sets nothing
    // itself.
    BasePresenter_MembersInjector.injectMModel(instance, mModelProvider.get());
    return instance;
  }

  public static MobileBingPresenter_Factory create(Provider<MobileBingModel> mModelProvider) {
    return new MobileBingPresenter_Factory(mModelProvider);
  }

  public static MobileBingPresenter newMobileBingPresenter() {
    return new MobileBingPresenter();
  }
}
