/*
 * Adapts a stream of Retrofit responses into ApiResult values, so request failures reach callers
 * as items rather than as an error event. Successful responses become Success with the body. Other
 * responses become Server failures carrying the raw response and error body. A thrown upstream
 * error is emitted as a Network failure followed by completion.
 */
package retrofit2.adapter.rxjava;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.CompositeException;
import rx.exceptions.Exceptions;
import rx.plugins.RxJavaPlugins;

final class ApiResultOnSubscribe<T> implements Observable.OnSubscribe<ApiResult<T>> {

  private final Observable.OnSubscribe<Response<T>> upstream;

  ApiResultOnSubscribe(Observable.OnSubscribe<Response<T>> upstream) {
    this.upstream = upstream;
  }

  @Override
  public void call(Subscriber<? super ApiResult<T>> subscriber) {
    upstream.call(new ResultSubscriber<T>(subscriber));
  }

  private static class ResultSubscriber<R> extends Subscriber<Response<R>> {
    private final Subscriber<? super ApiResult<R>> subscriber;

    ResultSubscriber(Subscriber<? super ApiResult<R>> subscriber) {
      // Passing the downstream subscriber shares its subscription list, so unsubscribing
      // downstream also unsubscribes from upstream.
      super(subscriber);
      this.subscriber = subscriber;
    }

    @Override
    public void onNext(Response<R> response) {
      subscriber.onNext(response.isSuccessful()
          ? new ApiResult.Success<R>(response.body())
          : new ApiResult.Failure.Server<R>(response.raw(), response.errorBody()));
    }

    @Override
    public void onError(Throwable throwable) {
      try {
        subscriber.onNext(new ApiResult.Failure.Network<R>(throwable));
      } catch (Throwable t) {
        try {
          subscriber.onError(t);
        } catch (Throwable inner) {
          Exceptions.throwIfFatal(inner);
          CompositeException composite = new CompositeException(t, inner);
          RxJavaPlugins.getInstance().getErrorHandler().handleError(composite);
        }
        // Return here so onCompleted is not sent after onError.
        return;
      }
      subscriber.onCompleted();
    }

    @Override
    public void onCompleted() {
      subscriber.onCompleted();
    }
  }
}
