package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * Equality also compares the base response fields, not only the list.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiApplyCirculationInfoRspBO  extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 6090027356348535823L;
    /**
     * 流转信息
     */
    private List<BusiApplyCirculationInfoBO> applyCirculationInfos;
}
