/*
 * Response for a billing-application query that adds no fields, carrying only the inherited code,
 * description and remark.
 */
package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 开票申请查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QryZmBillApplyInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -2055417381540681696L;
}
