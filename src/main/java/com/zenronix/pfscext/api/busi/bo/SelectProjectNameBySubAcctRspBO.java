/*
 * Response returning one project's id and name beside the inherited response fields; both stay
 * null unless they are set.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 按子账户查询项目名称出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SelectProjectNameBySubAcctRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 702187218187263398L;

    private Long projectId;

    private String projectName;
}
