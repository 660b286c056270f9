/*
 * Serializable response holder with respCode and respDesc strings, the same two fields as
 * FscSupplierBaseRspBo but not inherited from it.
 */
package com.zenronix.pfscext.external.esb.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 验证京东地址有效性出参
 */
@Data
public class FscEsbJDAddressCheckAreaExternalRspBO implements Serializable {

    private static final long serialVersionUID = 2607403917325629092L;

    /**
     * 响应代码
     */
    private String respCode;

    /**
     * 响应描述
     */
    private String respDesc;
}
