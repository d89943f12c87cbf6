package com.talnelin.mvp.integration.lifecycle;

import io.reactivex.subjects.Subject;

/**
 * 提供生命周期事件的 {@link Subject}
 */
public interface Lifecycleable<E> {
    Subject<E> provideLifecycleSubject();
}
