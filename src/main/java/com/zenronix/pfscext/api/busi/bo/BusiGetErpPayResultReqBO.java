/*
 * Request for ERP payment results, filtered by invoice numbers, order numbers, payment number,
 * method and result; it has no base class.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class BusiGetErpPayResultReqBO implements Serializable {
    private List<String> invoiceNoList;
    private String payMethod;
    private String payResult;

    // 订单号列表集合
    private List<String> srcDocNoList;

    //付款单编号
    private String payNo;

}
