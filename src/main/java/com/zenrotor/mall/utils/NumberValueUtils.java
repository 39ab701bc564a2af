package com.zenrotor.mall.utils;

import java.math.BigDecimal;

public class NumberValueUtils {
    public static float roundHalfUp(int newScale,double pudouValue){
        // BigDecimal.valueOf takes the double's shortest decimal text, so 2.675 at scale 2 gives 2.68.
        BigDecimal bigDecimal = BigDecimal.valueOf(pudouValue);
        bigDecimal = bigDecimal.setScale(newScale,BigDecimal.ROUND_HALF_UP);
        return bigDecimal.floatValue();
    }
}
