// Stand-in for the sku chooser library's bean (com.wuhenzhizao.sku.bean.Sku): one sku of a goods.
package com.wuhenzhizao.sku.bean;

public class Sku {
}
