/*
 * Carries query filters and paging values. pageNo and pageSize are declared here rather than
 * inherited from a paging base, and both are Integer, so they are null when unset.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiAdvanceRecQueryReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -2428550723260579763L;

    private String source;

    private String ssn;

    private Long accountId;

    /**
     * 页码
     */
    private Integer pageNo;

    private Integer pageSize;

    private String orderBy;

    private String jiaoylsh;
}
