// Stand-in for androidx RecyclerView: a ViewGroup that creates and binds one view holder per
// adapter item (no recycling, no touch scrolling) and lets its layout manager place every item.
// Adapter notifications rebind at once, so getChildCount() always equals the item count.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides no scrollToPosition, smoothScrollToPosition or scroll listeners, all of which androidx
 * RecyclerView offers.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final State mState = new State();
    private final Rect mTmpRect = new Rect();
    private boolean mPopulating;
    SnapHelper mSnapHelper;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerViews.remove(this);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        while (!mHolders.isEmpty()) detachHolder(mHolders.size() - 1);
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerViews.add(this);
            adapter.onAttachedToRecyclerView(this);
        }
        dataChanged();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == mLayout) return;
        if (layout != null && layout.mRecyclerView != null) {
            throw new IllegalArgumentException("LayoutManager " + layout + " is already attached to a RecyclerView");
        }
        if (mLayout != null) mLayout.mRecyclerView = null;
        mLayout = layout;
        if (layout != null) layout.mRecyclerView = this;
        dataChanged();
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        setWillNotDraw(false);
        requestLayout();
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder h : mHolders) if (h.itemView == child) return h;
        throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
    }

    /**
     * Goes through getChildViewHolder, so a view that is not a current item view throws
     * IllegalArgumentException; androidx reads the holder from the view's LayoutParams and does
     * not check the view's parent.
     */
    public int getChildAdapterPosition(View child) {
        return getChildViewHolder(child).getAdapterPosition();
    }

    /** Called by the adapter on every notification: brings the item views in line with the data and rebinds them. */
    void dataChanged() {
        if (mPopulating) {
            throw new IllegalStateException("Cannot call this method while RecyclerView is binding its items");
        }
        mPopulating = true;
        try {
            int count = mAdapter != null && mLayout != null ? mAdapter.getItemCount() : 0;
            mState.mItemCount = count;
            for (int i = mHolders.size() - 1; i >= count; i--) detachHolder(i);
            // Rebinds every item on each notification, even notifyItemChanged for a single
            // position, whereas androidx rebinds only the affected items during its next layout
            // pass.
            for (int i = 0; i < count; i++) {
                int type = mAdapter.getItemViewType(i);
                ViewHolder h = i < mHolders.size() ? mHolders.get(i) : null;
                if (h == null || h.mItemViewType != type) {
                    if (h != null) detachHolder(i);
                    h = mAdapter.onCreateViewHolder(this, type);
                    h.mItemViewType = type;
                    mHolders.add(i, h);
                    addView(h.itemView, i);
                }
                h.mPosition = i;
                bind(mAdapter, h, i);
            }
        } finally {
            mPopulating = false;
        }
        requestLayout();
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private static void bind(Adapter adapter, ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }

    private void detachHolder(int index) {
        ViewHolder h = mHolders.remove(index);
        h.mPosition = NO_POSITION;
        removeView(h.itemView);
    }

    void setMeasured(int width, int height) {
        setMeasuredDimension(width, height);
    }

    /** Sums the offsets that the decorations ask for around this child, and keeps them in its LayoutParams. */
    Rect decorInsets(View child) {
        Rect insets = ((LayoutParams) child.getLayoutParams()).mDecorInsets;
        insets.set(0, 0, 0, 0);
        for (ItemDecoration d : mDecorations) {
            mTmpRect.set(0, 0, 0, 0);
            d.getItemOffsets(mTmpRect, child, this, mState);
            insets.left += mTmpRect.left;
            insets.top += mTmpRect.top;
            insets.right += mTmpRect.right;
            insets.bottom += mTmpRect.bottom;
        }
        return insets;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight(), widthSpec),
                    resolveSize(getPaddingTop() + getPaddingBottom(), heightSpec));
        } else {
            mLayout.measure(this, widthSpec, heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout != null) mLayout.layout(this);
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration d : mDecorations) d.onDraw(c, this, mState);
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration d : mDecorations) d.onDrawOver(c, this, mState);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Returns wrap_content params even with no layout manager; androidx asks its LayoutManager
        // and throws IllegalStateException when there is none.
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mRecyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        private void changed() {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) rv.dataChanged();
        }

        public final void notifyDataSetChanged() {
            changed();
        }

        public final void notifyItemChanged(int position) {
            changed();
        }

        public final void notifyItemInserted(int position) {
            changed();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            changed();
        }

        public final void notifyItemRemoved(int position) {
            changed();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        private boolean mRecyclable = true;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        @Deprecated
        public final int getPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        /**
         * The flag is stored but never read, because this stub recycles no holders.
         */
        public final void setIsRecyclable(boolean recyclable) {
            mRecyclable = recyclable;
        }
    }

    /**
     * Places the item views. This base class and its subclasses lay out every child in lines along the
     * orientation, spanCount() children per line, like a LinearLayout (or a grid for spanCount() > 1).
     */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
        private int[] mLines = new int[0];

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        int orientation() {
            return VERTICAL;
        }

        int spanCount() {
            return 1;
        }

        boolean reversed() {
            return false;
        }

        void measure(RecyclerView rv, int widthSpec, int heightSpec) {
            boolean vertical = orientation() == VERTICAL;
            int spans = Math.max(1, spanCount());
            int mainSpec = vertical ? heightSpec : widthSpec;
            int crossSpec = vertical ? widthSpec : heightSpec;
            int padMain = vertical ? rv.getPaddingTop() + rv.getPaddingBottom() : rv.getPaddingLeft() + rv.getPaddingRight();
            int padCross = vertical ? rv.getPaddingLeft() + rv.getPaddingRight() : rv.getPaddingTop() + rv.getPaddingBottom();
            int crossMode = MeasureSpec.getMode(crossSpec);
            // Integer division drops the remainder: 301 px across 3 spans gives 100 px cells and
            // leaves 1 px unused, whereas androidx GridLayoutManager spreads leftover pixels over
            // the spans.
            int cell = Math.max(0, MeasureSpec.getSize(crossSpec) - padCross) / spans;
            int cellSpec = MeasureSpec.makeMeasureSpec(cell, crossMode);
            int mainMode = MeasureSpec.getMode(mainSpec);
            int mainAvail = Math.max(0, MeasureSpec.getSize(mainSpec) - padMain);
            int n = rv.getChildCount();
            mLines = new int[(n + spans - 1) / spans];
            int total = 0, maxCross = 0;
            for (int line = 0; line < mLines.length; line++) {
                int lineCross = 0;
                // Each item fills exactly one span; there is no SpanSizeLookup as in androidx
                // GridLayoutManager.
                for (int i = line * spans; i < Math.min(n, (line + 1) * spans); i++) {
                    View child = rv.getChildAt(i);
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    Rect in = rv.decorInsets(child);
                    int mainMargins = vertical ? lp.topMargin + lp.bottomMargin + in.top + in.bottom
                            : lp.leftMargin + lp.rightMargin + in.left + in.right;
                    int crossMargins = vertical ? lp.leftMargin + lp.rightMargin + in.left + in.right
                            : lp.topMargin + lp.bottomMargin + in.top + in.bottom;
                    int crossChildSpec = getChildMeasureSpec(cellSpec, crossMargins, vertical ? lp.width : lp.height);
                    int mainDim = vertical ? lp.height : lp.width;
                    // Along the list: a fixed size is exact, match_parent takes the list's own size, wrap_content is free.
                    int mainChildSpec = mainDim >= 0 ? MeasureSpec.makeMeasureSpec(mainDim, MeasureSpec.EXACTLY)
                            : mainDim == LayoutParams.MATCH_PARENT && mainMode != MeasureSpec.UNSPECIFIED
                            ? MeasureSpec.makeMeasureSpec(Math.max(0, mainAvail - mainMargins), mainMode)
                            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                    if (vertical) child.measure(crossChildSpec, mainChildSpec);
                    else child.measure(mainChildSpec, crossChildSpec);
                    int childMain = (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + mainMargins;
                    int childCross = (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossMargins;
                    mLines[line] = Math.max(mLines[line], childMain);
                    lineCross += spans > 1 && crossMode != MeasureSpec.UNSPECIFIED ? cell : childCross;
                }
                total += mLines[line];
                maxCross = Math.max(maxCross, lineCross);
            }
            int main = resolveSize(total + padMain, mainSpec);
            int cross = resolveSize(maxCross + padCross, crossSpec);
            rv.setMeasured(vertical ? cross : main, vertical ? main : cross);
        }

        /**
         * Places children at fixed positions with no scroll offset, so items past the
         * RecyclerView's edge stay out of view; androidx shifts items as the list scrolls.
         */
        void layout(RecyclerView rv) {
            boolean vertical = orientation() == VERTICAL;
            int spans = Math.max(1, spanCount());
            int startMain = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
            int startCross = vertical ? rv.getPaddingLeft() : rv.getPaddingTop();
            int mainAvail = vertical ? rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom()
                    : rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight();
            int cell = (vertical ? rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight()
                    : rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom()) / spans;
            int total = 0;
            for (int size : mLines) total += size;
            int extent = Math.max(total, mainAvail);
            int n = rv.getChildCount(), offset = 0;
            for (int line = 0; line < mLines.length; line++) {
                int lineStart = reversed() ? startMain + extent - offset - mLines[line] : startMain + offset;
                int crossPos = startCross;
                for (int i = line * spans; i < Math.min(n, (line + 1) * spans); i++) {
                    View child = rv.getChildAt(i);
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    Rect in = lp.mDecorInsets;
                    int left = vertical ? crossPos + lp.leftMargin + in.left : lineStart + lp.leftMargin + in.left;
                    int top = vertical ? lineStart + lp.topMargin + in.top : crossPos + lp.topMargin + in.top;
                    child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                    crossPos += cell;
                }
                offset += mLines[line];
            }
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        final Rect mDecorInsets = new Rect();

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
