package com.zenronix.pfscext.external.esb.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 外部查询核价单入参信息
 */
@Data
public class FscPriceSettlementExternalReqBO implements Serializable {

    /**
     * 每页条数
     */
    @JSONField(name = "pageSize")
    private Integer pageSize;
    /**
     * 页码
     */
    @JSONField(name ="pageNum")
    private Integer pageNo;
    /**
     * 单据号
     */
    @JSONField(name ="vbillcode")
    private String documentNo;

    /**
     * 结算供应商
     */
    @JSONField(name ="settlementsuppliercode")
    private String settlementSupplier;

    /**
     * 升贴水执行时间
     */
    @JSONField(name ="creationtime",format = "yyyy-MM-dd HH:mm:ss")
    private Date invoiceDate;
    /**
     * 付款方式
     */
    @JSONField(name ="fkpk")
    private String payType;
    /**
     * 矿方
     */
    @JSONField(name ="coalsupcode")
    private String coalSupplierId;
    /**
     * 采购组织
     */
    @JSONField(name ="purorg")
    private String pkOrg;
    /**
     * 开始日期
     */
    @JSONField(name ="startdate",format = "yyyy-MM-dd HH:mm:ss")
    private Date startDate;
    /**
     * 结束日期
     */
    @JSONField(name ="enddate",format = "yyyy-MM-dd HH:mm:ss")
    private Date endDate;
    /**
     * 品种、物资编码
     */
    @JSONField(name ="materialcode")
    private String materialCode;
    /**
     * 区域
     */
    @JSONField(name ="qypk")
    private String region;
    /**
     * 目的地
     */
    @JSONField(name ="kdpk")
    private String targets;
    /**
     * 运输方式
     */
    @JSONField(name ="transtypepk")
    private String transportType;


}
