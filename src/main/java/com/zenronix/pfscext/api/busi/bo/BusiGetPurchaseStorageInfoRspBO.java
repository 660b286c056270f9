/*
 * Mirrors an ERP purchase storage receipt. Header fields keep the ERP's field names, and bvos
 * holds the detail lines typed by the external API body class. Only dbilldate is a Date. Flags,
 * totals such as freight and ntotalnum, and the date-like vdef26 stay text, so numeric or date use
 * needs parsing first.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.external.api.bo.BusiGetPurchaseStorageBodyErpRspBO;
import java.io.Serializable;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class BusiGetPurchaseStorageInfoRspBO implements Serializable {

    /**
     * Serialization identity of the class. Keeping it fixed lets instances serialized earlier
     * still be read after fields are added. Changing it makes those instances fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 534726456170468685L;

    /**
     * 入库单单据号
     */
    private String vbillcode;

    /**
     * 到货单HID
     */
    private String cgeneralhid;

    /**
     * 入库日期
     */
    private Date dbilldate;

    /**
     * 入库仓
     */
    private String cwarehouseid;

    /**
     * 交易类型ID
     */
    private String ctrantypeid;

    /**
     * 表头自定义项3
     */
    private String vdef3;

    /**
     * 供应商编号
     */
    private String cvendorid;

    /**
     * 供应商名称
     */
    private String cvendorname;

    /**
     * 冲销到货单h id
     */
    private String vdef21;

    /**
     * 冲销到货单号
     */
    private String vdef33;

    /**
     * 来源单据号
     */
    private String vdef18;

    /**
     * 运输方式
     */
    private String vdef28;

    /**
     * 运输方式名称
     */
    private String vdef28name;

    /**
     * 代管仓编码
     */
    private String vdef23;

    /**
     * 代管仓名称
     */
    private String vdef27;

    /**
     * 运输方式代码
     */
    private String csendtypeid;

    /**
     * 供货方地点 到货地点名称
     */
    private String merchantlocation;

    /**
     * 运费总额
     */
    private String freight;

    /**
     * 数量合计
     */
    private String ntotalnum;

    /**
     * 业务流程
     */
    private String cbizid;

    /**
     * 采购部门
     */
    private String cdptvid;

    /**
     * 是否补货
     */
    private String freplenishflag;

    /**
     * 业务类型
     */
    private String vdef2;

    /**
     * 煤炭采购标识
     */
    private String coalpurchasing;

    /**
     * 代管转自营标志
     */
    private String partysettlement;

    /**
     * 节假日标识
     */
    private String temsign;

    /**
     * 运费结算标志
     */
    private String freightsettlesign;

    /**
     * 运费结算单号
     */
    private String freightsettlebillnum;

    /**
     * 是否关联来源单据
     */
    private String vdef20;

    /**
     * 原入库单号
     */
    private String vdef25;

    /**
     * 原入库日期
     */
    private String vdef26;

    /**
     * 交货单使用地点代码  收货地点代码
     */
    private String vdef7;

    /**
     * 交货单使用地点名称
     */
    private String vdef7name;

    /**
     * 到货地点编码
     */
    private String vdef45;

    /**
     * 是否K3数据
     */
    private String vdef13;

    /**
     * 采购员名字
     */
    private String vdef17;

    /**
     * 物流货号
     */
    private String vdef29;

    /**
     * 是否为大闸蟹专题
     */
    private String vdef35;

    /**
     * 计划员
     */
    private String vdef39;

    /**
     * 代垫
     */
    private String vdef40;

    /**
     * 制单人
     */
    private String cwhsmanagerid;

    /**
     * 入库单单据明细
     */
    private List<BusiGetPurchaseStorageBodyErpRspBO> bvos;
}
