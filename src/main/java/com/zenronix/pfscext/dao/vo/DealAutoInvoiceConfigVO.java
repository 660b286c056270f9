package com.zenronix.pfscext.dao.vo;

import lombok.Data;

import java.util.Date;

/**
 * In these flag strings "0" means enabled or yes and "1" means disabled or no, the reverse of the
 * usual boolean sense.
 */
@Data
public class DealAutoInvoiceConfigVO {
    /**
     * 主键ID
     */
    private Long configId;
    /**
     * 配置类型：0-通用配置   1-异常配置
     */
    private String configType;
    /**
     * 是否启用：0-启用   1-禁用
     */
    private String configStatus;
    /**
     * 开票日期   5日  10日  15日
     */
    private Integer invoiceDay;
    /**
     * 是否占用当月发票号码：0 是  1 否
     */
    private String takeUpInvoice;
    /**
     * 异常配置条数
     */
    private Long exceptCount;
    /**
     * 操作人
     */
    private String operatorName;
    /**
     * 更新时间
     */
    private Date updateTime;
    /**
     * 排序字段
     */
    private String showSort;
}
