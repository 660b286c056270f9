/*
 * Request to start or withdraw a receipt change for an order. It names the order by orderCode and
 * the inspections by a single inspectionId and an inspectionIds list, and carries the sale and
 * purchase amounts before and after the change, with item detail in changOfReceiptItemBOS. isFlag
 * is a String, so the direction is compared as text.
 */
package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 收货变更发起/撤回入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ChangeOfReceiptInitiateBO extends PfscExtReqBaseBO {

    /**
     * inspectionId and inspectionIds can both be set at once; this class neither merges them nor
     * checks one against the other.
     */
    private static final long serialVersionUID = 3863024553107721111L;

    /**
     * 订单编号
     */
    private String orderCode;

    /**
     * 验收单ID
     */
    private Long inspectionId;

    /**
     * 验收单ID集合
     */
    private List<Long> inspectionIds;

    /**
     * 业务模式
     */
    private String busiModel;

    /**
     * 付款方式
     */
    private String payType;

    /**
     * 支付类型
     */
    private String paymentType;

    /**
     * 变更方向：0-正向 1-逆向
     */
    private String isFlag;

    /**
     * 变更日期
     */
    private Date changeDate;

    /**
     * 销售单原订单金额
     */
    private BigDecimal saleOriginalOrderAmt;

    /**
     * 销售单现订单金额
     */
    private BigDecimal saleNowOrderAmt;

    /**
     * 采购单原订单金额
     */
    private BigDecimal purchearOriginalOrderAmt;

    /**
     * 采购单现订单金额
     */
    private BigDecimal purchearNowOrderAmt;

    /**
     * 备注
     */
    private String remark;

    /**
     * 变更明细
     */
    private List<ChangOfReceiptItemBO> changOfReceiptItemBOS;
}
