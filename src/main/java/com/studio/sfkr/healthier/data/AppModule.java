package com.studio.sfkr.healthier.data;

import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.BasicParamsInterceptor;
import com.studio.sfkr.healthier.common.net.support.Logger;
import com.studio.sfkr.healthier.common.net.support.LoggingInterceptor;
import com.studio.sfkr.healthier.common.net.support.TokenInterceptor;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

/**
 * Provides the HTTP client and the NetApi built on it. NetApi points its Retrofit instances at
 * URLConfig's hosts as they are when the NetApi is first asked for.
 */
@Module
public class AppModule {

    /**
     * Every request gets the client headers first, then the Authorization header, which may
     * refresh an expired token before the request goes out; each call is then logged.
     */
    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new BasicParamsInterceptor())
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new LoggingInterceptor(new Logger()))
                .build();
    }

    @Singleton
    @Provides
    NetApi provideNetApi(OkHttpClient okHttpClient) {
        return new NetApi(okHttpClient);
    }
}
