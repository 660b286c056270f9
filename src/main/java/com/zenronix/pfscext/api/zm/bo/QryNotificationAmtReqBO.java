/*
 * Request for the notified amount of a set of orders: a list of order codes, a reconciliation code
 * and a source string, none of which this class requires.
 */
package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 开票通知金额查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QryNotificationAmtReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -4488625935649440485L;

    /**
     * 订单编号集合
     */
    private List<String> orderCodeList;

    /**
     * 对账单编号
     */
    private String reconciliationCode;

    /**
     * 来源
     */
    private String source;
}
