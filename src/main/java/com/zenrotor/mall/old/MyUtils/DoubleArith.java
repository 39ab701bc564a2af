/*
 * Money arithmetic through BigDecimal.valueOf, which uses each double's shortest decimal string,
 * so add(0.1, 0.2) returns 0.3 instead of 0.30000000000000004.
 */
package com.zenrotor.mall.old.MyUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 金额计算：用 BigDecimal 避免浮点误差
 */
public class DoubleArith {

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 四舍五入保留 scale 位小数
     */
    public static double round(double v, int scale) {
        // HALF_UP on the decimal string: round(2.345, 2) gives 2.35, and a negative scale rounds
        // to tens, hundreds and so on.
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 两位小数的金额文字，例如 12.5 显示为 12.50
     */
    public static String DF(double v) {
        // DecimalFormat rounds HALF_EVEN, so DF(0.125) gives "0.12", unlike round above; it also
        // uses the default locale's decimal separator.
        return new DecimalFormat("0.00").format(v);
    }
}
