/*
 * Extends OutstockTotal with a Long lastOperator, and callSuper makes equals and hashCode also use
 * the inherited fields.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.OutstockTotal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 出库汇总查询对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutstockTotalVO extends OutstockTotal {

    private static final long serialVersionUID = -7412939845103435819L;

    private Long lastOperator;
}
