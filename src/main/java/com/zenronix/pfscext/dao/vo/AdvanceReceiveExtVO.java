/*
 * Subclass of AdvanceReceiveExtPO that adds an amount and an orderId. Because of callSuper, equals
 * and hashCode also cover the inherited fields.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.AdvanceReceiveExtPO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 预收款扩展信息查询对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AdvanceReceiveExtVO extends AdvanceReceiveExtPO {

    private static final long serialVersionUID = -4104647719026916655L;

    private BigDecimal amount;

    private Long orderId;

}
