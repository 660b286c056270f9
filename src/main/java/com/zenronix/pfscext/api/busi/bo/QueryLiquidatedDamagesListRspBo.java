/*
 * Holds one liquidated-damages result, with supplier, bank, contract and document fields plus its
 * detail rows. Lombok generates the accessors, equals, hashCode, toString, both constructors and a
 * builder; adding or reordering fields changes the parameter order of the all-args constructor.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class QueryLiquidatedDamagesListRspBo {

    /**合同编码-页面中的“请购单*/
    private String contractNo;
    /**协议单号*/
    private String plaAgreementCode;
    /**供应商id*/
    private String supplierId;
    /**收款单位*/
    private String recieverAcctName;
    /**银行账号*/
    private String bankAcct;
    /**合同名称*/
    private String contractName;
    /**供应商名称*/
    private String supplierName;
    /**开户银行*/
    private String openBank;
    /**单据号*/
    private Long applyNo;
    /**违约总金额*/
    private BigDecimal payableAtm;
    /**制单组织*/
    private String recOrgName;
    /**制单人员*/
    private String operatorName;
    /**制单日期*/
    private Date applyDate;

    /**
     * Detail lines of this record; it stays null unless the builder or a setter assigns a list.
     */
    private List<PayableDetailBO> rows;

}
