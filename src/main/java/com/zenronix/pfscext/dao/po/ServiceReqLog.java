/*
 * Serializable @Data log row that pairs a request payload with its response payload, keyed by
 * reqLogNo and stamped with createDate.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 服务请求日志
 */
@Data
public class ServiceReqLog implements Serializable {

    private static final long serialVersionUID = -1873819819688561610L;

    private String reqPackage;

    private String respPackage;

    private Date createDate;

    private String reqLogNo;
}
