/*
 * Paged request that filters credit-line details by credit line, pay-config detail, supplier,
 * account, order codes, change type and business model. Each of its own fields has a same-named,
 * same-typed counterpart in CreditLineDetailDisFscQryListRspBo, so values can be copied field by
 * field.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CreditLineDetailFscQryListReqBo extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 3252193953851459278L;

    private List<String> orderCodeList;

    private Long creditLineId;

    private Long payConfigDetailId;

    private Long supplierNo;

    private Long accountId;

    /**
     * BigDecimal rather than double, so amounts keep an exact decimal scale.
     */
    private BigDecimal changeInfo;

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
