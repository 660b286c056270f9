/*
 * Carries one interface-call log record, with its request and response content, call and return
 * times, state and error detail, on top of the shared request base. Its fields match
 * FscExtInterLogBatchAddInfoBO one for one, so that class must change with this one.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscExtInterLogAtomReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 186797829670708121L;

    private String inContent;

    private String outContent;

    private Long objId;

    private String objCode;

    private Integer objType;

    private Long orderId;

    private String interSn;

    private String interCode;

    private Integer flowFlag;

    private Integer callCount;

    private Date callTime;

    private Date retTime;

    private String callState;

    private String errCode;

    private String errDetail;

    private Date createTime;

    private String createLoginId;
}
