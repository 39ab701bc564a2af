// Stand-in for androidx FragmentManager: holds the fragments of an activity (or of a parent fragment)
// and moves each one through its lifecycle as far as its host's state allows. Transactions run when
// committed; fragment views go into the container view their id names.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the operations of a committed transaction at once on the calling thread, whereas androidx
 * commit() schedules them for later on the main thread; no back stack is kept.
 */
public class FragmentManager {
    final FragmentActivity mActivity;
    final Fragment mParent;
    int mState = Fragment.INITIALIZING;
    private final ArrayList<Fragment> mAdded = new ArrayList<>();

    FragmentManager(FragmentActivity activity, Fragment parent) {
        mActivity = activity;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(mAdded);
    }

    void dispatchState(int state) {
        mState = state;
        for (Fragment f : new ArrayList<>(mAdded)) moveToState(f);
    }

    void add(Fragment f, int containerId, ViewGroup container) {
        if (mAdded.contains(f)) throw new IllegalStateException("Fragment already added: " + f);
        f.mFragmentManager = this;
        f.mContainerId = containerId;
        if (container != null) f.mContainer = container;
        f.mAdded = true;
        mAdded.add(f);
        moveToState(f);
    }

    void remove(Fragment f) {
        mAdded.remove(f);
        f.mAdded = false;
        moveToState(f);
        f.mFragmentManager = null;
        f.mContainer = null;
    }

    private void moveToState(Fragment f) {
        int target = f.mAdded ? mState : Fragment.INITIALIZING;
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    if (f.mLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) f.mLifecycle = new LifecycleRegistry(f);
                    f.mHost = this;
                    f.onAttach(mActivity);
                    // A null Bundle is passed even when a fragment comes back, where androidx
                    // would hand over the state it saved.
                    f.onCreate(null);
                    f.mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                    break;
                case Fragment.CREATED:
                    createView(f);
                    break;
                case Fragment.VIEW_CREATED:
                    f.onStart();
                    f.mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    break;
                default:
                    f.onResume();
                    f.mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    break;
            }
            f.mState++;
            if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatchState(f.mState);
        }
        while (f.mState > target) {
            if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatchState(f.mState - 1);
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    f.onPause();
                    break;
                case Fragment.STARTED:
                    f.mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    f.onStop();
                    break;
                case Fragment.VIEW_CREATED:
                    f.onDestroyView();
                    if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) f.mView.getParent()).removeView(f.mView);
                    }
                    f.mView = null;
                    break;
                default:
                    f.mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    f.onDestroy();
                    f.onDetach();
                    f.mHost = null;
                    f.mChildFragmentManager = null;
                    break;
            }
            f.mState--;
        }
    }

    private void createView(Fragment f) {
        ViewGroup container = f.mContainer;
        if (container == null && f.mContainerId != 0) {
            View found = mParent != null ? (mParent.mView == null ? null : mParent.mView.findViewById(f.mContainerId))
                    : mActivity.findViewById(f.mContainerId);
            if (!(found instanceof ViewGroup)) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId)
                        + " for fragment " + f);
            }
            container = f.mContainer = (ViewGroup) found;
        }
        View view = f.onCreateView(LayoutInflater.from(mActivity), container, null);
        f.mView = view;
        if (view != null) {
            if (container != null) container.addView(view);
            f.onViewCreated(view, null);
        }
        f.onActivityCreated(null);
    }
}
