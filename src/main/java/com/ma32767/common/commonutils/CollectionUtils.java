/*
 * Treats a null collection the same as an empty one when testing for emptiness.
 */
package com.ma32767.common.commonutils;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
