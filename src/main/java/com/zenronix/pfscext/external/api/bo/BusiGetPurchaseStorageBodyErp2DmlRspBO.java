/*
 * Holds one body row of a purchase-inbound document as returned by an ERP service, so fastjson can
 * turn each JSON row into a Java object and back. Each @JSONField maps an ERP key such as "crowno"
 * or "cgeneralbid" to a field, and several fields take clearer Java names than their keys, so the
 * serialized JSON keeps the ERP key spelling. Quantities, weights, prices, rates and amounts are
 * kept as String, so values pass through unchanged and callers must parse and check them before
 * arithmetic, including empty or non-numeric text. The date fields are java.util.Date with no
 * format set on their annotations, so fastjson's default date handling decides what input parses.
 * The two yes/no flags are Boolean, so a missing key leaves them null rather than false.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, and fastjson
 * links each annotated field to these accessors by property name. Because equals and hashCode
 * cover all fields, two rows with identical values compare equal, which matters if rows are put in
 * a Set or used as map keys. Nothing here checks values, so a setter accepts null or any string.
 */
@Data
public class BusiGetPurchaseStorageBodyErp2DmlRspBO implements Serializable {


    /**
     * The fixed serialization id lets Java serialization read bytes written by earlier builds of
     * this class even after fields are added. If this number changes, reading previously
     * serialized instances fails with an InvalidClassException. It has no effect on fastjson,
     * which works from the annotations and accessors rather than from this id.
     */
    private static final long serialVersionUID = -8460839090543637079L;

    /**
     * 行号
     */
    @JSONField(name = "crowno")
    private String lineNumber;

    /**
     * 采购入库单子表id
     */
    @JSONField(name = "cgeneralbid")
    private String extBodyId;

    /**
     * 供应商id
     */
    @JSONField(name = "cvendorid")
    private String cvendorid;

    /**
     * 编码
     */
    @JSONField(name = "cmaterialvid")
    private String materialCode;

    /**
     * 名称
     */
    @JSONField(name = "cmaterialvidname")
    private String materialName;

    /**
     * 检斤日期
     */
    @JSONField(name = "checkdate")
    private Date checkdate;

    /**
     * 磅单号
     */
    @JSONField(name = "poundnum")
    private String poundnum;

    /**
     * 车牌号
     */
    @JSONField(name = "platenumber")
    private String platenumber;

    /**
     * 计价单位
     */
    @JSONField(name = "castunitid")
    private String castunitid;

    /**
     * 初磅(公斤)
     */
    @JSONField(name = "primarynum")
    private String primarynum;

    /**
     * 扣水(公斤)
     */
    @JSONField(name = "mingshui")
    private String mingshui;

    /**
     * 扣杂(公斤)
     */
    @JSONField(name = "deductionmix")
    private String deductionmix;

    /**
     * 应收数量 *
     */
    @JSONField(name = "nshouldassistnum")
    private String receivableCount;
    /**
     * 化验水分(%)
     */
    @JSONField(name = "watertestresults")
    private String watertestresults;

    /**
     * 化验扣水(公斤)
     */
    @JSONField(name = "waterweight")
    private String waterweight;

    /**
     * 实收数量
     */
    @JSONField(name = "nassistnum")
    private String actualReceiveCount;

    /**
     *出磅单日期
     */
    @JSONField(name = "issuancedate")
    private Date issuancedate;

    /**
     * 到货日期
     */
    @JSONField(name = "arrivaldate")
    private Date arrivaldate;

    /**
     * 业务日期 *
     */
    @JSONField(name = "dbizdate")
    private Date warehouseDate;

    /**
     * 合同编号
     */
    @JSONField(name = "contractno")
    private String contractNo;

    /**
     * 惩罚条款
     */
    @JSONField(name = "contract")
    private String contract;

    /**
     * 报告编号
     */
    @JSONField(name = "reportnumber")
    private String reportnumber;

    /**
     * 是否整批检斤
     */
    @JSONField(name = "completeinspection")
    private Boolean completeinspection;
    /**
     * 是否有价
     */
    @JSONField(name = "isprice")
    private Boolean isprice;
    /**
     * 价格条款
     */
    @JSONField(name = "pricesummary")
    private String pricesummary;

    /**
     * 抵扣 *
     */
    @JSONField(name = "ntax")
    private String tax;

    /**
     * 非税率 *
     */
    @JSONField(name = "nnosubtaxrate")
    private String nnosubtaxrate;

    /**
     * 非含税单价 *
     */
    @JSONField(name = "nnosubtax")
    private String nnosubtax;

