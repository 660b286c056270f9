/*
 * One body row of an inspection report, holding weighing, supplier, purchase-order and
 * quality-judgement data for a single line. Only weighdate, vbdef2 and vbdef3 are typed as dates.
 * The other vbdef fields, including the acceptance date in vbdef11, are plain strings, so callers
 * must parse or format them themselves. The total quantity in nastnum is also a string, not a
 * number.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class BusiGetInspectionReportBvoRspBO implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized rows still deserialize after fields are added, with
     * the new fields left at their defaults.
     */
    private static final long serialVersionUID = 1783527685126468645L;
    /**
     * 行号
     */
    private String crowno;
    /**
     * 称量日期
     */
    private Date weighdate;
    /**
     * 车牌号
     */
    private String vlicenseplateno;
    /**
     * 总数量
     */
    private String nastnum;
    /**
     * 供应商id
     */
    private String castunitid;
    /**
     * 采购入库日期
     */
    private Date vbdef2;
    /**
     * 预计生产使用日期
     */
    private Date vbdef3;
    /**
     * 采购订单号
     */
    private String vcontractno;

    /**
     * 地磅单号
     */
    private String vpoundbillno;
    /**
     * 品质等级
     */
    private String pkQualitylvB;
    /**
     * 质检后库存类型输出
     */
    private String pkAfterstockstate;
    /**
     * 处理建议
     */
    private String pkSuggprocess;
    /**
     * 合格性
     */
    private String beligible;
    /**
     * 处理意见判定
     */
    private String fprocessjudge;
    /**
     * 不合格缺陷类型
     */
    private String pkDefecttype;
    /**
     * 不合格依据条款
     */
    private String pkNotelgiitem;
    /**
     * 检验说明
     */
    private String vnotelignote;
    /**
     * 备注
     */
    private String vmemob;
    /**
     * 项目阶段
     */
    private String vbdef5;
    /**
     * 施工方
     */
    private String vbdef8;
    /**
     * 对方验收日期
     */
    private String vbdef11;
    /**
     * 厂家
     */
    private String vbdef12;
    /**
     * 品牌
     */
    private String vbdef13;
    /**
     * 型号
     */
    private String vbdef14;


}
