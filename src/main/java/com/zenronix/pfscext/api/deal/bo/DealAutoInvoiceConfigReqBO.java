/*
 * Request describing one auto-invoice configuration, either the default or an exception entry,
 * with its invoicing rules, exception count and operator audit details.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

import java.util.Date;

@Data
public class DealAutoInvoiceConfigReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 2110123762096717101L;

    /**
     * 配置ID
     */
    private Long configId;

    /**
     * 配置类型:0:默认配置 1:例外配置
     */
    private String configType;

    /**
     * 状态:0:失效 1:生效中
     */
    private String configStatus;

    /**
     * 自动开票时间
     */
    private Integer invoiceDay;

    /**
     * 占票：1:是 0:否
     */
    private String takeUpInvoice;

    /**
     * 例外配置数量
     */
    private Long exceptCount;

    /**
     * 操作人名称
     */
    private String operatorName;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 展示方式
     */
    private String showSort;

}
