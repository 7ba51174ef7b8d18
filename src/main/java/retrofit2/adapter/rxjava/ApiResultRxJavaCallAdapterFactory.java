/*
 * A Retrofit call-adapter factory that handles only Observable<ApiResult<T>> and
 * Single<ApiResult<T>> return types and builds an ApiResultRxJavaCallAdapter for T. Returning null
 * leaves every other type to the next registered factory.
 */
package retrofit2.adapter.rxjava;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import rx.Observable;
import rx.Single;

/**
 * Adapts methods returning Observable&lt;ApiResult&lt;T&gt;&gt; or Single&lt;ApiResult&lt;T&gt;&gt;. Any other
 * return type is left to the next factory. Calls run synchronously on the subscribing thread.
 */
public final class ApiResultRxJavaCallAdapterFactory extends CallAdapter.Factory {

  public static ApiResultRxJavaCallAdapterFactory create() {
    return new ApiResultRxJavaCallAdapterFactory();
  }

  /**
   * Instances come only from create().
   */
  private ApiResultRxJavaCallAdapterFactory() {
  }

  @Override
  public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
    Class<?> rawType = getRawType(returnType);
    boolean isSingle = rawType == Single.class;
    // A raw Observable or Single with no type argument is passed on rather than adapted.
    if ((rawType != Observable.class && !isSingle) || !(returnType instanceof ParameterizedType)) {
      return null;
    }
    Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
    if (getRawType(observableType) != ApiResult.class) {
      return null;
    }
    // A raw ApiResult is rejected because its body type cannot be known.
    if (!(observableType instanceof ParameterizedType)) {
      throw new IllegalStateException("ApiResult must be parameterized as ApiResult<Foo>");
    }
    // For example, Single<ApiResult<User>> sets isSingle to true and gives User here.
    Type responseType = getParameterUpperBound(0, (ParameterizedType) observableType);
    return new ApiResultRxJavaCallAdapter<>(responseType, null, false, isSingle);
  }
}
