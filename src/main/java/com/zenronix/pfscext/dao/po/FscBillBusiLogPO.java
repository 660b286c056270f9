/*
 * Serializable bill business-log entry: the bill number, business type, name and system, a remark,
 * the creation time, and the creating operator, organisation and company with ids and names.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class FscBillBusiLogPO implements Serializable {

    private static final long serialVersionUID = 810111637255825975L;

    private Date createTime;

    private String billNo;

    private String busiType;

    private String busiName;

    private String busiSystem;

    private Long createOperId;

    private String createOperName;

    private Long createOrgId;

    private String createOrgName;

    private Long createCompanyId;

    private String createCompanyName;

    private String remark;
}
