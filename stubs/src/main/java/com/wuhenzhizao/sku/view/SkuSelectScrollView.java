// Stand-in for the sku chooser library's view: a row of value buttons for each attribute key of the
// skus. Tapping a value selects it (tapping it again clears it); once every key has a value the
// matching sku is reported, otherwise the first key still without a value.
package com.wuhenzhizao.sku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends LinearLayout, so unlike the library's view, which is a scroll view, this one never
 * scrolls its rows.
 */
public class SkuSelectScrollView extends LinearLayout {
    private List<Sku> skuList = new ArrayList<>();
    private final Map<String, List<String>> values = new LinkedHashMap<>();
    private final Map<String, String> selected = new LinkedHashMap<>();
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    public void setSkuList(List<Sku> skuList) {
        this.skuList = skuList == null ? new ArrayList<>() : skuList;
        values.clear();
        selected.clear();
        for (Sku sku : this.skuList) {
            for (SkuAttribute attribute : sku.getAttributes()) {
                List<String> list = values.computeIfAbsent(attribute.getKey(), k -> new ArrayList<>());
                if (!list.contains(attribute.getValue())) {
                    list.add(attribute.getValue());
                }
            }
        }
        render();
        notifyListener();
    }

    public void setSelectedSku(Sku sku) {
        selected.clear();
        for (SkuAttribute attribute : sku.getAttributes()) {
            selected.put(attribute.getKey(), attribute.getValue());
        }
        render();
        notifyListener();
    }

    public Sku getSelectedSku() {
        for (Sku sku : skuList) {
            boolean match = sku.getAttributes().size() == values.size();
            for (SkuAttribute attribute : sku.getAttributes()) {
                match &= attribute.getValue().equals(selected.get(attribute.getKey()));
            }
            if (match) {
                return sku;
            }
        }
        return null;
    }

    private void render() {
        removeAllViews();
        for (Map.Entry<String, List<String>> entry : values.entrySet()) {
            String key = entry.getKey();
            TextView title = new TextView(getContext());
            title.setText(key);
            addView(title);
            LinearLayout row = new LinearLayout(getContext());
            for (String value : entry.getValue()) {
                TextView item = new TextView(getContext());
                item.setText(value);
                item.setPadding(20, 10, 20, 10);
                // Every value stays clickable here; the library's view disables values that are
                // out of stock or that form no sku with the other selected values.
                item.setSelected(value.equals(selected.get(key)));
                item.setBackgroundColor(item.isSelected() ? 0xffeb6f82 : 0xfff0f0f0);
                item.setOnClickListener(v -> {
                    if (value.equals(selected.get(key))) {
                        selected.remove(key);
                    } else {
                        selected.put(key, value);
                    }
                    render();
                    notifyListener();
                });
                row.addView(item);
            }
            addView(row);
        }
    }

    private void notifyListener() {
        if (listener == null) {
            return;
        }
        Sku sku = getSelectedSku();
        if (sku != null) {
            listener.onSkuSelected(sku);
            return;
        }
        for (String key : values.keySet()) {
            if (!selected.containsKey(key)) {
                listener.onUnselected(new SkuAttribute(key, null));
                return;
            }
        }
    }
}
