/*
 * Dagger member injector for BasePresenter: injectMembers takes a model from mModelProvider and
 * writes it into mModel through injectMModel, which other injectors may call directly.
 */
package com.studio.sfkr.healthier.view.common.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<M extends BaseModel, V extends BaseContract.BaseView>
    implements MembersInjector<BasePresenter<M, V>> {
  private final Provider<M> mModelProvider;

  public BasePresenter_MembersInjector(Provider<M> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static <M extends BaseModel, V extends BaseContract.BaseView> MembersInjector<BasePresenter<M, V>> create(
      Provider<M> mModelProvider) {
    return new BasePresenter_MembersInjector<M, V>(mModelProvider);
  }

  @Override
  public void injectMembers(BasePresenter<M, V> instance) {
    // get() is called on every injection; whether that yields a fresh model depends on the
    // provider.
    injectMModel(instance, mModelProvider.get());
  }

  public static <M extends BaseModel, V extends BaseContract.BaseView> void injectMModel(
      BasePresenter<M, V> instance, M mModel) {
    instance.mModel = mModel;
  }
}
