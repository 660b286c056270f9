/*
 * Paged request for one bill's details, chosen by billNo; paging starts from the inherited
 * defaults of page 1 and 10 rows.
 */
package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 账单详情查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QueryBillDetailReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -2467559556363585694L;

    /**
     * 账单编号
     */
    private String billNo;
}
