// Stand-in for androidx.lifecycle LifecycleOwner: something with a Lifecycle (FragmentActivity, Fragment).
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
