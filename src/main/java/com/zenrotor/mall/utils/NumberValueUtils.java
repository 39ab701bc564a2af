package com.zenrotor.mall.utils;

import java.math.BigDecimal;

public class NumberValueUtils {
    public static float roundHalfUp(int newScale,double pudouValue){
        // new BigDecimal(double) keeps the exact binary value, so 2.675 at scale 2 gives 2.67.
        BigDecimal bigDecimal = new BigDecimal(pudouValue);
        bigDecimal = bigDecimal.setScale(newScale,BigDecimal.ROUND_HALF_UP);
        return bigDecimal.floatValue();
    }
}
