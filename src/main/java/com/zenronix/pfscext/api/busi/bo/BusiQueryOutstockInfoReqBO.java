/*
 * Request extending PfscExtReqPageBaseBO that filters by project id, company, source and outstock
 * number, with an orderBy string.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryOutstockInfoReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 2455972958597351149L;

    private Long purchaseProjectId;

    private String source;

    private String orderBy;

    /**
     * A list filter beside the single outstockNo field; it is null unless set.
     */
    private List<String> outstockNoList;

    private Long companyOrg;

    /**
     * 出库单号
     */
    private String outstockNo;
}
