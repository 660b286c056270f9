/*
 * Request that records a platform usage fee payment: payment order number, order date, materials
 * class, supplier, company type, amount, operating unit and a free mark string, with inherited
 * base fields included in equality.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayAddPlatfUseFeeReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 840094283519475378L;

    /**
     * 支付单号
     */
    private String payOrderNo;

    /**
     * The generated setter stores the caller's Date object, so changing it afterwards changes this
     * request too.
     */
    private Date orderDate;

    /**
     * 物料分类
     */
    private String materialsClass;

    private Long supplierId;

    /**
     * 是否为单位开的发票
     */
    private Integer companyType;

    /**
     * 支付金额
     */
    private BigDecimal payMoney;

    /**
     * Both operUnitNo and supplierId are Long ids and stay null when unset.
     */
    private Long operUnitNo;

    private String mark;
}
