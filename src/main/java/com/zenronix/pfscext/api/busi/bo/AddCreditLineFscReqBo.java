/*
 * Input for recording a credit-line change against a supplier, account, order or order list, pay
 * application and payment-configuration detail; Lombok @Data supplies accessors, and equals also
 * calls the PfscExtReqBaseBO version.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AddCreditLineFscReqBo extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 7308069724621540667L;

    private String changeType;

    /**
     * BigDecimal equals compares scale, so values 1.0 and 1.00 here make two otherwise identical
     * requests unequal.
     */
    private BigDecimal changeInfo;

    private String orderCode;

    private Long supplierNo;

    private Long accountId;

    private String payApplyCode;

    private Integer busiModel;

    private Long payConfigDetailId;

    private List<String> orderCodeList;

    private Long creditLineId;

    /**
     * 备注
     */
    private String remark;

    /**
     * 更新时间
     */
    private Date updateTime;
}
