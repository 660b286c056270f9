/*
 * Serializable exception-code type that declares no fields beyond its serial version.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

/**
 * 异常编码
 */
@Data
public class ExceptionCode implements Serializable {

    private static final long serialVersionUID = -5312697713843093528L;

}
