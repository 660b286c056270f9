/*
 * Serializable @Data after-sale holder: inspectionId and seq, one processStatus plus a
 * processStatusList, a process remark, the update date, invoice code and number, and orderBy.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class AfterSaleVO implements Serializable {

    private static final long serialVersionUID = 873120124379333230L;

    private Long inspectionId;

    private List<String> processStatusList;

    private String orderBy;

    private String processStatus;

    private String processRemark;

    private Date updateDate;

    private Long seq;

    private String invoiceCode;

    private String invoiceNo;
}
