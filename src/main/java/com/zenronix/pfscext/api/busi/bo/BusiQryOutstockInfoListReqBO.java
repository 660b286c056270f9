/*
 * Request adding source, ordering, company and outstock-number filters to PfscExtReqPageBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryOutstockInfoListReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -2453045380888571911L;

    private String source;

    /**
     * A free-form String; this class checks neither allowed values nor format.
     */
    private String orderBy;

    private List<String> outstockNoList;

    private Long companyOrg;

    /**
     * 出库单号
     */
    private String outstockNo;
}
