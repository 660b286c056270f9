/*
 * Serializable data holder whose accessors, equals, hashCode and toString are generated by
 * Lombok's @Data; it links two config ids to channel and payment strings.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class PayTypeConfig implements Serializable {
    private Long payTypeConfigId;
    private Long payConfigId;
    private Long payConfigDetailId;
    private String payChannels;
    private String payChannelsStr;
    private String payMent;
    private String payMentStr;
    private Date createTime;
    private String remark;

    /**
     * A fixed serialization id lets saved forms still load while the field set stays compatible.
     */
    private static final long serialVersionUID = 1L;

}
