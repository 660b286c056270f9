/*
 * Serializable request holder with a Long supplier ID, a markId string and a free-text address
 * string, with Lombok accessors.
 */
package com.zenronix.pfscext.external.esb.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 地址详情转换京东地址编码入参
 */
@Data
public class FscEsbGetJDAddressFromAddressExternalReqBO implements Serializable {

    /**
     * A fixed version keeps serialized copies compatible.
     */
    private static final long serialVersionUID = -8897317371587967405L;

    /**
     * 供应商ID
     */
    private Long supplierId;

    /**
     * 第三方申请单号
     */
    private String markId;

    /**
     * 详细地址
     */
    private String address;
}
