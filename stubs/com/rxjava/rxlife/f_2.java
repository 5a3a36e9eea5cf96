// Stand-in for the lifecycle-bound RxJava observable (com.rxjava.rxlife.f_2): delivers on the main thread and disposes when its owner is destroyed.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class f_2<T> implements LifecycleEventObserver {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;
    private Disposable disposable;

    f_2(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void a(Observer<? super T> observer) {
        owner.getLifecycle().addObserver(this);
        upstream.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> disposable = d).subscribe(observer);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            disposable.dispose();
        }
    }
}
