// Stand-in for androidx SnapHelper: attaches to one RecyclerView. The stand-in RecyclerView has no
// touch scrolling, so its items always rest at their laid-out (snapped) places.
package androidx.recyclerview.widget;

public abstract class SnapHelper {
    private RecyclerView mRecyclerView;

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) return;
        if (recyclerView != null && recyclerView.mSnapHelper != null) {
            throw new IllegalStateException("An instance of OnFlingListener already set.");
        }
        if (mRecyclerView != null) mRecyclerView.mSnapHelper = null;
        mRecyclerView = recyclerView;
        if (recyclerView != null) recyclerView.mSnapHelper = this;
    }
}
