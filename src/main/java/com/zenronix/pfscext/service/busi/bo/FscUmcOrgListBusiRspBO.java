/*
 * Response data for an organisation list query, adding a list of enterprise organisation entries
 * to the shared response base.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.api.ability.bo.FscUmcEnterpriseOrgBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 查询组织列表返回值参数BO
 *
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class FscUmcOrgListBusiRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = 1726143731490858512L;

    /**
     * Lombok sets no default, so this stays null until set.
     */
    private List<FscUmcEnterpriseOrgBO> umcOrgList;

}
