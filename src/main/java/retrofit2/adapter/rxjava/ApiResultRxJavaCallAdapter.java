/*
 * Retrofit call adapter that turns a Call into an Observable of ApiResult, or a Single when
 * isSingle is set. adapt picks an enqueue- or execute-based source by isAsync and wraps it with
 * ApiResultOnSubscribe. It then applies the optional scheduler before any Single conversion.
 */
package retrofit2.adapter.rxjava;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

import rx.Observable;
import rx.Scheduler;

final class ApiResultRxJavaCallAdapter<R> implements CallAdapter<R, Object> {
  private final Type responseType;
  private final Scheduler scheduler;
  private final boolean isAsync;
  private final boolean isSingle;

  ApiResultRxJavaCallAdapter(Type responseType, Scheduler scheduler, boolean isAsync,
      boolean isSingle) {
    this.responseType = responseType;
    this.scheduler = scheduler;
    this.isAsync = isAsync;
    this.isSingle = isSingle;
  }

  @Override public Type responseType() {
    return responseType;
  }

  /**
   * Returns Object because the result is either an Observable or a Single; toSingle signals an
   * error unless exactly one item is emitted.
   */
  @Override public Object adapt(Call<R> call) {
    Observable.OnSubscribe<Response<R>> subscribe = isAsync
        ? new CallEnqueueOnSubscribe<R>(call)
        : new CallExecuteOnSubscribe<R>(call);

    Observable.OnSubscribe<ApiResult<R>> apiResultSubscribe = new ApiResultOnSubscribe<R>(subscribe);

    Observable<ApiResult<R>> apiResultObservable = Observable.create(apiResultSubscribe);

    Observable<?> observable = apiResultObservable;
    if (scheduler != null) {
      observable = observable.subscribeOn(scheduler);
    }
    if (isSingle) {
      return observable.toSingle();
    }
    return observable;
  }
}
