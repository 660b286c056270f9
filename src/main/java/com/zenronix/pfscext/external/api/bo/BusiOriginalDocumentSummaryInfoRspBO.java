/*
 * Carries the header of a summarized original document received during synchronization, as a
 * Lombok @Data bean whose generated getters and setters fastjson uses to bind JSON. Each
 * @JSONField name maps a lowercase or vdef-numbered external key onto a descriptive field, while
 * purchase has no annotation and binds under its own name. Amounts, quantities, prices and flags
 * are kept as Strings, so values pass through without numeric conversion and any arithmetic on
 * them must parse them first. Line-level records nest under the puSettlesummaryEvoList key as a
 * list of BusiOriginalDocumentSummaryItem, and only the ts timestamp declares an explicit
 * yyyy-MM-dd HH:mm:ss pattern; the other Date fields carry no format of their own.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 原始单据同步，单据头信息
 */
@Data
public class BusiOriginalDocumentSummaryInfoRspBO implements Serializable {

    /**
     * Fixes the version that Java serialization writes into the stream: a serialized instance only
     * reads back into a class declaring the same value, so changing it makes previously written
     * streams fail with InvalidClassException. Adding a field while keeping this value still reads
     * older streams, with the new field left null, and a field removed from the class is ignored
     * when an older stream is read.
     */
    private static final long serialVersionUID = 9006420285142581775L;
    /**
     * 销售组织代码
     */
    @JSONField(name = "orgcode")
    private String orgCode;
    /**
     * 受票方（结算供应商）编码
     **/
    @JSONField(name = "settlementsuppliercode")
    private String settlementSupplierCode;
    /**
     * 煤炭供应商id
     **/
    @JSONField(name = "mtcvendorid")
    private String coalSupplierId;
    /**
     * 结算中心新编码
     **/
    @JSONField(name = "cfanaceorgvid")
    private String setFinanceNewCode;
    /**
     * 调度单据编码
     **/
    @JSONField(name = "vbillcode")
    private String documentNo;
    /**
     * 开票日期
     **/
    @JSONField(name = "dbilldate")
    private Date invoiceDate;
    /**
     * 汇总开始日期
     **/
    @JSONField(name = "startdate")
    private Date sumStartDate;
    /**
     * 汇总结束日期
     **/
    @JSONField(name = "enddate")
    private Date sumEndDate;
    /**
     * 过衡开始时间
     **/
    @JSONField(name = "vdef16")
    private Date weightStartDate;
    /**
     * 过衡结束时间
     **/
    @JSONField(name = "vdef17")
    private Date weightEndDate;
    /**
     * 受票方（结算供应商）
     **/
    @JSONField(name = "settlementsupplier")
    private String settlementSupplier;
    /**
     * 煤炭供应商
     **/
    @JSONField(name = "mtcvendor")
    private String coalSupplier;
    /**
     * 实际付款金额
     **/
    @JSONField(name = "hfactmny")
    private String actualPayAmt;
    /**
     * 签字人
     **/
    @JSONField(name = "approver")
    private String signatory;
    /**
     * 交易说明
     **/
    @JSONField(name = "vhnote")
    private String remark;
    /**
     * 交易类型
     **/
    @JSONField(name = "vdef26")
    private String transType;
    /**
     * 结算总数量
     **/
    @JSONField(name = "hbalancenum")
    private String setTotalNum;
    /**
     * 调整金额
     **/
    @JSONField(name = "updatemny")
    private String adjustAmt;
    /**
     * 申请付款总金额
     **/
    @JSONField(name = "hshouldmny")
    private String applyPayTotalAmt;
    /**
     * 实际单价
     **/
    @JSONField(name = "factprice")
    private String actualUnitPrice;
    /**
     * 开票总数量
     **/
    @JSONField(name = "hbillnumed")
    private String invoicedNum;
    /**
     * 开票总金额
     **/
    @JSONField(name = "hbillmnyed")
    private String invoicedAmt;
    /**
     * 创建时间
     **/
    @JSONField(name = "creationtime")
    private Date createDate;

