package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so a new
 * field joins equality and logging automatically. Amounts, prices, rates and quantities are held
 * as String, so nothing here parses, validates or rounds them, and empty or malformed numbers pass
 * through unchanged.
 */
@Data
public class BusiGetOriginalDocumentsInfoRspBO implements Serializable {

    /**
     * Fixed so instances serialized by one build still deserialize in another. Changing it makes
     * existing serialized data fail with InvalidClassException, while adding or removing fields
     * alone does not.
     */
    private static final long serialVersionUID = 7401543770712163716L;

    //单据编号
    private String documentNo;
    //组织单据编号
    private String orgCodeDocumentNo;
    //开票日期
    private Date invoiceDate;
    //合计开始日期
    private Date sumStartDate;
    //合计结束日期
    private Date sumEndDate;
    //过磅开始时间
    private Date weightStartDate;
    //过磅结束时间
    private Date weightEndDate;
    //结算供应商
    private String settlementSupplier;
    //供煤供应商ID
    private String coalSupplierId;
    //单据金额（应结算金额）
    private String actualPayAmt;
    //签约人
    private String signatory;
    //备注
    private String remark;
    //调运方式
    private String transType;
    //合计数量
    private String setTotalNum;
    //调整金额
    private String adjustAmt;
    //申请付款金额（悬挂应付）单位（元）
    private String applyPayTotalAmt;
    //实结单价
    private String actualUnitPrice;
    //已开票数量(累计开票数量)
    private String invoicedNum;
    //已开票金额(累计开票金额)
    private String invoicedAmt;
    //创建时间
    private Date createDate;
    //创建人
    private String createMan;
    //修改人
    private String lastModMan;
    //修改时间
    private Date lastModDate;
    //煤源点
    private String minePoint;
    //地域
    private String area;
    //签约日期
    private Date signDate;
    //运费费率
    private String frightRate;
    //结算金额
    private String setAmt;
    //付款方式
    private String payType;
    //结算单位（新）
    private String setFinanceNew;
    //结算单位（旧）
    private String setFinance;
    //所属机构
    private String storeOrg;
    //所属机构名称
    private String storeOrgName;
    //业务流程
    private String businessProcess;
    //混矿结算单单号
    private String mergeSetNo;
    //线下合并结算单单号
    private String orgSetNo;
    //合并打印条件
    private String mergePrintType;
    //让步数量合计
    private String concessionTotalNum;
    //让步金额合计
    private String concessionTotalAmt;
    //计价量按照重量计价量合计(吨)
    private String hisWeightAmt;
    //计价量按照数量计价量合计(个)
    private String hisQuantityAmt;
    //组织发运数量合计
    private String orgIssueTotalNum;
    //煤站签收单价
    private String mineUnitPrice;
    //供应商ID
    private String supplierId;
    //制单人
    private String preparedMan;
    //制单日期
    private Date preparedDate;
    //财务组织
    private String financeOrg;
    //入库仓库
    private String warehouseId;
    //类型
    private String type;
    //制单部门主管
    private String librarian;
    //总金额(煤合计金额)
    private String totalAmount;
    //采购员ID
    private String buyerId;
    //采购单位部门ID
    private String purDeptId;
    //退货类型
    private String purchaseReturn;
    //物料代码
    private String materialCode;
    //物料名称
    private String materialName;
    //规格品种
    private String specification;
    //型号
    private String model;
    //单位
    private String unit;
    //总数量
    private String sumTotalNum;
    //审批人
    private String approvalMan;
    //审批日期
    private Date approvalDate;
    //无税单价
    private String noTaxPrice;
    //暂估价
    private String tempPrice;
    //暂估金额
    private String tempAmt;
    //换算率
    private String conversionRate;
    //批号
    private String batchNumber;
    //源头汇总单ID
    private String summeryHeadId;
    //生效状态
    private String effectiveState;
    //开票状态
    private String invoiceStatus;
    //单据类型
    private String billType;
    //开票状态描述
    private String invoiceStatusDesc;
    //组织单号
    private String orgCode;
    //结算供应商单号
    private String settlementSupplierCode;
    //供煤供应商单号
    private String coalSupplier;
    //供应商单号
    private String supplier;
    //仓库代码
    private String storeCode;
    //结算单位（新）代码
    private String setFinanceNewCode;
    //源合同号
    private String sourceContractNum;



    /**
     * Public no-arg constructor so setter-based mappers and deserializers can create an empty
     * instance; every field starts as null.
     */
    public BusiGetOriginalDocumentsInfoRspBO() {
    }

}
