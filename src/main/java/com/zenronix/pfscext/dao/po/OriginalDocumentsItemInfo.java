package com.zenronix.pfscext.dao.po;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.Date;

/**
 * 原始单据明细表
 */
@Data
public class OriginalDocumentsItemInfo {
    //明细编号
    private String id;
    //所属原始单据编号
    private String documentNo;
    //行号
    @JSONField(name = "crowno")
    private String crowno;
    //供应商
    @JSONField(name = "cvendorid")
    private String supplier;
    //物料编码
    @JSONField(name = "cmaterialvid")
    private String materialCode;
    //物料名称
    @JSONField(name = "cmaterialvidname")
    private String materialName;
    //称重时间
    @JSONField(name = "checkdate")
    private Date weightTime;
    //磅单编号
    @JSONField(name = "poundnum")
    private String poundCode;
    //车牌号
    @JSONField(name = "platenumber")
    private String plateNum;
    //单位
    @JSONField(name = "castunitid")
    private String unit;
    //原发数量
    @JSONField(name = "primarynum")
    private String orgShipNum;
    //明水
    @JSONField(name = "mingshui")
    private String mingshui;
    //扣杂
    @JSONField(name = "deductionmix")
    private String deductionmix;
    //应收数量
    @JSONField(name = "nshouldassistnum")
    private String receiveableNum;
    //水份检测结果
    @JSONField(name = "watertestresults")
    private String moiTestResult;
    //质量(吨）
    @JSONField(name = "waterweight")
    private String weightDeductionNum;
    //实收数量
    @JSONField(name = "nassistnum")
    private String actulReceiveNum;
    //开票日期
    @JSONField(name = "issuancedate")
    private Date issuanDate;
    //到货日期
    @JSONField(name = "arrivaldate")
    private Date arrivalDate;
    //入库日期
    @JSONField(name = "dbizdate")
    private Date storageDate;
    //合同编号
    @JSONField(name = "contractno")
    private String contractCode;
    //数量合同号
    @JSONField(name = "contract")
    private String quantityContract;
    //质检编号
    @JSONField(name = "reportnumber")
    private String qualityInspectCode;
    //是否全检
    @JSONField(name = "completeinspection")
    private String allInspect;
    //暂估含税单价
    @JSONField(name = "isprice")
    private String bargain;
    //合计价税合计
    @JSONField(name = "pricesummary")
    private String priceSummary;
    //合计税额
    @JSONField(name = "ntax")
    private String taxAmt;
    //合计未扣税价税合计
    @JSONField(name = "nnosubtaxrate")
    private String noDeduRate;
    //合计未扣税额
    @JSONField(name = "nnosubtax")
    private String noDeduAmt;
    //暂估未扣税单价
    @JSONField(name = "ncalcostmny")
    private String costAmt;
    //承运商
    @JSONField(name = "carrier")
    private String carrier;
    //实收数量（主单位）
    @JSONField(name = "nnum")
    private String actuRcvNum;
    //源头单号
    @JSONField(name = "vsourcebillcode")
    private String sourceDocuNo;
    //源头行号
    @JSONField(name = "vfirstbillcode")
    private String firstDocuNo;
    //上游单据号
    @JSONField(name = "vsrc2billcode")
    private String purOrderCode;
    //计重地
    @JSONField(name = "vbdef13")
    private String weightPlace;
    //车型
    @JSONField(name = "vbdef14")
    private String carType;
    //扣吨数
    @JSONField(name = "nkdnum")
    private String deductTonsNum;
    //含税金额
    @JSONField(name = "norigtaxmny")
    private String priceAndTax;
    //不含税金额
    @JSONField(name = "ntaxmny")
    private String currencyPat;
    //税率
    @JSONField(name = "ntaxrate")
    private String taxRate;
    //在途标记
    @JSONField(name = "bonroadflag")
    private String onTheWay;
    //含税询价单价（辅计量）
    @JSONField(name = "nqtorigtaxprice")
    private String unitPrice;
    //含税单价（主计量）
    @JSONField(name = "norigtaxprice")
    private String mainUnitPrice;
    //附注
    @JSONField(name = "vnotebody")
    private String lineRemark;
    //收货库存点
    @JSONField(name = "clocationid")
    private String location;
    //收货人
    @JSONField(name = "vbdef16")
    private String acceptMan;
    //收货人联系方式
    @JSONField(name = "vbdef17")
    private String acceptPhone;
    //济南库存
    @JSONField(name = "vbdef22")
    private String jnInventory;
    //需求部门
    @JSONField(name = "vbdef2")
    private String demandDept;
    //产线
    @JSONField(name = "vbdef5")
    private String productLine;
    //是否新增车型车牌
    @JSONField(name = "vbdef10")
    private String isNewCar;
    //品牌
    @JSONField(name = "vbdef15")
    private String brand;
    //原发吨位_扣吨数（自动）_非煤
    @JSONField(name = "vbdef37")
    private String minesReplenNum;
    //原发吨位_自动计算_非煤
    @JSONField(name = "vbdef38")
    private String moistureTons;
    //实际结算数量_关联至协议数量
    @JSONField(name = "vbdef39")
    private String actulSetNum;
    //生效状态
    private String effectiveState;
    //订单id
    private String orderId;
}
