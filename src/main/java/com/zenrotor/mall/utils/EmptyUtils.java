/*
 * Gives one null-or-empty test across many container kinds. Null, a zero-length CharSequence, a
 * zero-length array, an empty Collection, Map or SimpleArrayMap, and a size-zero Android sparse
 * array each yield true. The checks run in sequence and return at the first match. Any other
 * object yields false, including non-empty containers and unlisted types such as a number.
 */
package com.zenrotor.mall.utils;

import android.os.Build;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class EmptyUtils {

    /**
     * 判断object是否为空 类型支持：
     * String、StringBuffer、StringBuilder、List、Object[]、Map、SparseArray、SimpleArrayMap
     */
    public static boolean isEmpty(final Object object) {
        if (object == null) {
            return true;
        }
        // String、StringBuffer、StringBuilder
        if (object instanceof CharSequence && object.toString().length() == 0) {
            return true;
        }
        // Object[]
        if (object.getClass().isArray() && Array.getLength(object) == 0) {
            return true;
        }
        // Collection所有子类
        if (object instanceof Collection<?> && ((Collection<?>) object).isEmpty()) {
            return true;
        }
        // Map所有子类
        if (object instanceof Map<?, ?> && ((Map<?, ?>) object).isEmpty()) {
            return true;
        }
        // SimpleArrayMap所有子类
        if (object instanceof SimpleArrayMap<?, ?> && ((SimpleArrayMap<?, ?>) object).isEmpty()) {
            return true;
        }
        // SparseArray所有子类
        if (object instanceof SparseArray<?> && ((SparseArray<?>) object).size() == 0) {
            return true;
        }
        if (object instanceof SparseBooleanArray && ((SparseBooleanArray) object).size() == 0) {
            return true;
        }
        if (object instanceof SparseIntArray && ((SparseIntArray) object).size() == 0) {
            return true;
        }

        // SparseLongArray exists only from API 18, so the SDK check comes first and the test is
        // skipped below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && object instanceof SparseLongArray && ((SparseLongArray) object).size() == 0) {
            return true;
        }
        if (object instanceof LongSparseArray && ((LongSparseArray) object).size() == 0) {
            return true;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                object instanceof LongSparseArray && ((LongSparseArray) object).size() == 0;
    }
}
