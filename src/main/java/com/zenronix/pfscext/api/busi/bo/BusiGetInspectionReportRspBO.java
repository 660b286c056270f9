/*
 * Paged response whose items are BusiGetInspectionReportInfoRspBO entries, with its list and
 * paging fields inherited from the generic base response.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class BusiGetInspectionReportRspBO extends PfscExtRspPageBaseBO<BusiGetInspectionReportInfoRspBO> {

    private static final long serialVersionUID = -5472773179810767383L;
}
