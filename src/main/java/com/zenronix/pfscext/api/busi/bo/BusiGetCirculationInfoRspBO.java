/*
 * Circulation-information response listing item entries. The list has no initializer, so it is
 * null until set.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiGetCirculationInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 1063009517569817340L;

    /**
     * 数据列表
     */
    private List<BusiGetCirculationItemRspBO> dataList;
}
