/*
 * Splits a list into ordered, consecutive sublists of at most a given size, with 200 as the
 * default size.
 */
package com.zenronix.pfscext.utils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class ListUtil {

    public static final int MIN_BATCH_SIZE = 200;

    public static <T> List<List<T>> batchList(List<T> list, int batchSize) {
        List<List<T>> arrayList = new ArrayList<>();

        // Null or empty lists and non-positive sizes yield one batch holding the input itself,
        // which may be null.
        if (CollectionUtils.isEmpty(list) || batchSize <= 0) {
            arrayList.add(list);
            return arrayList;
        }

        List<T> batchList = new ArrayList<>();
        for (T obj : list) {
            batchList.add(obj);

            // With 450 items and size 200, two full batches of 200 are closed here and the
            // remaining 50 are added after the loop.
            if (batchList.size() >= batchSize) {
                arrayList.add(batchList);
                batchList = new ArrayList<>();
            }
        }

        if (!CollectionUtils.isEmpty(batchList)) {
            arrayList.add(batchList);
        }

        return arrayList;
    }

    public static <T> List<List<T>> batchList(List<T> list) {
        return batchList(list, MIN_BATCH_SIZE);
    }
}
