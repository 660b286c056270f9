/*
 * Extends the paging response base with BusiExportRowOutstockDetailInfoRspBO as its type argument.
 * It adds an org id, a creation date held as a String, and two totals, sum and sumAmt, also kept
 * as Strings.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiExportOutstockDetailInfoRspBO extends PfscExtRspPageBaseBO<BusiExportRowOutstockDetailInfoRspBO> {

    private static final long serialVersionUID = -279010808516319326L;

    private Long orgId;

    /**
     * 创建时间
     */
    private String createDate;

    /**
     * 人力成本合计
     */
    private String sum;

    private String sumAmt;
}
