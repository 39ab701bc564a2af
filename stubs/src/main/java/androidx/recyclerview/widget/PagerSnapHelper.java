// Stand-in for androidx PagerSnapHelper: a SnapHelper for one-item-per-page lists.
package androidx.recyclerview.widget;

public class PagerSnapHelper extends SnapHelper {
}
