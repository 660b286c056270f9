/*
 * Carries an apply number or list, an order status and pay order numbers; @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 付款单发票查询对象
 */
@Data
public class PayInvoiceVO implements Serializable {

    private static final long serialVersionUID = 7991984192297648243L;

    private String applyNo;

    private List<String> applyNoList;

    private String orderStatus;

    private List<String> payOrderNos;
}
