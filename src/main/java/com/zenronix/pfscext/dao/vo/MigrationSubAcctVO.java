/*
 * Adds only a serialVersionUID to MigrationSubAcct, and callSuper makes equals and hashCode use
 * the inherited fields.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.MigrationSubAcct;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 子账户迁移查询对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MigrationSubAcctVO extends MigrationSubAcct {

    private static final long serialVersionUID = -2167555822840456790L;

}
