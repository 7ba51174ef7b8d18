/*
 * Supplies the networking stack: a Gson, an OkHttpClient, and a Retrofit ApiService built from
 * both. The Gson is built twice so that a Post deserializer can use a copy that does not contain
 * itself. The client chains four interceptors and uses an HTTP proxy only when one is configured.
 * Retrofit tries its call adapters and converters in the order they are added.
 */
package nz.co.calribex.injection;

import android.text.TextUtils;

import com.github.gfx.static_gson.CollectionTypeAdapterFactory;
import com.github.gfx.static_gson.StaticGsonTypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Bus;

import dagger.Provides;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import nz.co.calribex.Config;
import nz.co.calribex.services.ApiService;
import nz.co.calribex.services.ForbiddenInterceptor;
import nz.co.calribex.services.HeaderInterceptor;
import nz.co.calribex.services.MultipartConverterFactory;
import nz.co.calribex.services.NBCookieJar;
import nz.co.calribex.services.NBTypeAdapterFactory;
import nz.co.calribex.services.RetryInterceptor;
import nz.co.calribex.services.messaging.EventUpdateListResponse;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.ApiResultRxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

@dagger.Module
public class ApiModule {

  @Provides @Singleton
  static ApiService provideApiService(OkHttpClient client, Gson gson) {

    // Retrofit consults factories in registration order. The ApiResult adapter is tried before the
    // plain RxJava one, and the multipart converter gets each type before Gson does.
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(Config.getHostUrl())
        .addCallAdapterFactory(ApiResultRxJavaCallAdapterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .addConverterFactory(new MultipartConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(client)
        .build();

    return retrofit.create(ApiService.class);
  }

  @Provides @Singleton
  static OkHttpClient provideOkHttpClient(Bus bus) {

    // Connect and read each time out after 30 seconds. Interceptors see requests in the order they
    // are added, so the body-level logger, added last, logs each request after the earlier
    // interceptors have run.
    OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .addInterceptor(new ForbiddenInterceptor(bus))
        .addInterceptor(new HeaderInterceptor())
        .addInterceptor(new RetryInterceptor())
        .addInterceptor(new HttpLoggingInterceptor(message -> Timber.tag("OkHttp").i(message))
            .setLevel(HttpLoggingInterceptor.Level.BODY))
        .cookieJar(new NBCookieJar());

    // TextUtils.isEmpty is true for both null and "", so in either case no proxy is set and the
    // default routing applies.
    if(!TextUtils.isEmpty(Config.getProxyHostname())) {
      okHttpBuilder.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(Config.getProxyHostname(), Config.getProxyPort())));
    }

    return okHttpBuilder.build();
  }

  @Provides @Singleton
  static Gson provideGson() {

    // The first Gson is built from these three adapter factories and the date pattern only.
    final GsonBuilder gsonBuilder = new GsonBuilder()
        .registerTypeAdapterFactory(StaticGsonTypeAdapterFactory.newInstance())
        .registerTypeAdapterFactory(new CollectionTypeAdapterFactory())
        .registerTypeAdapterFactory(new NBTypeAdapterFactory())
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");

    // The post deserializer gets a Gson built without itself registered
    final Gson gson = gsonBuilder.create();

    // Registering on the same builder after the first create leaves the first Gson unchanged. Only
    // the returned Gson has the Post deserializer.
    return gsonBuilder
        .registerTypeAdapter(EventUpdateListResponse.Post.class, new EventUpdateListResponse.PostDeserializer(gson))
        .create();
  }
}
