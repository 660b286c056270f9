/*
 * Extends InquiryTranInfoPO with order data: operating unit, order amount, date, id and number,
 * and a paymentStatus. callSuper makes equality cover the inherited fields too.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.InquiryTranInfoPO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 询价交易对账对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class InquiryTranInfoExt extends InquiryTranInfoPO {

    private static final long serialVersionUID = -7245955402343579722L;

    private Long operUnitNo;

    private BigDecimal orderAmt;

    private Date orderDate;

    private String orderId;

    private String orderNo;

    private String paymentStatus;
}
