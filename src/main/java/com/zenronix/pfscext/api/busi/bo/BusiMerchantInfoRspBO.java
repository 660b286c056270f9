/*
 * Merchant details response with ids, a creation time, busiCode and intermendiateId. Equality
 * includes the base response fields through callSuper = true.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiMerchantInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -1663390302019367201L;

    private Long merchantId;

    private Long orgId;

    /**
     * 创建时间
     */
    private Date createTime;

    private String busiCode;

    private Long intermendiateId;
}
