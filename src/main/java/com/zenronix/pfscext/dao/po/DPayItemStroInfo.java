/*
 * Carries one received-goods detail row: the material, its received quantity and tax-inclusive
 * original-currency unit price, plus keys linking it to the receipt header, notice, purchase order
 * and contract. Lombok's @Data generates its accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;

import lombok.Data;

/**
 * 支付明细入库信息
 *
 */
@Data
public class DPayItemStroInfo implements Serializable {


    /**
     * A boxed Integer, so it can be null while no id has been set.
     */
    private Integer id;

    /**
     * 收货明细单据代码
     */
    private String pkInstoBody;
    /**
     * 物料编码
     */
    private String pkMaterial;

    /**
     * 物料名称
     */
    private String cromn;

    /**
     * 入库数量
     */
    private Double nnum;

    /**
     * 原币含税单价
     */
    private Double norigTaxPrice;

    /**
     * 收货明细关联的单据表头单据主键
     */
    private String pkInstroHeadNo;

    /**
     * 通知单编号
     */
    private String notinationNo;

    /**
     * 采购订单号
     */
    private String pkPurchaseNo;

    /**
     * 合同号
     */
    private String pkIncetionedNo;

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;


}
