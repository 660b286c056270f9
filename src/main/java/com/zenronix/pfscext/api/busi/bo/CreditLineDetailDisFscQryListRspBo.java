/*
 * Serializable row of a credit-line detail list, holding supplier and account identity, a
 * BigDecimal change amount, order codes and payment links. It repeats every field of
 * CreditLineDetailFscQryListReqBo and adds the display fields changeTypeStr, supplierName and
 * accountName. Since it extends no base class, equals covers only its own fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class CreditLineDetailDisFscQryListRspBo implements Serializable {

    private static final long serialVersionUID = -2622042053098966132L;

    private String changeTypeStr;

    /**
     * 供应商名称
     */
    private String supplierName;

    private String accountName;

    private Long accountId;

    private BigDecimal changeInfo;

    /**
     * The orderCodeList field and the single orderCode field sit side by side, and nothing here
     * keeps them consistent.
     */
    private List<String> orderCodeList;

    private Long creditLineId;

    private Long payConfigDetailId;

    private Long supplierNo;

    private String orderCode;

    private String changeType;

    private Integer busiModel;

    private String payApplyCode;

    /**
     * 备注
     */
    private String remark;

    /**
     * 更新时间
     */
    private Date updateTime;
}
