/*
 * Adds a single nullable projectId to the paging request base. equals also covers the base's
 * paging state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiCheckAccountBalanceManageReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -449642855281918762L;

    private Long projectId;
}
