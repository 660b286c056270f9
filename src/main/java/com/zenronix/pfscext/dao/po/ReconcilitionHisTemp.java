/*
 * Adds no fields to ReconcilitionListTempPo; callSuper = true makes equals and hashCode compare
 * the inherited fields.
 */
package com.zenronix.pfscext.dao.po;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 结算对账临时表(RECONCILITION_LIST_TEMP)中一个版本的行
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ReconcilitionHisTemp extends ReconcilitionListTempPo {

    private static final long serialVersionUID = 160781174864529199L;
}
