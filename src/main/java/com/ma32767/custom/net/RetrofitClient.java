/*
 * Builds and keeps one Retrofit service and OkHttp client per host config code and service class,
 * all backed by a single 100 MiB disk cache in the app's cache directory. getInstance creates an
 * instance on first request. Its constructor wires timeouts, a JSON Content-Type header, a rewrite
 * of response Cache-Control headers and, for the default host only, a token query parameter.
 * Static helpers read or evict that cache and build Cache-Control values that depend on whether
 * the network is connected.
 */
package com.ma32767.custom.net;

import android.content.Context;
import android.util.ArrayMap;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ma32767.common.baseapp.BaseApplication;
import com.ma32767.common.commonutils.FileUtil;
import com.ma32767.common.commonutils.NetWorkUtils;
import com.ma32767.custom.app.UserSession;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitClient<T> {
    private static final String CACHE_CONTROL_NO_CACHE = "no-cache";
    /**
     * Integer.MAX_VALUE is 2147483647 seconds, so this value accepts a cached response of any age
     * without going to the network.
     */
    private static final String CACHE_CONTROL_OFFLINE = "only-if-cached,max-stale=" + Integer.MAX_VALUE;
    private static final String MAX_STALE_PREFIX = "max-stale=";
    // one client per config code and service class
    private static SparseArray<ArrayMap<Class, RetrofitClient>> instances = new SparseArray<>(4);
    private final Interceptor offlineCacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", CACHE_CONTROL_OFFLINE)
                    .build();
        }
    };
    /**
     * Added only for the default host, in the constructor.
     */
    private final Interceptor tokenInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(addTokenParams(chain.request()));
        }
    };
    private static Cache sharedCache;
    private T service;
    private OkHttpClient okHttpClient;

    private RetrofitClient(int configCode, Class<T> cls) {
        File cacheDirectory = createCacheDir();
        // The class lock ensures only the first client creates the cache. Later clients reuse it
        // whatever their code or class, so every size and evict helper acts on the same store.
        synchronized (RetrofitClient.class) {
            if (sharedCache == null) {
                // 100 * 1024 * 1024 = 104,857,600 bytes.
                sharedCache = new Cache(cacheDirectory, 100 * 1024 * 1024);
            }
        }
        Cache cache = sharedCache;

        Interceptor contentTypeInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request().newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .build();

                return chain.proceed(request);
            }
        };
        // Connect timeout 10 s, read timeout 40 s. Application interceptors run in the order
        // added, so the Content-Type header goes on before the token is added.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(offlineCacheInterceptor)//添加网络拦截器
                .addInterceptor(contentTypeInterceptor);
        if (configCode == ApiHost.getDefaultCode()) {
            builder.addInterceptor(tokenInterceptor);
        }
        builder.cache(cache);

        okHttpClient = builder.build();

        // Dates are read and written in the given pattern, and null fields are kept in JSON output
        // instead of being dropped.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .serializeNulls()
                .create();
        // Calls are subscribed on the io scheduler. The base URL comes from ApiUrls, so the
        // sino.api property can replace it.
        service = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .baseUrl(ApiUrls.getBaseUrl(configCode))
                .build().create(cls);
    }

    public static <T> T getService(int configCode, Class<T> cls) {
        return RetrofitClient.getInstance(configCode, cls).service;

    }

    public static long getDefaultCacheSize() {
        // Builds the default client first if needed, then measures the cache directory on disk
        // with FileUtil instead of asking the Cache object.
        RetrofitClient retrofitClient = RetrofitClient.getInstance(ApiHost.getDefaultCode(), ShareApi.class);
        File cacheDirectory = retrofitClient.createCacheDir();
        return FileUtil.getDirSize(cacheDirectory);
    }

    public static <T> long getCacheSize(int configCode, Class<T> cls) {
        long size = 0L;
        try {
            // Every client holds the shared cache, so the size is the same for any code and class;
            // asking may create the client. Errors are printed and 0 is returned.
            Cache cache = RetrofitClient.getClient(configCode, cls).cache();
            size = cache.size();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return size;
    }

    public static <T> OkHttpClient getClient(int configCode, Class<T> cls) {
        return RetrofitClient.getInstance(configCode, cls).okHttpClient;
    }

    /**
     * Creates the client for a code and class pair on first request and returns that same one
     * afterwards; e.g. two calls with (2, ShareApi.class) build one instance.
     */
    private static <T> RetrofitClient<T> getInstance(int configCode, Class<T> cls) {
        RetrofitClient<T> instance;
        ArrayMap<Class, RetrofitClient> arrayMap = instances.get(configCode);
        if (arrayMap == null) {
            arrayMap = new ArrayMap<>();
            instance = new RetrofitClient<>(configCode, cls);
            arrayMap.put(cls, instance);
            instances.put(configCode, arrayMap);
            return instance;
        }
        instance = arrayMap.get(cls);
        if (instance == null) {
            instance = new RetrofitClient<>(configCode, cls);
            arrayMap.put(cls, instance);
        }
        return instance;
    }

    private File createCacheDir() {
        Context context = BaseApplication.getInstance();
        return new File(context.getCacheDir(), "okhttp_cache");
    }

    public static void clearCache() {
        Cache cache = null;
        try {
            // Because all clients share one Cache, this empties the stored responses of every
            // host, not just the default one.
            cache = RetrofitClient.getClient(ApiHost.getDefaultCode(), ShareApi.class).cache();
            cache.evictAll();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Evicts the cache that every client shares, once a client has created it; errors are printed.
     */
    public static void evictAllCaches() {
        if (sharedCache == null) {
            return;
        }
        try {
            sharedCache.evictAll();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @androidx.annotation.NonNull
    public static String getCacheControlValue() {
        Context context = BaseApplication.getInstance();
        // Connected gives no-cache, which sends the request to the server; offline gives the
        // cache-only value above.
        String cacheControlValue = NetWorkUtils.isNetConnected(context) ? CACHE_CONTROL_NO_CACHE : CACHE_CONTROL_OFFLINE;
        return cacheControlValue;
    }

    public static String buildMaxStaleValue(long maxStale) {
        return MAX_STALE_PREFIX + maxStale;
    }

    public static String buildMaxStaleHeader(long maxStale) {
        Context context = BaseApplication.getInstance();
        // e.g. buildMaxStaleHeader(60) gives "max-stale=60" when connected and the offline value
        // otherwise.
        String cacheControlValue = NetWorkUtils.isNetConnected(context) ? buildMaxStaleValue(maxStale) : CACHE_CONTROL_OFFLINE;
        return cacheControlValue;
    }

    public static <T> void evictCache(int configCode, Class<T> cls) {
        try {
            // Like clearCache, this evicts the shared cache whatever the code and class.
            RetrofitClient.getClient(configCode, cls).cache().evictAll();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getNoCacheValue() {
        return CACHE_CONTROL_NO_CACHE;
    }

    /**
     * The size of the cache that every client shares, 0 before a client has created it or when it
     * fails (printed).
     */
    public static long getTotalCacheSize() {
        long size = 0L;
        if (sharedCache != null) {
            try {
                size = sharedCache.size();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    private Request buildNoCacheRequest(Request request) {
        Request noCacheRequest = request.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", CACHE_CONTROL_NO_CACHE)
                .build();
        return noCacheRequest;
    }

    private Request addTokenParams(Request oldRequest) {
        HttpUrl url = oldRequest.url().newBuilder().build();
        HttpUrl.Builder urlBuilder = url.newBuilder();
        // Only logged-in sessions get a token. setEncodedQueryParameter replaces any token already
        // in the query, so "api/share?a=1" becomes "api/share?a=1&token=<token>".
        if (UserSession.isLoggedIn()) {
            urlBuilder.setEncodedQueryParameter("token", UserSession.getUserCache().getToken());
        }
        // The method and body are carried over, so only the URL differs from the original request.
        Request newRequest = oldRequest.newBuilder().method(oldRequest.method(), oldRequest.body())
                .url(urlBuilder.build())
                .build();
        return newRequest;
    }
}
