/*
 * BillApplyChildInfo plus two counters, a total count and a successful-invoicing count, with its
 * own serial version id.
 */
package com.zenronix.pfscext.dao.po;

import lombok.Data;

@Data
public class BillApplyChildInfoVO extends BillApplyChildInfo {

    private static final long serialVersionUID = 7636053066963735569L;
    /**
     * 总家数
     */
    private Integer totalCounts;
    /**
     * 开票成功数
     */
    private Integer successCounts;

}
