/*
 * Bill-count query response that adds no fields, so it carries only respCode, respDesc and remark.
 */
package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 账单数量查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BillInfoNumRsoBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 696942985360271899L;
}
