/*
 * Merchant-info response adding merchant and organization IDs, creation time, business code and
 * intermendiateId to PfscExtRspBaseBO. The generated setter stores createTime, a mutable Date, by
 * reference.
 */
package com.zenronix.pfscext.api.pay.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 机构商户信息查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QryPayMerchantInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 868067127312919941L;

    /**
     * 商户ID
     */
    private Long merchantId;

    /**
     * 机构ID
     */
    private Long orgId;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 业务编码
     */
    private String busiCode;

    /**
     * 中间件ID
     */
    private Long intermendiateId;
}
