package com.studio.sfkr.healthier.data;


import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.BasicParamsInterceptor;
import com.studio.sfkr.healthier.common.net.support.Logger;
import com.studio.sfkr.healthier.common.net.support.LoggingInterceptor;
import com.studio.sfkr.healthier.common.net.support.TokenInterceptor;

import java.io.IOException;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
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
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new BasicParamsInterceptor())
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new LoggingInterceptor(new Logger()));
        final String backend = System.getProperty(JKApplication.BACKEND_SETTING);
        if (backend != null) {
            // With the backend setting, the calls that name a fixed host of their own (WeChat's
            // open auth, the image uploader, image downloads) go to that backend too.
            final HttpUrl to = HttpUrl.parse(backend);
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    HttpUrl url = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            });
        }
        return builder.build();
    }

    @Singleton
    @Provides
    NetApi provideNetApi(OkHttpClient okHttpClient) {
        return new NetApi(okHttpClient);
    }
}
