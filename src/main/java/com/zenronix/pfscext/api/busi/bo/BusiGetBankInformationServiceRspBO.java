/*
 * Bank-information response in the shared response format. Unlike the ERP reply it extends the
 * response base, so equality includes the inherited fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiGetBankInformationServiceRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 912853785645465963L;

    /**
     * 响应数据(列表查询时为总记录数)
     */
    private List<BusiGetBankInformationServiceDataRspBO> data;
}
