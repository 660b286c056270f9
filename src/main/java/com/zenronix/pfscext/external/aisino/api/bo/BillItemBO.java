/*
 * Serializable invoice line item used both in issue requests and in detail download responses.
 * Quantity and tax rate are kept as String, while unit price, amount, tax and deduction are
 * Double.
 */
package com.zenronix.pfscext.external.aisino.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 发票项目明细
 */
@Data
public class BillItemBO implements Serializable {

    private static final long serialVersionUID = 4897577536676185502L;

    /**
     * 发票行性质
     */
    private String fPHXZ;

    /**
     * 商品编码
     */
    private String sPBM;

    /**
     * 自行编码
     */
    private String zXBM;

    /**
     * 优惠政策标识
     */
    private String yHZCBS;

    /**
     * 零税率标识
     */
    private String lSLBS;

    /**
     * 增值税特殊管理
     */
    private String zZSTSGL;

    /**
     * 项目名称
     */
    private String xMMC;

    /**
     * 规格型号
     */
    private String gGXH;

    /**
     * 计量单位
     */
    private String xMDW;

    /**
     * 项目数量
     */
    private String xMSL;

    /**
     * 项目单价
     */
    private Double xMDJ;

    /**
     * 项目金额
     */
    private Double xMJE;

    /**
     * 税率
     */
    private String sL;

    /**
     * 税额
     */
    private Double sE;

    /**
     * 含税标志
     */
    private String hSBZ;

    /**
     * 税务编码
     */
    private String sWBM;

    /**
     * 扣除额
     */
    private Double kCE;

    /**
     * 备用字段1
     */
    private String bYZD1;

    /**
     * 备用字段2
     */
    private String bYZD2;

    /**
     * 备用字段3
     */
    private String bYZD3;

    /**
     * 备用字段4
     */
    private String bYZD4;

    /**
     * 备用字段5
     */
    private String bYZD5;
}
