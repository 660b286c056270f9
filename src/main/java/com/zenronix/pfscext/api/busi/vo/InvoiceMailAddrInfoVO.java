/*
 * Holds a mailing address with contact details as a Serializable Lombok bean, giving each region
 * both as a name and as a Long id. The class keeps no tie between a region's name and its id.
 */
package com.zenronix.pfscext.api.busi.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class InvoiceMailAddrInfoVO implements Serializable {

    private static final long serialVersionUID = 2595088950676890557L;

    private String name;

    private String province;

    private String city;

    private String county;

    private String town;

    private Long provId;

    private Long cityId;

    private Long countyId;

    private Long townId;

    private String addrDesc;

    private String tel;

    private String specialPlane;

    private String postCode;

    private String company;

    private String receiveInvoicePhone;

    private String receiveInvoiceEmail;
}
