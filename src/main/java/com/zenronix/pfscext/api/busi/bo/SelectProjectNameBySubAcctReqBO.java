/*
 * Request carrying only a subAcct string on top of the inherited request fields, which equals and
 * hashCode also include.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 按子账户查询项目名称入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SelectProjectNameBySubAcctReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 4716966709274227662L;

    private String subAcct;
}
