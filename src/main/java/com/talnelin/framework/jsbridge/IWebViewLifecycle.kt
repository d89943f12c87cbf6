package com.talnelin.framework.jsbridge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 把宿主的生命周期事件分发到 WebView
 */
interface IWebViewLifecycle : LifecycleEventObserver {

    fun onCreateEvent()

    fun onStartEvent()

    fun onResumeEvent()

    fun onPauseEvent()

    fun onStopEvent()

    fun onDestroyEvent()

    fun onAnyEvent(owner: LifecycleOwner, event: Lifecycle.Event)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreateEvent()
            Lifecycle.Event.ON_START -> onStartEvent()
            Lifecycle.Event.ON_RESUME -> onResumeEvent()
            Lifecycle.Event.ON_PAUSE -> onPauseEvent()
            Lifecycle.Event.ON_STOP -> onStopEvent()
            Lifecycle.Event.ON_DESTROY -> onDestroyEvent()
            else -> {}
        }
        onAnyEvent(source, event)
    }
}
