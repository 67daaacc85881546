/*
 * Dagger factory for the NetApi binding: get() asks the client provider for the HTTP client and
 * passes it, with the module, to provideNetApi. DaggerAppComponent wraps this factory in
 * DoubleCheck, so the NetApi and the client it gets are built once per component.
 */
package com.studio.sfkr.healthier.data;

import com.studio.sfkr.healthier.common.net.NetApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideNetApiFactory implements Factory<NetApi> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideNetApiFactory(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public NetApi get() {
    return proxyProvideNetApi(module, okHttpClientProvider.get());
  }

  public static AppModule_ProvideNetApiFactory create(AppModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideNetApiFactory(module, okHttpClientProvider);
  }

  public static NetApi proxyProvideNetApi(AppModule instance, OkHttpClient okHttpClient) {
    // A null from provideNetApi throws here with this message rather than reaching callers.
    return Preconditions.checkNotNull(instance.provideNetApi(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
