/*
 * One record in the interface-call log batch. Unlike the single-record request, it extends no base
 * class, so its equality and hashing use only these fields. Its fields must stay in step with
 * FscExtInterLogAtomReqBO.
 */
package com.zenronix.pfscext.service.atom.bo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class FscExtInterLogBatchAddInfoBO implements Serializable {

    private static final long serialVersionUID = 232040532566305443L;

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
