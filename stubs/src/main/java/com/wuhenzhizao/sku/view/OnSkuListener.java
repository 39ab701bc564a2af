// Stand-in for the sku chooser library's listener: told when a whole sku is chosen, or an attribute
// is left unchosen.
package com.wuhenzhizao.sku.view;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

public interface OnSkuListener {
    void onUnselected(SkuAttribute unselectedAttribute);

    void onSkuSelected(Sku sku);
}
