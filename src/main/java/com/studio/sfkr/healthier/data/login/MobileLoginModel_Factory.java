/*
 * Supplies a MobileLoginModel from a Provider of NetApi. Each get() fetches a NetApi from the
 * provider and builds a new model, while create() only wraps the provider and builds nothing.
 */
package com.studio.sfkr.healthier.data.login;

import com.studio.sfkr.healthier.common.net.NetApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileLoginModel_Factory implements Factory<MobileLoginModel> {
  private final Provider<NetApi> netApiProvider;

  public MobileLoginModel_Factory(Provider<NetApi> netApiProvider) {
    this.netApiProvider = netApiProvider;
  }

  @Override
  public MobileLoginModel get() {
    return new MobileLoginModel(netApiProvider.get());
  }

  public static MobileLoginModel_Factory create(Provider<NetApi> netApiProvider) {
    return new MobileLoginModel_Factory(netApiProvider);
  }
}
