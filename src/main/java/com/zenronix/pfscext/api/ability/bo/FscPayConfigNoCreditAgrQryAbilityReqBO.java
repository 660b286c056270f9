/*
 * Request for a paged query of payment configurations, filtered by single or listed configuration
 * IDs, a parent configuration, agreement IDs, and three levels of payment category.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * Equality also compares the inherited paging fields, so two requests that differ only in page are
 * unequal.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class FscPayConfigNoCreditAgrQryAbilityReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -5848848262355035437L;

    /**
     * 支付类型ID
     */
    private Long payConfigId;

    /**
     * 支付类型ID集合
     */
    private List<Long> payConfigIdList;

    /**
     * 配置上级id
     */
    private Long parentConfigId;

    /**
     * 合同id集合
     */
    private List<Long> payAgrIdList;

    /**
     * 支付大类
     */
    private String payBusiType;

    /**
     * 支付小类
     */
    private String paySubClass;

    /**
     * 支付细类
     */
    private String paySubType;

}
