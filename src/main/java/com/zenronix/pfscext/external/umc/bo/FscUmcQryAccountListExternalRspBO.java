/*
 * Paged result of the organization list query: a response code and description, the rows as
 * organization beans, and the paging figures. Lombok @Data generates the accessors. All counts are
 * Integers and can be null when the query did not fill them.
 */
package com.zenronix.pfscext.external.umc.bo;

import com.zenronix.umc.ability.bo.UmcEnterpriseOrgAbilityBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 查询企业机构列表出参
 */
@Data
public class FscUmcQryAccountListExternalRspBO implements Serializable {

    private static final long serialVersionUID = 348596164398143716L;

    /**
     * 响应编码
     */
    private String respCode;

    /**
     * 响应描述
     */
    private String respDesc;

    /**
     * 机构列表
     */
    private List<UmcEnterpriseOrgAbilityBO> rows;

    /**
     * 总页数
     */
    private Integer total;

    /**
     * 总记录数
     */
    private Integer recordsTotal;

    /**
     * 当前页
     */
    private Integer pageNo;
}
