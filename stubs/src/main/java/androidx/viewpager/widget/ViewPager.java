// Stand-in for androidx ViewPager: keeps the current page and its neighbours (offscreen page limit)
// instantiated through its PagerAdapter and lays the pages side by side with the current one in view.
// Pages change with setCurrentItem (no touch paging).
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Each live page is an (object, position) record. populate keeps records only for the window of
 * mCurItem plus or minus mOffscreenPageLimit, destroying the rest and instantiating missing ones
 * in one startUpdate/finishUpdate pass. Layout then matches children to records through
 * isViewFromObject.
 */
public class ViewPager extends ViewGroup {
    private static class Page {
        Object object;
        int position;
    }

    private final List<Page> mPages = new ArrayList<>();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };
    private PagerAdapter mAdapter;
    private int mCurItem;
    private int mOffscreenPageLimit = 1;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
            mAdapter.startUpdate(this);
            for (Page p : mPages) mAdapter.destroyItem(this, p.position, p.object);
            mAdapter.finishUpdate(this);
            mPages.clear();
        }
        mAdapter = adapter;
        mCurItem = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored and the change is immediate, unlike androidx, which can animate the
     * move.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getCount() <= 0) return;
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        if (item == mCurItem && !mPages.isEmpty()) return;
        mCurItem = item;
        populate();
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    private void populate() {
        if (mAdapter == null) return;
        if (getId() == View.NO_ID) setId(View.generateViewId());
        // Unlike androidx, nothing checks this count against the last one seen, so changing the
        // adapter without notifyDataSetChanged throws no IllegalStateException here.
        int count = mAdapter.getCount();
        mCurItem = Math.max(0, Math.min(mCurItem, count - 1));
        int first = Math.max(0, mCurItem - mOffscreenPageLimit);
        int last = Math.min(count - 1, mCurItem + mOffscreenPageLimit);
        mAdapter.startUpdate(this);
        for (Iterator<Page> it = mPages.iterator(); it.hasNext(); ) {
            Page p = it.next();
            if (p.position < first || p.position > last) {
                mAdapter.destroyItem(this, p.position, p.object);
                it.remove();
            }
        }
        for (int pos = first; pos <= last; pos++) {
            if (page(pos) != null) continue;
            Page p = new Page();
            p.position = pos;
            p.object = mAdapter.instantiateItem(this, pos);
            mPages.add(p);
        }
        Page current = page(mCurItem);
        if (current != null) mAdapter.setPrimaryItem(this, mCurItem, current.object);
        mAdapter.finishUpdate(this);
        requestLayout();
    }

    /**
     * mCurItem keeps its index even when getItemPosition moves the current page, whereas androidx
     * moves the current item along with its object.
     */
    private void dataSetChanged() {
        int count = mAdapter.getCount();
        mAdapter.startUpdate(this);
        for (Iterator<Page> it = mPages.iterator(); it.hasNext(); ) {
            Page p = it.next();
            int newPosition = mAdapter.getItemPosition(p.object);
            if (newPosition == PagerAdapter.POSITION_UNCHANGED) newPosition = p.position;
            if (newPosition == PagerAdapter.POSITION_NONE || newPosition >= count) {
                mAdapter.destroyItem(this, p.position, p.object);
                it.remove();
            } else {
                p.position = newPosition;
            }
        }
        mAdapter.finishUpdate(this);
        populate();
    }

    private Page page(int position) {
        for (Page p : mPages) if (p.position == position) return p;
        return null;
    }

    private Page pageForChild(View child) {
        for (Page p : mPages) if (mAdapter.isViewFromObject(child, p.object)) return p;
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int w = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        int h = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Page p = mAdapter == null ? null : pageForChild(child);
            int left = getPaddingLeft() + (p == null ? 0 : (p.position - mCurItem) * width);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }
}
