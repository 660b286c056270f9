/*
 * Response to the pay-term configuration list query: a list of FscPayConfigListInfoBO rows plus
 * the fields inherited from PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * 供应商准许账期列表查询RspBO
 */
@EqualsAndHashCode(callSuper = true)
@ToString
@Data
public class FscPayConfigListQryAbilityRspBO extends PfscExtRspBaseBO {

    /**
     * Fixed serialization version for this response.
     */
    private static final long serialVersionUID = 5653566672219342245L;

    /**
     * 供应商准许账期配置列表
     */
    private List<FscPayConfigListInfoBO> payConfigList;

}
