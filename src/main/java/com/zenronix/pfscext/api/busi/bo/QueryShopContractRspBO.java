/*
 * Row for a shop contract listing, with status, contract, project, unit, sub-account and account
 * fields. It implements Serializable itself rather than extending a base class, so the generated
 * equals and hashCode compare only these fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class QueryShopContractRspBO implements Serializable {

    private static final long serialVersionUID = -641951934066063927L;

    private String statusDescr;

    private String source;

    private String saleContactNo;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;

    /**
     * 采购单位名称
     */
    private String purchaseUnitName;

    private String parentActName;

    /**
     * 子账户编号
     */
    private String subAcctNo;

    /**
     * 二级账名称
     */
    private String subAcctName;

    private Long accountId;

    private String accountName;

    private Integer isShadowAccount;

    private String orgName;

    private Long parentAccountId;

    private String parentAccountName;
}
