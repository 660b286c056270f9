/*
 * An empty serializable base class using Lombok @Data; it declares only a fixed serialization
 * version id.
 */
package com.zenronix.pfscext.sms;

import java.io.Serializable;
import lombok.Data;

/**
 * 短信基础对象
 */
@Data
public class SmsBaseVO implements Serializable {

    private static final long serialVersionUID = -8481008978055220835L;

}