    /**
     * 创建人
     **/
    @JSONField(name = "creator")
    private String createMan;
    /**
     * 最近修改人
     **/
    @JSONField(name = "modifier")
    private String lastModMan;
    /**
     * 最近修改时间
     **/
    @JSONField(name = "modifiedtime")
    private Date lastModDate;
    /**
     * 矿点
     **/
    @JSONField(name = "vdef23")
    private String minePoint;
    /**
     * 区域
     **/
    @JSONField(name = "vdef25")
    private String area;
    /**
     * 签收时间
     **/
    @JSONField(name = "taudittime")
    private Date signDate;
    /**
     * 运费率
     **/
    @JSONField(name = "vdef12")
    private String frightRate;
    /**
     * 结算金额
     **/
    @JSONField(name = "vdef13")
    private String setAmt;
    /**
     * 支付方式
     **/
    @JSONField(name = "vdef22")
    private String payType;
    /**
     * 结算中心新
     **/
    @JSONField(name = "cfanaceorgvname")
    private String setFinanceNew;
    /**
     * 结算中心新id
     **/
    @JSONField(name = "cfanaceorgvid")
    private String setFinance;
    /**
     * 站点代码
     **/
    @JSONField(name = "storecode")
    private String storeOrg;
    /**
     * 站点名称
     **/
    @JSONField(name = "storename")
    private String storeOrgName;
    /**
     * 合并结算单号
     **/
    @JSONField(name = "vdef48")
    private String mergeSetNo;
    /**
     * 对手单号
     **/
    @JSONField(name = "vdef47")
    private String orgSetNo;
    /**
     * 合并打印类型 0：无合并；1：卸车合并；2：安检合并
     **/
    @JSONField(name = "vdef49")
    private String mergePrintType;
    /**
     * 优惠总数量
     **/
    @JSONField(name = "hreceivenum")
    private String concessionTotalNum;
    /**
     * 优惠总金额
     **/
    @JSONField(name = "hreceivemny")
    private String concessionTotalAmt;
    /**
     * 会计过衡重量金额
     **/
    @JSONField(name = "hjqbcmny")
    private String hisWeightAmt;
    /**
     * 会计装车量金额
     **/
    @JSONField(name = "hlhbcmny")
    private String hisQuantityAmt;
    /**
     * ORA已计划总数量
     **/
    @JSONField(name = "vdef6")
    private String orgIssueTotalNum;
    /**
     * 矿方单价
     **/
    @JSONField(name = "vdef7")
    private String mineUnitPrice;
    /**
     * 采购员ID
     **/
    @JSONField(name = "vdef4")
    private String buyerId;
    /**
     * 采购部ID
     **/
    @JSONField(name = "vdef5")
    private String purDeptId;
    /**
     * 主表id
     **/
    @JSONField(name = "cgeneralhid")
    private String summeryHeadId;
    /**
     * 单据类型
     **/
    @JSONField(name = "cghjtypeid")
    private String type;
    /**
     * 购买方
     **/
    private String purchase;
    /**
     * 购销通路 0：集采；1：非集采；2：根据煤炭供应商判断
     **/
    @JSONField(name = "vdef21")
    private String cenBuySellPath;
    /**
     * 合营方结算 ：是否合营方结算 vdef10 int 否:0 是：1
     **/
    @JSONField(name = "vdef10")
    private String partySettlement;
    /**
     * 矿方总数量
     **/
    @JSONField(name = "vdef9")
    private String mineTotalNum;
    /**
     * 矿方总金额
     **/
    @JSONField(name = "vdef8")
    private String mineTotalPrice;
    /**
     * 专用线使用费
     **/
    @JSONField(name = "vdef14")
    private String specialLineUseFee;
    /**
     * 矿方核减金额
     **/
    @JSONField(name = "vdef15")
    private String mineReduceAmt;
    /**
     * 路吨单价
     **/
    @JSONField(name = "vdef38")
    private String trainTonsPrice;
    /**
     * 最终供应商结算金额
     **/
    @JSONField(name = "vdef87")
    private String finalSupAmt;
    /**
     * 调度数据集
     **/
    @JSONField(name = "puSettlesummaryEvoList")
    private List<BusiOriginalDocumentSummaryItem> bvos;
    /**
     * 时间戳
     **/
    @JSONField(name = "ts", format = "yyyy-MM-dd HH:mm:ss")
    private Date datats;
}
