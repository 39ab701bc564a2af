package com.zenrotor.mall.view.popupwindow.picker;
import android.content.Context;
import com.lxj.xpopup.core.CenterPopupView;
public class AddressPickerPopupWindow extends CenterPopupView {
    public AddressPickerPopupWindow(Context c, String id) { super(c); }
}
