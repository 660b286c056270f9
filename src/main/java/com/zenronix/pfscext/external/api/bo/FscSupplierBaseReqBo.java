/*
 * Field-less serializable request type; Lombok still generates equals, hashCode and toString for
 * it.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 调用第三方接口入参基类
 */
@Data
public class FscSupplierBaseReqBo implements Serializable {

    private static final long serialVersionUID = -7154550848375184249L;
}
