// Stand-in for the JD open API SDK's JSON helper (outside code, which no registry serves); only toString, which this
// project's callers use to log request objects as JSON text. It writes the object with fastjson.
package com.jd.open.api.sdk.internal.JSON;

public final class JSON {

    private JSON() {
    }

    public static String toString(Object object) {
        return com.alibaba.fastjson.JSON.toJSONString(object);
    }
}
