package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stand-in for the in-house SDK's background task helper: doBackground runs on RxJava's io
 * scheduler and every value it emits (null included) reaches accept on the main thread.
 */
public class RxUtil {

    public static <T> void create(Callback<T> callback) {
        MainThreadEmitter<T> emitter = new MainThreadEmitter<>(callback);
        Schedulers.io().scheduleDirect(() -> callback.doBackground(emitter));
    }

    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }

    /**
     * Hands each value to the callback on the main Looper; the app calls only onNext. RxJava's own
     * emitters reject null, which the app emits for a failed task, hence this emitter.
     */
    private static class MainThreadEmitter<T> implements ObservableEmitter<T> {

        private final Handler mMainHandler = new Handler(Looper.getMainLooper());
        private final Callback<T> mCallback;

        MainThreadEmitter(Callback<T> callback) {
            mCallback = callback;
        }

        @Override
        public void onNext(T value) {
            mMainHandler.post(() -> mCallback.accept(value));
        }

        @Override
        public void onError(@NonNull Throwable error) {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public boolean tryOnError(@NonNull Throwable t) {
            return false;
        }

        @Override
        public void setDisposable(@Nullable Disposable d) {
        }

        @Override
        public void setCancellable(@Nullable Cancellable c) {
        }

        @Override
        public boolean isDisposed() {
            return false;
        }

        @NonNull
        @Override
        public ObservableEmitter<T> serialize() {
            return this;
        }
    }
}
