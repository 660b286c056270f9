/*
 * Serializable row for one pay-type configuration; lacking a superclass, its equals covers only
 * its own nine fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.util.Date;
import lombok.Data;

import java.io.Serializable;

@Data
public class PayTypeConfigFscQryListRspBo implements Serializable {

    private static final long serialVersionUID = 3497770720668016585L;

    /**
     * All three ids are boxed Longs and may be null.
     */
    private Long payTypeConfigId;

    private Long payConfigDetailId;

    private String payChannels;

    private String payChannelsStr;

    private String payMent;

    private String payMentStr;

    /**
     * 备注
     */
    private String remark;

    private Long payConfigId;

    /**
     * 创建时间
     */
    private Date createTime;
}
