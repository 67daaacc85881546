/*
 * Creates a ThirdLoginModel for dependency injection, taking the NetApi from the provider each
 * time get() is called.
 */
package com.studio.sfkr.healthier.data.login;

import com.studio.sfkr.healthier.common.net.NetApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdLoginModel_Factory implements Factory<ThirdLoginModel> {
  private final Provider<NetApi> netApiProvider;

  public ThirdLoginModel_Factory(Provider<NetApi> netApiProvider) {
    this.netApiProvider = netApiProvider;
  }

  @Override
  public ThirdLoginModel get() {
    // Every get() builds a new model, with the API passed through the constructor.
    return new ThirdLoginModel(netApiProvider.get());
  }

  public static ThirdLoginModel_Factory create(Provider<NetApi> netApiProvider) {
    return new ThirdLoginModel_Factory(netApiProvider);
  }
}
