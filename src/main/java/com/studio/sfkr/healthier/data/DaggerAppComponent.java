package com.studio.sfkr.healthier.data;

import com.studio.sfkr.healthier.common.net.NetApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Both bindings are @Singleton, so each is wrapped in DoubleCheck: the client and the NetApi are
 * built once, on first use, and shared for the life of this component.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<NetApi> provideNetApiProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static AppComponent create() {
    return new Builder().build();
  }

  private void initialize(final Builder builder) {
    this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(builder.appModule));
    this.provideNetApiProvider = DoubleCheck.provider(AppModule_ProvideNetApiFactory.create(builder.appModule, provideOkHttpClientProvider));
  }

  @Override
  public NetApi getNetApi() {
    return provideNetApiProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public AppComponent build() {
      // AppModule has a no-argument constructor, so it is made here when none was given.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
