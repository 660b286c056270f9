/*
 * Adds a last operator id to RecAmtConfirm; since callSuper is true, equals and hashCode also
 * compare inherited fields.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.RecAmtConfirm;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 兑付确认查询对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RecAmtConfirmVO extends RecAmtConfirm {

    private static final long serialVersionUID = -7644612975922675210L;

    private Long lastOperator;
}
