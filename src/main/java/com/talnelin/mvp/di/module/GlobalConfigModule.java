package com.talnelin.mvp.di.module;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.talnelin.mvp.http.log.RequestInterceptor;
import com.talnelin.mvp.integration.cache.Cache;
import com.talnelin.mvp.integration.cache.CacheType;
import com.talnelin.mvp.integration.cache.LruCache;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * 框架的全局配置, 由各 {@link com.talnelin.mvp.integration.ConfigModule#applyOptions} 通过 {@link Builder} 设置.
 * 多个模块都设置 Gson / OkHttp 配置时, 按设置顺序全部执行.
 */
@Module
public class GlobalConfigModule {
    /** 每个接口都用 @DomainName 指定域名, 这个地址只是 Retrofit 需要的默认值 */
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1/";

    private final HttpUrl apiUrl;
    private final List<GsonConfiguration> gsonConfigurations;
    private final List<OkhttpConfiguration> okhttpConfigurations;
    private final RequestInterceptor.Level printHttpLogLevel;
    private final Cache.Factory cacheFactory;

    private GlobalConfigModule(Builder builder) {
        this.apiUrl = builder.apiUrl;
        this.gsonConfigurations = builder.gsonConfigurations;
        this.okhttpConfigurations = builder.okhttpConfigurations;
        this.printHttpLogLevel = builder.printHttpLogLevel;
        this.cacheFactory = builder.cacheFactory;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Singleton
    @Provides
    HttpUrl provideBaseUrl() {
        return apiUrl == null ? HttpUrl.parse(DEFAULT_BASE_URL) : apiUrl;
    }

    @Singleton
    @Provides
    GsonConfiguration provideGsonConfiguration() {
        return (context, gsonBuilder) -> {
            for (GsonConfiguration configuration : gsonConfigurations) {
                configuration.configGson(context, gsonBuilder);
            }
        };
    }

    @Singleton
    @Provides
    OkhttpConfiguration provideOkhttpConfiguration() {
        return (context, okhttpBuilder) -> {
            for (OkhttpConfiguration configuration : okhttpConfigurations) {
                configuration.configOkhttp(context, okhttpBuilder);
            }
        };
    }

    @Singleton
    @Provides
    RequestInterceptor.Level providePrintHttpLogLevel() {
        return printHttpLogLevel == null ? RequestInterceptor.Level.ALL : printHttpLogLevel;
    }

    @Singleton
    @Provides
    Cache.Factory provideCacheFactory(Application application) {
        if (cacheFactory != null) {
            return cacheFactory;
        }
        return new Cache.Factory() {
            @Override
            public Cache<String, Object> build(CacheType type) {
                return new LruCache<String, Object>(type.getMaxSize());
            }
        };
    }

    public static final class Builder {
        private HttpUrl apiUrl;
        private final List<GsonConfiguration> gsonConfigurations = new ArrayList<>();
        private final List<OkhttpConfiguration> okhttpConfigurations = new ArrayList<>();
        private RequestInterceptor.Level printHttpLogLevel;
        private Cache.Factory cacheFactory;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            this.apiUrl = HttpUrl.parse(baseUrl);
            return this;
        }

        public Builder gsonConfiguration(GsonConfiguration gsonConfiguration) {
            this.gsonConfigurations.add(gsonConfiguration);
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfigurations.add(okhttpConfiguration);
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level printHttpLogLevel) {
            this.printHttpLogLevel = printHttpLogLevel;
            return this;
        }

        public Builder cacheFactory(Cache.Factory cacheFactory) {
            this.cacheFactory = cacheFactory;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }

    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }
}
