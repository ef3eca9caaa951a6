package com.melsaria.gxs.app.tools;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;

import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx helpers for presenters.
 */
public class RxUtils {

    /**
     * Runs the request on the io threads, delivers on the main thread and ends it when the
     * screen behind view is destroyed: an Activity or Fragment itself, or the Activity a View
     * implementing IView sits in. A view with no lifecycle leaves the request unbound.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        final LifecycleOwner owner = findOwner(view);
        return upstream -> {
            Observable<T> scheduled = upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            return owner == null ? scheduled : scheduled.takeUntil(destroyed(owner));
        };
    }

    private static LifecycleOwner findOwner(Object view) {
        if (view instanceof LifecycleOwner) {
            return (LifecycleOwner) view;
        }
        if (view instanceof View) {
            Context context = ((View) view).getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof LifecycleOwner) {
                    return (LifecycleOwner) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }

    /**
     * Emits once when the owner reaches ON_DESTROY (at once if it already has). The observer is
     * added and removed on the main thread, where the lifecycle lives.
     */
    private static Observable<Object> destroyed(LifecycleOwner owner) {
        return Observable.create(emitter -> {
            GenericLifecycleObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            Runnable add = () -> {
                if (emitter.isDisposed()) {
                    return;
                }
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    emitter.onNext(Lifecycle.Event.ON_DESTROY);
                } else {
                    owner.getLifecycle().addObserver(observer);
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                add.run();
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(add);
            }
            emitter.setCancellable(() -> AndroidSchedulers.mainThread()
                    .scheduleDirect(() -> owner.getLifecycle().removeObserver(observer)));
        });
    }
}
