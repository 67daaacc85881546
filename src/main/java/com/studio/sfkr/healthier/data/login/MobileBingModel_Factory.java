/*
 * Supplies a MobileBingModel from a Provider of NetApi. Each get() asks the provider for a NetApi
 * and builds a new model around it, so no model is shared between calls.
 */
package com.studio.sfkr.healthier.data.login;

import com.studio.sfkr.healthier.common.net.NetApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileBingModel_Factory implements Factory<MobileBingModel> {
  private final Provider<NetApi> netApiProvider;

  public MobileBingModel_Factory(Provider<NetApi> netApiProvider) {
    this.netApiProvider = netApiProvider;
  }

  @Override
  public MobileBingModel get() {
    return new MobileBingModel(netApiProvider.get());
  }

  public static MobileBingModel_Factory create(Provider<NetApi> netApiProvider) {
    return new MobileBingModel_Factory(netApiProvider);
  }
}
