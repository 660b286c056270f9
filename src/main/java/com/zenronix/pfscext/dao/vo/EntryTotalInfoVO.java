/*
 * Extends EntryTotalInfoPO with a Long lastOperator, and callSuper puts the inherited fields into
 * equals and hashCode as well.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.EntryTotalInfoPO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 入库汇总查询对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EntryTotalInfoVO extends EntryTotalInfoPO {

    private static final long serialVersionUID = -6033511292499748931L;

    private Long lastOperator;
}
