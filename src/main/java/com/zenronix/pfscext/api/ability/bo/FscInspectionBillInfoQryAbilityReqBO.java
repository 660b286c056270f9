/*
 * Holds the request for inspection billing info, keyed by a list of order ids on top of the common
 * request base.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 验收单开票信息查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscInspectionBillInfoQryAbilityReqBO extends PfscExtReqBaseBO {

    /**
     * Fixed serial version; equality includes base fields and the orderIds list.
     */
    private static final long serialVersionUID = -287116879943116830L;

    /**
     * 订单ID集合
     */
    private List<Long> orderIds;
}
