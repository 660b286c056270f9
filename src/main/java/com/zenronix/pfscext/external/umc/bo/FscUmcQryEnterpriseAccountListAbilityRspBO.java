/*
 * Response bean for the account-set list query. It holds a code, a description and the matching
 * account-set rows as beans from the umcext package, with no paging figures, unlike the member and
 * organization list responses.
 */
package com.zenronix.pfscext.external.umc.bo;

import com.zenronix.umcext.ability.account.bo.UmcEnterpriseAccountAbilityBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 查询账套列表出参
 */
@Data
public class FscUmcQryEnterpriseAccountListAbilityRspBO implements Serializable {

    private static final long serialVersionUID = -7080394253818979736L;

    /**
     * 响应编码
     */
    private String respCode;

    /**
     * 响应描述
     */
    private String respDesc;

    /**
     * 账套列表
     */
    private List<UmcEnterpriseAccountAbilityBO> rows;
}
