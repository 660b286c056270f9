/*
 * Serializable Lombok bean for one automatic invoicing configuration: type, business model,
 * status, invoice day, check setting, exception count, operator, creation time and sort order.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * All fields are wrapper or reference types, so each stays null until set.
 */
@Data
public class AutoInvoiceConfigInfo implements Serializable {
    /**
     * 发票配置id
     */
    private Long configId;
    /**
     * 配置类型
     */
    private String configType;
    /**
     * 业务模式
     */
    private String businessModel;
    /**
     * 配置状态
     */
    private String configStatus;
    /**
     * 开票日
     */
    private Integer invoiceDay;
    /**
     * 是否需要查验
     */
    private String takeUpInvoice;
    /**
     * 异常次数
     */
    private Long exceptCount;
    /**
     * 操作人
     */
    private String operatorName;
    /**
     * 创建日期
     */
    private Date createTime;
    /**
     * 顺序
     */
    private String showSort;

}
