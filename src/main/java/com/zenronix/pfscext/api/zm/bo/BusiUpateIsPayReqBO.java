/*
 * Request to set the paid flag on a batch of billing notices: every number in notificationNos
 * shares the single isPay value, an Integer that may be null.
 */
package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 更新开票通知单是否付款入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiUpateIsPayReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 3904464010248980013L;

    /**
     * 开票通知单号集合
     */
    private List<String> notificationNos;

    /**
     * 是否付款
     */
    private Integer isPay;
}
