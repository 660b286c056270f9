/*
 * Serializable bean with job name, description, check codes, dates and extra data; Lombok @Data
 * writes all accessors and equality, and no methods are hand-written.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 任务主控登记
 */
@Data
public class JobMaster implements Serializable {

    private static final long serialVersionUID = -580556754101484485L;

    private String checkCode;

    private Date expiredDate;

    private String extData;

    private String oldCheckCode;

    private String jobDescr;

    private String jobName;

    private Date lastDate;
}
