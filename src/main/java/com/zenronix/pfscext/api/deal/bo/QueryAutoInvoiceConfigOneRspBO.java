/*
 * Carries one automatic invoicing configuration record in a response. It adds identifying, status
 * and audit fields to those inherited from the base response class.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryAutoInvoiceConfigOneRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -5264259658904654230L;

    /**
     * 配置ID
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
     * 开票日期
     */
    private Integer invoiceDay;

    /**
     * 占票方式
     */
    private String takeUpInvoice;

    /**
     * 后台参数  异常次数
     */
    private Long exceptCount;

    /**
     * 发起人名称
     */
    private String operatorName;

    /**
     * 操作时间
     */
    private Date createTime;

    private String showSort;
}
