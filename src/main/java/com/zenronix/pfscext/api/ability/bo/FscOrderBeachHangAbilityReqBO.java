/*
 * Holds the request to hang or unhang a batch of inspection records, with the ids, the operation
 * flag and a remark.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 订单批量挂起入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscOrderBeachHangAbilityReqBO extends PfscExtReqBaseBO {

    /**
     * Fixed serial version. opeFlag is a String, so callers compare it as text such as "1", not as
     * a number.
     */
    private static final long serialVersionUID = 3693670934208070132L;

    /**
     * 验收单ID集合
     */
    private List<Long> inspectionIdList;

    /**
     * 操作类型：1-挂起 2-取消挂起
     */
    private String opeFlag;

    /**
     * 备注（挂起/取消挂起原因）
     */
    private String remark;
}
