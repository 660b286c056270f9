/*
 * Paged query request for payment agreements excepted from pay configurations, taking one pay
 * config ID or a list, a parent config, agreement IDs, and the scheme type, payment class and
 * subtype.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * These annotations are used instead of Data, so toString lists only this class's own fields,
 * while equals and hashCode also compare the inherited paging fields.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigExceptionAgrQryAbilityReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -5848848262355035437L;
    /**
     * 实付支付单信息定义id
     */
    private Long payConfigId;
    /**
     * 付款配置IDList
     */
    private List<Long> payConfigIdList;
    /**
     * 实付父配置ds
     */
    private Long parentConfigId;
    /**
     * 例外的付款协议ID
     */
    private List<Long> payAgrIdList;
    /**
     * 方案类型01-资金支付方案03-资金付款方案
     */
    private String payBusiType;
    /**
     * 付款单类型(实付主类/附加类)
     */
    private String paySubClass;
    /**
     * 付款单子类型
     */
    private String paySubType;
}
