/*
 * Adds only a serialVersionUID to AfterSaleDetail, and callSuper makes equals and hashCode use the
 * inherited fields.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.AfterSaleDetail;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 售后明细查询对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AfterSaleDetailVO extends AfterSaleDetail {

    private static final long serialVersionUID = 2046179396877898068L;

}
