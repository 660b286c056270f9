/*
 * Postal address for mailing invoices: recipient, phones, company, and each region level held both
 * as a name and as a Long ID. @Data generates the accessors and equality, and nothing here keeps a
 * name and its ID consistent.
 */
package com.zenronix.pfscext.api.deal.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 发票邮寄地址信息
 */
@Data
public class SaleInvoiceMailInfoBO implements Serializable {

    /**
     * Fixed so previously serialized addresses still deserialize after compatible changes.
     */
    private static final long serialVersionUID = 3407775996292557675L;

    /**
     * 收件人
     */
    private String receiver;

    /**
     * 联系电话
     */
    private String tel;

    /**
     * 座机
     */
    private String specialPlane;

    /**
     * 省
     */
    private String province;

    /**
     * 市
     */
    private String city;

    /**
     * 区县
     */
    private String county;

    /**
     * 乡镇
     */
    private String town;

    /**
     * 省ID
     */
    private Long provId;

    /**
     * 市ID
     */
    private Long cityId;

    /**
     * 区县ID
     */
    private Long countyId;

    /**
     * 乡镇ID
     */
    private Long townId;

    /**
     * 详细地址
     */
    private String addrDesc;

    /**
     * 邮编
     */
    private String postCode;

    /**
     * 收件公司名称
     */
    private String company;

    /**
     * 联系人
     */
    private String name;
}
