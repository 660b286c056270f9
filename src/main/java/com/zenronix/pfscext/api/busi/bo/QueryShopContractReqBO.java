/*
 * Paged request for shop contracts filtered by contract number, sub-account name, status, account
 * id and type. type is an Integer here, while the ByAccId response holds type as a String.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryShopContractReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -8922304653528757159L;

    private String saleContactNo;

    /**
     * 二级账名称
     */
    private String subAcctName;

    private String status;

    private Long accountId;

    private Integer type;
}
