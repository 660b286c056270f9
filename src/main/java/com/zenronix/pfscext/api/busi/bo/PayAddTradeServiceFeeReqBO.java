/*
 * Request that records a trade service fee payment. It holds order identifiers, the order date, a
 * total and a paid amount, company type, unit, supplier, operator and plan user ids, plus fee
 * type, pay flag and mark strings.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayAddTradeServiceFeeReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -1171669462134359120L;

    /**
     * 支付单号
     */
    private String payOrderNo;

    private String inquiryNo;

    private Date orderDate;

    /**
     * orderTotalMoney and payMoney are separate BigDecimal values; equality is scale-sensitive, so
     * 50.0 and 50.00 differ.
     */
    private BigDecimal orderTotalMoney;

    private BigDecimal payMoney;

    private String payOrderName;

    private Integer companyType;

    private Long operUnitNo;

    private Long supplierId;

    /**
     * operator and planUserId are Long user ids and are null when unset.
     */
    private Long operator;

    private Long planUserId;

    private String payFeeType;

    private String payFlag;

    private String mark;
}
