/*
 * Response body for the payable visual-payment callback notification, adding notifyResult to the
 * fields of PfscExtRspBaseBO. Lombok's generated equals and hashCode compare only notifyResult,
 * because callSuper is left false.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 付全提供的应收单可视化支付回调通知UOC响应参数BO
 */
@Getter@Setter@ToString@EqualsAndHashCode
public class FscPayableCallBackUocRspBO extends PfscExtRspBaseBO {

    /**
     * Keep this value fixed so that serialized instances still deserialize after compatible class
     * changes.
     */
    private static final long serialVersionUID = -972174873317922594L;

    /**
     * 处理结果0:成功
     */
    private String notifyResult;

}
