/*
 * Serializable query bean carrying operating unit, supplier id and fee type as criteria, with
 * Lombok-generated accessors.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

/**
 * 未付款订单数量查询对象
 */
@Data
public class PayQryUnpaidOrderNumPO implements Serializable {

    private static final long serialVersionUID = -965665274169737840L;

    private Long operUnitNo;

    private Long supplierId;

    private String payFeeType;
}
