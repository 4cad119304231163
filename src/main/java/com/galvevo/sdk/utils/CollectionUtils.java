/*
 * Flattens a map of lists into one list, appending each key's list in key-set iteration order; a
 * null map gives an empty list.
 */
package com.galvevo.sdk.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionUtils {
    public static <T> List<T> mapOfArraysToArrayList(Map<String, List<T>> map) {
        List<T> valuesList = new ArrayList<>();
        if (map != null) {
            for (String key : map.keySet()) {
                valuesList.addAll(map.get(key));
            }
        }
        return valuesList;
    }
}
