package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 运营管理-保证金-扣款规则配置-查询功能
 * <p>Title: FscOperationDeductionMarginQryPageListRspBo</p>
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class FscOperationDeductionMarginQryPageListRspBo extends PfscExtRspPageBaseBO<FscDeductionMarginQryPageListRspBo> {

}
