// Stand-in for androidx.lifecycle LifecycleObserver: marks a class whose @OnLifecycleEvent methods a Lifecycle calls.
package androidx.lifecycle;

public interface LifecycleObserver {
}
