/*
 * Paged response for the reconciliation list whose rows are RqeconciliationListRspBO; it adds no
 * fields to the generic page base.
 */
package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 对账单列表查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QueryRqeconciliationListRspBO extends PfscExtRspPageBaseBO<RqeconciliationListRspBO> {

    private static final long serialVersionUID = -4012675377517246838L;
}
