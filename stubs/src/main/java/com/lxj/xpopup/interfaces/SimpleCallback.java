// Stand-in for XPopup (working replacement): a popup's callbacks; override what is needed.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    /** Called after the popup has been dismissed. */
    public void onDismiss(BasePopupView popupView) {
    }
}
