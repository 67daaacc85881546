package com.studio.sfkr.healthier.data;

import com.studio.sfkr.healthier.common.net.NetApi;

import javax.inject.Singleton;

import dagger.Component;

import okhttp3.OkHttpClient;

/**
 * Application-wide graph. It hands out the one NetApi of the application and the HTTP client it is
 * built on; screen components such as LoginComponent depend on it for that NetApi.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    NetApi getNetApi();

    OkHttpClient getOkHttpClient();
}
