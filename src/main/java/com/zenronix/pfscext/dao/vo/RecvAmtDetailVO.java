/*
 * Adds a count to RecvAmtDetail; because callSuper is true, equals and hashCode also compare
 * inherited fields.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.RecvAmtDetail;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 收款明细查询对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RecvAmtDetailVO extends RecvAmtDetail {

    private static final long serialVersionUID = -2031573803921072446L;

    private Integer count;
}
