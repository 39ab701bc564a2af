// Stand-in for the sku chooser library's attribute bean: one key/value of a sku, e.g. 颜色/红色.
package com.wuhenzhizao.sku.bean;

import java.io.Serializable;

public class SkuAttribute implements Serializable {
    private String key;
    private String value;

    public SkuAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
