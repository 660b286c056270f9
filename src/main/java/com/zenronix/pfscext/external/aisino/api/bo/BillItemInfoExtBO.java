/*
 * Serializable invoice header returned by detail download: order and request serials, invoice
 * type, code, number and date, totals, buyer and seller details, PDF as URL or Base64, and cipher,
 * check code and machine fields.
 */
package com.zenronix.pfscext.external.aisino.api.bo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 发票明细下载-发票头信息
 */
@Data
public class BillItemInfoExtBO implements Serializable {

    private static final long serialVersionUID = 6567726492687427179L;

    /**
     * 订单号
     */
    private String dDH;

    /**
     * 发票请求唯一流水号
     */
    private String fPQQLSH;

    /**
     * 开票流水号
     */
    private String kPLSH;

    /**
     * 发票种类代码
     */
    private String fPZL_DM;

    /**
     * 发票代码
     */
    private String fP_DM;

    /**
     * 发票号码
     */
    private String fP_HM;

    /**
     * 开票日期
     */
    private Date kPRQ;

    /**
     * 开票类型
     */
    private Integer kPLX;

    /**
     * 合计不含税金额
     */
    private Double hJBHSJE;

    /**
     * 开票合计税额
     */
    private Double kPHJSE;

    /**
     * 扣除额
     */
    private Double kCE;

    /**
     * 价税合计金额
     */
    private Double kPHJJE;

    /**
     * 文件类型
     */
    private String wJLX;

    /**
     * 购货方名称
     */
    private String gHFMC;

    /**
     * PDF下载地址
     */
    private String pDF_URL;

    /**
     * PDF文件(Base64)
     */
    private String pDF_FILE;

    /**
     * 购货方识别号
     */
    private String gHF_NSRSBH;

    /**
     * 购货方地址电话
     */
    private String gHF_DZDH;

    /**
     * 购货方银行账号
     */
    private String gHF_YHZH;

    /**
     * 购货方手机
     */
    private String gHF_SJ;

    /**
     * 购货方邮箱
     */
    private String gHF_EMAIL;

    /**
     * 销货方识别号
     */
    private String xHF_NSRSBH;

    /**
     * 销货方名称
     */
    private String xHFMC;

    /**
     * 销货方地址电话
     */
    private String xHF_DZDH;

    /**
     * 销货方银行账号
     */
    private String xHF_YHZH;

    /**
     * 开票员
     */
    private String kPY;

    /**
     * 收款员
     */
    private String sKY;

    /**
     * 复核人
     */
    private String fHR;

    /**
     * 备注
     */
    private String bZ;

    /**
     * 原发票代码
     */
    private String yFP_DM;

    /**
     * 原发票号码
     */
    private String yFP_HM;

    /**
     * 发票密文
     */
    private String fPMW;

    /**
     * 校验码
     */
    private String jYM;

    /**
     * 机器编号
     */
    private String jQBH;

    /**
     * 编码表版本号
     */
    private String bMB_BBH;
}
