/*
 * Dagger factory for NativeSupportInterfaceImpl. get builds the instance from the Context
 * provider, then fills mView through the members injector, so the view is set before the instance
 * is returned. Each get call asks both providers again.
 */
package com.studio.sfkr.healthier.h5brige.nativesupport;

import android.content.Context;

import com.studio.sfkr.healthier.h5brige.NativeView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeSupportInterfaceImpl_Factory implements Factory<NativeSupportInterfaceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<NativeView> mViewProvider;

  public NativeSupportInterfaceImpl_Factory(
      Provider<Context> contextProvider, Provider<NativeView> mViewProvider) {
    this.contextProvider = contextProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public NativeSupportInterfaceImpl get() {
    NativeSupportInterfaceImpl instance = new NativeSupportInterfaceImpl(contextProvider.get());
    NativeSupportInterfaceImpl_MembersInjector.injectMView(instance, mViewProvider.get());
    return instance;
  }

  public static NativeSupportInterfaceImpl_Factory create(Provider<Context> contextProvider, Provider<NativeView> mViewProvider) {
    return new NativeSupportInterfaceImpl_Factory(contextProvider, mViewProvider);
  }

  /**
   * Builds without field injection, so mView stays null until setView or injectMView is called.
   */
  public static NativeSupportInterfaceImpl newNativeSupportInterfaceImpl(Context context) {
    return new NativeSupportInterfaceImpl(context);
  }
}
