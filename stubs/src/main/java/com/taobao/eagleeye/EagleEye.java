// Stand-in for the EagleEye tracing client (outside code, which no registry serves); only getTraceId, which this
// project's aspects call when a request carries no trace id. With no tracer in this process, each call makes a new id.
package com.taobao.eagleeye;

import java.util.UUID;

public final class EagleEye {

    private EagleEye() {
    }

    public static String getTraceId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
