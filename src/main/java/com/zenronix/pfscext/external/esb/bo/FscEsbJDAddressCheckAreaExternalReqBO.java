/*
 * Holds the input for checking which delivery areas one SKU supports: a supplier, an item marker
 * and a province, city, county and town path.
 */
package com.zenronix.pfscext.external.esb.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * @功能：查询单SKU支持的收货地址区域
 */
@Data
public class FscEsbJDAddressCheckAreaExternalReqBO implements Serializable {

    /**
     * All region IDs are Integer wrappers, so any level may be left null.
     */
    private static final long serialVersionUID = -1473306708428813241L;

    /**
     * 供应商ID
     */
    private Long supplierId;

    /**
     * 中台京东商品标识
     */
    private String markId;

    /**
     * 省
     */
    private Integer provinceId;

    /**
     * 市
     */
    private Integer cityId;

    /**
     * 区
     */
    private Integer countyId;

    /**
     * 镇
     */
    private Integer townId;
}
