/*
 * Carries a request to update manual invoicing details for the application identified by applyNo,
 * namely the uploaded file's name and location, a status and a failure reason. Lombok-generated
 * equality also compares the inherited base request fields.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 开票管理
 * 根据申请单号更新手动开票信息请求BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscBillApplyManualInvoiceUpdateBusiReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 6663636855113314483L;
    /**
     * 申请单号
     */
    private String applyNo;
    /**
     * 手动开票 文件名
     */
    private String manualInvoiceFileName;
    /**
     * 手动开票 文件地址
     */
    private String manualInvoiceFileUrl;
    /**
     * 手动开票状态
     */
    private String manualInvoiceStatus;
    /**
     * 手动开票 失败原因
     */
    private String manualInvoiceFailMessage;

}
