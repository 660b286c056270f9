/*
 * Carries one stock-in document response, with header fields in this class and its detail lines in
 * the bvos list, as its own Javadoc comments describe. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString, so the class has no logic of its own. Each @JSONField
 * name matches its Java field name, so fastjson reads and writes the same keys the fields are
 * named after. Only dbilldate is typed as Date and converted by fastjson. The other values,
 * including amounts such as freight and ntotalnum and the original stock-in date vdef26, stay
 * Strings, so no numeric or date check happens on them here. The vdef-numbered fields keep their
 * codes as names, and only their comments tell their meaning.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * @Description: 入库单响应BO
 */
@Data
public class BusiGetPurchaseStorageInfoErpRspBO implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization compatible when fields are added or
     * removed. Changing this value makes instances serialized earlier fail to deserialize with an
     * InvalidClassException. Serializing an instance also serializes the bvos list and its
     * elements, so that step succeeds only if the list's element type is serializable as well.
     */
    private static final long serialVersionUID = -8174632708360502229L;
    /**
     * 入库单单据号
     */
    @JSONField(name = "vbillcode")
    private String vbillcode;
    /**
     * 到货单HID
     */
    @JSONField(name = "cgeneralhid")
    private String cgeneralhid;
    /**
     * 入库日期
     */
    @JSONField(name = "dbilldate")
    private Date dbilldate;
    /**
     * 入库仓
     */
    @JSONField(name = "cwarehouseid")
    private String cwarehouseid;
    /**
     * 交易类型ID
     */
    @JSONField(name = "ctrantypeid")
    private String ctrantypeid;
    /**
     * 表头自定义项3
     */
    @JSONField(name = "vdef3")
    private String vdef3;
    /**
     * 供应商编号
     */
    @JSONField(name = "cvendorid")
    private String cvendorid;
    /**
     * 供应商名称
     */
    @JSONField(name = "cvendorname")
    private String cvendorname;
    /**
     * 冲销到货单h id
     */
    @JSONField(name = "vdef21")
    private String vdef21;
    /**
     * 冲销到货单号
     */
    @JSONField(name = "vdef33")
    private String vdef33;
    /**
     * 来源单据号
     */
    @JSONField(name = "vdef18")
    private String vdef18;
    /**
     * 运输方式
     */
    @JSONField(name = "vdef28")
    private String vdef28;
    /**
     * 运输方式名称
     */
    @JSONField(name = "vdef28name")
    private String vdef28name;
    /**
     * 代管仓编码
     */
    @JSONField(name = "vdef23")
    private String vdef23;
    /**
     * 代管仓名称
     */
    @JSONField(name = "vdef27")
    private String vdef27;
    /**
     * 运输方式代码
     */
    @JSONField(name = "csendtypeid")
    private String csendtypeid;
    /**
     * 供货方地点 到货地点名称
     */
    @JSONField(name = "merchantlocation")
    private String merchantlocation;
    /**
     * 运费总额
     */
    @JSONField(name = "freight")
    private String freight;
    /**
     * 数量合计
     */
    @JSONField(name = "ntotalnum")
    private String ntotalnum;
    /**
     * 业务流程
     */
    @JSONField(name = "cbizid")
    private String cbizid;
    /**
     * 采购部门
     */
    @JSONField(name = "cdptvid")
    private String cdptvid;
    /**
     * 是否补货
     */
    @JSONField(name = "freplenishflag")
    private String freplenishflag;
    /**
     * 业务类型
     */
    @JSONField(name = "vdef2")
    private String vdef2;
    /**
     * 煤炭采购标识
     */
    @JSONField(name = "coalpurchasing")
    private String coalpurchasing;
    /**
     * 代管转自营标志
     */
    @JSONField(name = "partysettlement")
    private String partysettlement;
    /**
     * 节假日标识
     */
    @JSONField(name = "temsign")
    private String temsign;
    /**
     * 运费结算标志
     */
    @JSONField(name = "freightsettlesign")
    private String freightsettlesign;
    /**
     * 运费结算单号
     */
    @JSONField(name = "freightsettlebillnum")
    private String freightsettlebillnum;
    /**
     * 是否关联来源单据
     */
    @JSONField(name = "vdef20")
    private String vdef20;
    /**
     * 原入库单号
     */
    @JSONField(name = "vdef25")
    private String vdef25;
    /**
     * 原入库日期
     */
    @JSONField(name = "vdef26")
    private String vdef26;
    /**
     * 交货单使用地点代码  收货地点代码
     */
    @JSONField(name = "vdef7")
    private String vdef7;
    /**
     * 交货单使用地点名称
     */
    @JSONField(name = "vdef7name")
    private String vdef7name;
    /**
     * 到货地点编码
     */
    @JSONField(name = "vdef45")
    private String vdef45;
    /**
     * 是否K3数据
     */
    @JSONField(name = "vdef13")
    private String vdef13;
    /**
     * 采购员名字
     */
    @JSONField(name = "vdef17")
    private String vdef17;
    /**
     * 物流货号
     */
    @JSONField(name = "vdef29")
    private String vdef29;
    /**
     * 是否为大闸蟹专题
     */
    @JSONField(name = "vdef35")
    private String vdef35;
    /**
     * 计划员
     */
    @JSONField(name = "vdef39")
    private String vdef39;
    /**
     * 代垫
     */
    @JSONField(name = "vdef40")
    private String vdef40;
    /**
     * 制单人
     */
    @JSONField(name = "cwhsmanagerid")
    private String cwhsmanagerid;
    /**
     * 入库单单据明细
     */
    @JSONField(name = "bvos")
    private List<BusiGetPurchaseStorageBodyErpRspBO> bvos;
}
