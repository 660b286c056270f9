// Stand-in for the maker's bean copy helper (not served by any registry): written from its callers
// in this project; the copying is Spring's BeanUtils (properties of the same name and type).
package com.ohaotian.plugin.common.util;

import org.springframework.beans.BeanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BeanMapper {

    private BeanMapper() {
    }

    /** Copies one object into a new instance of the target class; null gives null. */
    private static <T> T map(Object source, Class<T> targetClass) {
        if (source == null) {
            return null;
        }
        T target = BeanUtils.instantiateClass(targetClass);
        BeanUtils.copyProperties(source, target);
        return target;
    }

    /** Copies each element into a new instance of the target class; null gives an empty list. */
    public static <T> List<T> mapList(Collection<?> sourceList, Class<T> targetClass) {
        List<T> result = new ArrayList<>();
        if (sourceList == null) {
            return result;
        }
        for (Object source : sourceList) {
            result.add(map(source, targetClass));
        }
        return result;
    }
}