    /**
     * 原币无税金额 *
     */
    @JSONField(name = "ncalcostmny")
    private String ncalcostmny;

    /**
     * 承运单位 *
     */
    @JSONField(name = "carrier")
    private String carrier;
    /**
     * 实收主数量
     */
    @JSONField(name = "nnum")
    private String actualReceiveMainCount;

    /**
     * 原采购单号
     */
    @JSONField(name = "vsourcebillcode")
    private String orgStatementNo;

    /**
     * 原采购订单号
     */
    @JSONField(name = "vfirstbillcode")
    private String sourceStatementNo;

    /**
     * 原入库开单号
     */
    @JSONField(name = "vsrc2billcode")
    private String vsrc2billcode;

    /**
     *  商品返利返利数量
     */
    @JSONField(name = "vbdef13")
    private String vbdef13;

    /**
     * 返利类型名称
     */
    @JSONField(name = "vbdef14")
    private String vbdef14;

    /**
     * 订单行号
     */
    @JSONField(name = "vbdef20")
    private String vbdef20;

    /**
     * 开单重量
     */
    @JSONField(name = "nkdnum")
    private String nkdnum;

    /**
     * 价税合计
     */
    @JSONField(name = "norigtaxmny")
    private String priceTaxTotal;

    /**
     * 本币税额
     */
    @JSONField(name = "ntaxmny")
    private String ntaxmny;

    /**
     * 税率
     */
    @JSONField(name = "ntaxrate")
    private String taxRate;

    /**
     *计量方式
     */
    @JSONField(name = "bonroadflag")
    private String bonroadflag;

    /**
     * 辅单位 数量1，外单位数量，外单位单价（外币含税单价 ）外单位金额，上游数量*单价
     */
    @JSONField(name = "nqtorigtaxprice")
    private String taxPrice;

    /**
     * 采购合同协议价格
     */
    @JSONField(name = "norigtaxprice")
    private String contractPrice;

    /**
     * 表体备注
     */
    @JSONField(name = "vnotebody")
    private String vnotebody;

    /**
     * 采购实际单价？
     */
    @JSONField(name = "vbdef40")
    private String vbdef40;

    /**
     * 库存位置
     */
    @JSONField(name = "clocationid")
    private String clocationid;

    /**
     * 供应商
     */
    @JSONField(name = "vbdef16")
    private String vbdef16;

    /**
     * 采购项目
     */
    @JSONField(name = "vbdef17")
    private String vbdef17;

    /**
     * 来票核算码
     */
    @JSONField(name = "vbdef22")
    private String vbdef22;


    /**
     * 往来类型 mdVen 供应商；mdIns 金融机构；mdCus 客户
     */
    @JSONField(name = "vbdef2")
    private String vbdef2;

    /**
     * 业务说明
     */
    @JSONField(name = "vbdef5")
    private String vbdef5;

    /**
     * 紧急程度
     */
    @JSONField(name = "vbdef10")
    private String vbdef10;

    /**
     * 协议号
     */
    @JSONField(name = "vbdef15")
    private String vbdef15;

    /**
     * 单位编码
     */
    @JSONField(name = "vbdef21")
    private String vbdef21;

    /**
     * 扣水（吨）
     */
    @JSONField(name = "vbdef37")
    private String vbdef37;

    /**
     * 扣杂（吨）
     */
    @JSONField(name = "vbdef38")
    private String vbdef38;

    /**
     * 结算主数量
     */
    @JSONField(name = "vbdef39")
    private String settlementQuantity;

    /**
     * 批      号
     */
    @JSONField(name = "vbatchcode")
    private String batchNumber;

    /**
     * 应收主数量
     */
    @JSONField(name = "nshouldnum")
    private String receivableMainCount;

    /**
     * 换算率
     */
    @JSONField(name = "vchangerate")
    private String conversionRate;

    /**
     * 物料主计量单位
     */
    @JSONField(name = "ncorrespondnum")
    private String ncorrespondnum;

    /**
     * 辅数量
     */
    @JSONField(name = "ncorrespondastnum")
    private String ncorrespondastnum;

    /**
     * 累计可开票数量
     */
    @JSONField(name = "nsignnum")
    private String cumuInvoicableQuantity;


    /**
     * Unlike its neighbours this field has no description, and its Java name matches the JSON key
     * "naccumvminum" exactly, so renaming the field alone would not change the key because the
     * annotation fixes it. The value is stored as raw text with no conversion, so any numeric
     * meaning must be parsed by the caller. When the key is absent from the response, the field
     * stays null.
     */
    @JSONField(name = "naccumvminum")
    private String naccumvminum;

}
