/*
 * Sets a BaseActivity's presenter from a Provider. injectMembers asks the provider once per call
 * and hands the result to the static injectMPresenter, which can also be called directly with a
 * presenter already in hand.
 */
package com.studio.sfkr.healthier.view.common.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that sets BaseActivity.mPresenter.
 */
public final class BaseActivity_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseActivity<P>> create(Provider<P> mPresenterProvider) {
    return new BaseActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    // Whether activities share one presenter depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends BasePresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
