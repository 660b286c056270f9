/*
 * Response returning the configuration id and the overdue principal as it was before the change;
 * because callSuper is true, base response fields take part in equals and hashCode.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * @Description 动态付款配置-变更逾期财务信息服务响应对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigUpdateOverdueBusiRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -8527648541922235388L;

    /**
     * 动态付款配置ID
     */
    private Long payConfigId;
    /**
     * 变更前逾期本金
     */
    private BigDecimal oldOverdueAmount;


}
