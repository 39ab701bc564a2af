/*
 * Central table of server endpoint URLs: each constant is BASE_URL followed by a fixed path,
 * grouped by app module. BASE_URL is read once, when the class is first initialized. Because
 * BASE_URL is not a compile-time constant, none of the derived strings is one either, so they are
 * built at class initialization, are not inlined into callers, and cannot be used as switch case
 * labels or annotation values. Constants holding %s are templates for String.format; all others
 * are used as they are.
 */
package com.zenrotor.mall.net;

/**
 * 接口地址。服务器地址取系统属性 mall.base.url（测试和本机运行指向本机的服务），默认为线上地址。
 */
public class UrlConfig {
    /**
     * Set the property before any code touches UrlConfig, since a later change is never picked up.
     * The value should not end in a slash: a base "X/" would turn GOODS_DETAILS into
     * "X//goods/details".
     */
    public static final String BASE_URL = System.getProperty("mall.base.url", "https://backend.mall.example");

    // module main
    public static final String HOEM_PRESALE = BASE_URL + "/hoem/presale";
    /**
     * Paths follow the constant names with underscores as slashes in lower case, e.g.
     * POINT_TASK_VIDEO_V2 is /point/task/video/v2; renaming a constant leaves its path unchanged,
     * since only the string sets it.
     */
    public static final String POINT_TASK_VIDEO_V2 = BASE_URL + "/point/task/video/v2";
    public static final String GOODS_ADDRESS_DRD = BASE_URL + "/goods/address/drd";
    public static final String GOODS_DETAILS_SMART_RECOMMEND = BASE_URL + "/goods/details/smart/recommend";
    public static final String GOODS_SUBSCRIBE = BASE_URL + "/goods/subscribe";
    public static final String ADV_INFO = BASE_URL + "/adv/info";
    public static final String SHORT_VIDEO_BROWSE = BASE_URL + "/short/video/browse";
    /**
     * Template with one %s: String.format(DIARY_SHARE_URL, v) puts v in the last path segment;
     * used unformatted it sends a literal %s.
     */
    public static final String DIARY_SHARE_URL = BASE_URL + "/diary/share/url/%s";
    public static final String GOODS_DETAILS_QR_CODE = BASE_URL + "/goods/details/qr/code";
    public static final String SAVE_PROMOTION_QR_CODE = BASE_URL + "/save/promotion/qr/code";
    public static final String MEDIA_GOODS_LIST = BASE_URL + "/media/goods/list";
    public static final String EGGS_RECEIVE = BASE_URL + "/eggs/receive";
    public static final String SYSTEM_SHARE_COUNT = BASE_URL + "/system/share/count";
    public static final String USER_V5INFO = BASE_URL + "/user/v5info";
    public static final String SHARE_INFO = BASE_URL + "/share/info";
    public static final String SNAPUPNOTICE = BASE_URL + "/snapupnotice";
    public static final String GOODS_DETAILS = BASE_URL + "/goods/details";
    /**
     * Same one-argument template form as DIARY_SHARE_URL; DIARY_CONFIG below takes no argument.
     */
    public static final String DIARY_PUBLISH = BASE_URL + "/diary/publish/%s";
    public static final String DIARY_CONFIG = BASE_URL + "/diary/config";
    /**
     * Template with one %s, unlike SHOPPING_CAT below, which ends in a slash for plain joining:
     * SHOPPING_CAT + v gives BASE_URL + "/shopping/cat/" + v.
     */
    public static final String SHOPPING_CART = BASE_URL + "/shopping/cart/%s";
    public static final String DIARY_READ = BASE_URL + "/diary/read/%s";
    public static final String HOME_GOODS = BASE_URL + "/home/goods";
    public static final String CATEGORY_LIST = BASE_URL + "/category/list";
    public static final String GOODS_FILTER = BASE_URL + "/goods/filter";
    public static final String SHOPPING_CAT = BASE_URL + "/shopping/cat/";
    public static final String GOODS_SHORT_VIDEO_LIST = BASE_URL + "/goods/short/video/list";
    public static final String SHORT_VIDEO_STATISTICS = BASE_URL + "/short/video/statistics";
    public static final String GOODS_SHORT_VIDEO_LIKE = BASE_URL + "/goods/short/video/like";
    /**
     * One %s; String.format with no argument throws MissingFormatArgumentException.
     */
    public static final String SHORT_VIDEO_MUTE = BASE_URL + "/short/video/mute/%s";
    public static final String GOODS_ATTENTION = BASE_URL + "/goods/attention";
    public static final String CHECK_VERSION = BASE_URL + "/check/version";

    // module user
    public static final String ONE_KEY_LOGIN = BASE_URL + "/one/key/login";
    /**
     * User-module paths; none has a placeholder, so each is used unformatted.
     */
    public static final String AGENT_PROCESS = BASE_URL + "/agent/process";
    public static final String APPLY_MODIFY_AGENT = BASE_URL + "/apply/modify/agent";
    public static final String PERFORMANCE_TOTAL = BASE_URL + "/performance/total";
    public static final String PERFORMANCE_LIST = BASE_URL + "/performance/list";
    public static final String MINE_TEAM_COUNT = BASE_URL + "/mine/team/count";
    public static final String MODIFY_AGENT = BASE_URL + "/modify/agent";
    public static final String SEARCH_AGENT = BASE_URL + "/search/agent";
    public static final String INTEGRAL_RECEIVER = BASE_URL + "/integral/receiver";
    public static final String GET_ADDRESS_LIST = BASE_URL + "/get/address/list";
    public static final String SET_DEFAULT_ADDRESS = BASE_URL + "/set/default/address";
    public static final String DELETE_ADDRESS = BASE_URL + "/delete/address";
    public static final String ADD_NEW_ADDRESS = BASE_URL + "/add/new/address";
    public static final String MODIFY_ADDRESS = BASE_URL + "/modify/address";
    public static final String ONE_KEY_PARSE_ADDRESS = BASE_URL + "/one/key/parse/address";
    public static final String AREA_LIST = BASE_URL + "/area/list";
    public static final String GET_AUTH_CODE = BASE_URL + "/get/auth/code";
    public static final String CHECK_AUTH_CODE = BASE_URL + "/check/auth/code";
    public static final String GET_REGISTER_INVITE_CODE = BASE_URL + "/get/register/invite/code";
    public static final String BIND_WITH_DRAW_ACCOUNT = BASE_URL + "/bind/with/draw/account";
    public static final String MODIFY_PASSWORD = BASE_URL + "/modify/password";
    public static final String FEED_BACK = BASE_URL + "/feed/back";
    public static final String USER_LOGOUT = BASE_URL + "/user/logout";

