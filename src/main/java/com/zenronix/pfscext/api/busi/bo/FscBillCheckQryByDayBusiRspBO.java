/*
 * A paged response whose rows are FscBillCheckQryByDayBO. Because callSuper is false, equality
 * uses only fields declared here, and this class declares none.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 对账查询概要信息返回BO
 *
 */
@EqualsAndHashCode(callSuper = false)
@ToString
public class FscBillCheckQryByDayBusiRspBO extends PfscExtRspPageBaseBO<FscBillCheckQryByDayBO> {

    private static final long serialVersionUID = -7752327773578546282L;
}
