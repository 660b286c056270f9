/*
 * Lombok's @Data generates the accessors for a response object that carries one
 * automatic-invoicing configuration: its id, organisation type, business model, status set,
 * invoice-day count and ticket take-up mode. Beside these it carries a parallel set of
 * exception-handling settings, and equals and hashCode also cover the inherited response fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 自动开票管理查询BO
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscAutoInvoiceConfigQueryBusiRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 3804267003672890091L;

    private Long configId;                  //配置ID

    private String configType;             //组织机构类型

    private String businessModel;          // 业务模式

    private String configStatus;           //当前环节状态集合

    /**
     * Each Str field holds the description paired with a code field, but nothing here links the
     * two, so callers must set both.
     */
    private String configStatusStr;          //当前环节状态集合描述

    private Integer invoiceDay;           // 开票天结合

    private String takeUpInvoice;          //占票模式

    private String takeUpInvoiceStr;      //占票模式描述


    /**
     * 异常处理配置
     */
    private String exceptionFlag;           // 是否异常单
    //业务
    private String exceptionConfigStatus;          //异常状态配置
    //开票天
    private Integer exceptionInvoiceDay;
    //占用票
    private String exceptionTakeUpInvoice;

}
