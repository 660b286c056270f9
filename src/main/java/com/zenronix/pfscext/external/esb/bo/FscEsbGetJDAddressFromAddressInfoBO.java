/*
 * Serializable bean holding four boxed Integer IDs, one for each address level from first to
 * fourth; any level may be null when unset.
 */
package com.zenronix.pfscext.external.esb.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 京东地址编码信息
 */
@Data
public class FscEsbGetJDAddressFromAddressInfoBO implements Serializable {

    /**
     * A fixed version keeps serialized copies compatible.
     */
    private static final long serialVersionUID = -616130160096787544L;

    /**
     * 一级地址ID
     */
    private Integer provinceId;

    /**
     * 二级地址ID
     */
    private Integer cityId;

    /**
     * 三级地址ID
     */
    private Integer countyId;

    /**
     * 四级地址ID
     */
    private Integer townId;
}
