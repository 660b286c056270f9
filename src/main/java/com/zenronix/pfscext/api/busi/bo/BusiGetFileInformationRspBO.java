/*
 * File-information response in the shared format, holding its entry list in data. It extends the
 * response base, so equality includes the inherited fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiGetFileInformationRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -1106206858541152225L;

    /**
     * 响应数据(列表查询时为总记录数)
     */
    private List<BusiGetFileInformationDataRspBO> data;
}
