/*
 * Paged filter whose fields match PayTypeConfigFscQryListRspBo one for one, on top of
 * PfscExtReqPageBaseBO's fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayTypeConfigFscQryListReqBo extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 5879403829169666235L;

    private Long payConfigId;

    private Long payConfigDetailId;

    private Long payTypeConfigId;

    /**
     * payChannels and payChannelsStr, like payMent and payMentStr, are independent strings;
     * neither is filled from the other here.
     */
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
