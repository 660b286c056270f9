/*
 * A fastjson ValueFilter that replaces each null property value with an empty string during
 * serialization and returns other values unchanged.
 */
package com.zenronix.pfscext.external.esb.serializer;

import com.alibaba.fastjson.serializer.ValueFilter;

public class JsonNull2BlankValueFilter implements ValueFilter {

    @Override
    public Object process(Object object, String name, Object value) {
        if (value == null) {
            value = "";
        }
        return value;
    }

}
