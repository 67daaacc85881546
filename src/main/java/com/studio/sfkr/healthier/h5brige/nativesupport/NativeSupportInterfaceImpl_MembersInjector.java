/*
 * Dagger members injector that sets the package-visible mView field of NativeSupportInterfaceImpl
 * from a NativeView provider. injectMembers asks the provider on each call and delegates to the
 * static injectMView, which the factory also calls directly after construction.
 */
package com.studio.sfkr.healthier.h5brige.nativesupport;

import com.studio.sfkr.healthier.h5brige.NativeView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NativeSupportInterfaceImpl_MembersInjector implements MembersInjector<NativeSupportInterfaceImpl> {
  private final Provider<NativeView> mViewProvider;

  public NativeSupportInterfaceImpl_MembersInjector(
      Provider<NativeView> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  public static MembersInjector<NativeSupportInterfaceImpl> create(
      Provider<NativeView> mViewProvider) {
    return new NativeSupportInterfaceImpl_MembersInjector(mViewProvider);
  }

  @Override
  public void injectMembers(NativeSupportInterfaceImpl instance) {
    injectMView(instance, mViewProvider.get());
  }

  public static void injectMView(NativeSupportInterfaceImpl instance, NativeView mView) {
    instance.mView = mView;
  }
}
