package com.zenronix.pfscext.dao.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class DealAutoInvoiceAddExceptVO implements Serializable {
    /**
     * Keep this value fixed; changing it makes instances serialized earlier fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = -3356569549087166386L;
    private Long configId;
    /**
     * 采购方单位ID
     */
    private Long purchaseNo;
    /**
     * 采购方单位名称
     */
    private String purchaseName;
    /**
     * 是否开启  0:开启  1:禁用
     */
    private String status;
    /**
     * 开票日期：开票日 5日  10日  15日
     */
    private Integer invoiceDay;
    /**
     * 是否占用当月发票号码：0 是  1否
     */
    private String takeUpInvoice;
    /***
     * 创建时间
     */
    private Date createTime;
    /**
     * 操作人
     */
    private String operatorName;
}
