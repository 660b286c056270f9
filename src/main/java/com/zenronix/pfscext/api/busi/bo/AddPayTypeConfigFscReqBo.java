/*
 * Input for payment-type settings linked to a payment configuration and one of its detail rows,
 * carrying pay channels and payment methods, each with a string companion field.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AddPayTypeConfigFscReqBo extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 6138049196998564887L;

    /**
     * Nests the same type so one request can hold several settings; Lombok equals and toString
     * recurse through it.
     */
    private List<AddPayTypeConfigFscReqBo> addPayTypeConfigFscReqBoList;

    private Long payTypeConfigId;

    private Long payConfigId;

    private Long payConfigDetailId;

    private String payChannels;

    private String payChannelsStr;

    private String payMent;

    private String payMentStr;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 备注
     */
    private String remark;
}
