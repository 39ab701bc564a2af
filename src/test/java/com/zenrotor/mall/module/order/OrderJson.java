package com.zenrotor.mall.module.order;

/** Server replies for the order tests. */
final class OrderJson {
    static final String OK = "{\"code\":0,\"status\":200}";

    private OrderJson() {
    }

    /** One order row; extra is more JSON fields, e.g. ",\"payedPartFlag\":true". */
    static String row(String code, String status, String extra) {
        return "{\"orderCode\":\"" + code + "\",\"status\":\"" + status + "\",\"price\":12.5,\"goodsList\":[{\"goodsName\":\"茶杯\",\"price\":12.5}]" + extra + "}";
    }

    static String page(String... rows) {
        return "{\"code\":0,\"status\":200,\"data\":{\"rows\":[" + String.join(",", rows) + "]}}";
    }
}
