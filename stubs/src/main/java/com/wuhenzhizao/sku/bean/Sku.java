// Stand-in for the sku chooser library's bean (com.wuhenzhizao.sku.bean.Sku): one sku of a goods.
package com.wuhenzhizao.sku.bean;

import java.io.Serializable;
import java.util.List;

public class Sku implements Serializable {
    private String id;
    private String mainImage;
    private double sellingPrice;
    private int stockQuantity;
    private List<SkuAttribute> attributes;

    public String getId() {
        return id;
    }

    public String getMainImage() {
        return mainImage;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }
}
