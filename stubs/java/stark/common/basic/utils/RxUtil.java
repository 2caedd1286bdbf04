package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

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

    private static final String TAG = "RxUtil";

    public static <T> void create(Callback<T> callback) {
        MainThreadEmitter<T> emitter = new MainThreadEmitter<>(callback);
        Schedulers.io().scheduleDirect(() -> {
            try {
                callback.doBackground(emitter);
            } catch (Throwable e) {
                emitter.onError(e);
            }
        });
    }

    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }

    /**
     * Hands each value to the callback on the main Looper. RxJava's own emitters reject null, which
     * the app emits for a failed task, hence this emitter.
     */
    private static class MainThreadEmitter<T> implements ObservableEmitter<T> {

        private final Handler mMainHandler = new Handler(Looper.getMainLooper());
        private final Callback<T> mCallback;
        private volatile boolean mDone;
        private Disposable mResource;

        MainThreadEmitter(Callback<T> callback) {
            mCallback = callback;
        }

        @Override
        public void onNext(T value) {
            if (mDone) {
                return;
            }
            mMainHandler.post(() -> mCallback.accept(value));
        }

        @Override
        public void onError(@NonNull Throwable error) {
            if (mDone) {
                return;
            }
            Log.e(TAG, "Background task failed", error);
            finish();
        }

        @Override
        public void onComplete() {
            if (!mDone) {
                finish();
            }
        }

        @Override
        public boolean tryOnError(@NonNull Throwable t) {
            if (mDone) {
                return false;
            }
            onError(t);
            return true;
        }

        @Override
        public synchronized void setDisposable(@Nullable Disposable d) {
            if (mResource != null) {
                mResource.dispose();
            }
            mResource = d;
            if (mDone && d != null) {
                d.dispose();
            }
        }

        @Override
        public void setCancellable(@Nullable Cancellable c) {
            setDisposable(c == null ? null : Disposable.fromAction(c::cancel));
        }

        @Override
        public boolean isDisposed() {
            return mDone;
        }

        @NonNull
        @Override
        public ObservableEmitter<T> serialize() {
            return this;
        }

        private synchronized void finish() {
            mDone = true;
            if (mResource != null) {
                mResource.dispose();
                mResource = null;
            }
        }
    }
}