    // module order
    public static final String GET_BIG_PACK = BASE_URL + "/get/big/pack";
    /**
     * Order-module paths, all plain strings without placeholders.
     */
    public static final String MUTILY_IMAGE_UPLOAD = BASE_URL + "/mutily/image/upload";
    public static final String ORDER_EVALUATE = BASE_URL + "/order/evaluate";
    public static final String ORDER_REFUND_GOODS_INFO = BASE_URL + "/order/refund/goods/info";
    public static final String ORDER_CHANGE_GOODS = BASE_URL + "/order/change/goods";
    public static final String RECEIVE = BASE_URL + "/receive";
    public static final String EXPRESS_COMPANY = BASE_URL + "/express/company";
    public static final String WRITE_EXPRESS = BASE_URL + "/write/express";
    public static final String CANCLE_AFTER_MARKET = BASE_URL + "/cancle/after/market";
    public static final String REFUND_ORDER_BY_STATUS = BASE_URL + "/refund/order/by/status";
    public static final String ORDER_BY_STATUS = BASE_URL + "/order/by/status";
    public static final String ORDER_SEARCH = BASE_URL + "/order/search";
    public static final String ORDER_UPDATE = BASE_URL + "/order/update";
    public static final String ORDER_ADD_CART = BASE_URL + "/order/add/cart";
    public static final String ORDER_CANCLE = BASE_URL + "/order/cancle";
    public static final String ORDER_CONFIRM = BASE_URL + "/order/confirm";
    public static final String ORDER_REMIND = BASE_URL + "/order/remind";
    public static final String ORDER_DELETE = BASE_URL + "/order/delete";
    public static final String DELIVERY_INFO = BASE_URL + "/delivery/info";
    public static final String BACK_TAX_ORDER_LIST = BASE_URL + "/back/tax/order/list";
    public static final String DISCOUNTS_AND_ACTIVITY = BASE_URL + "/discounts/and/activity";
    public static final String SUBMIT_ORDER = BASE_URL + "/submit/order";
    public static final String WX_PAY_SCORE_QUERY = BASE_URL + "/wx/pay/score/query";
    public static final String ALI_PAY_DISCOUNT_MSG = BASE_URL + "/ali/pay/discount/msg";
    public static final String WECHAT_PAY = BASE_URL + "/wechat/pay";
    public static final String ALI_PAY = BASE_URL + "/ali/pay";
    public static final String WALLET_PAY = BASE_URL + "/wallet/pay";
    public static final String BLIND_BOX_ORDER_PAY_BY_ALI = BASE_URL + "/blind/box/order/pay/by/ali";
    public static final String BLIND_BOX_ORDER_PAY_WECHAT = BASE_URL + "/blind/box/order/pay/wechat";

    // module inside
    public static final String APPLY_AGENT_CONDITION = BASE_URL + "/apply/agent/condition";
    /**
     * Inside-module paths, all plain. Several share a prefix, e.g. WITH_DRAW is a prefix of
     * WITH_DRAW_LIST and WITH_DRAW_SHOP, so request URLs must be matched exactly, not with
     * startsWith.
     */
    public static final String GOODS_RECOMMEND = BASE_URL + "/goods/recommend";
    public static final String APPLY_AGENT_INFO = BASE_URL + "/apply/agent/info";
    public static final String APPLY_AGENT_SUBMIT_INFO = BASE_URL + "/apply/agent/submit/info";
    public static final String APPLY_AGENT_MODIFY_INFO = BASE_URL + "/apply/agent/modify/info";
    public static final String CANCEL_APPLY_AGENT = BASE_URL + "/cancel/apply/agent";
    public static final String SELL_AMOUNTS = BASE_URL + "/sell/amounts";
    public static final String SELL_ORDER_LIST = BASE_URL + "/sell/order/list";
    public static final String SELL_ORDER_SEARCH = BASE_URL + "/sell/order/search";
    public static final String SHOP_WITH_DRAW_LIST = BASE_URL + "/shop/with/draw/list";
    public static final String MINE_TEAM_DETAILS = BASE_URL + "/mine/team/details";
    public static final String WITH_DRAW_DETAILS = BASE_URL + "/with/draw/details";
    public static final String WITH_DRAW_LIST = BASE_URL + "/with/draw/list";
    public static final String WITH_DRAW = BASE_URL + "/with/draw";
    public static final String TEAM_SUBSIDY_WITH_DRAW = BASE_URL + "/team/subsidy/with/draw";
    public static final String WITH_DRAW_SHOP = BASE_URL + "/with/draw/shop";
    public static final String CHECK_WITH_DRAW_ACCOUNT = BASE_URL + "/check/with/draw/account";
    public static final String CHECK_WITH_DRAW_ACCOUNT_SHOP = BASE_URL + "/check/with/draw/account/shop";
}
