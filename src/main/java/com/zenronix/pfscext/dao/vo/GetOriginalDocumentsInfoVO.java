package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field here,
 * including the list and the Date fields. Mutating any field after the object is placed in a
 * hash-based collection changes its hash and strands it there. Amounts, prices, quantities and
 * rates are held as String, so this class does no numeric checks or arithmetic; consumers must
 * parse them and handle null or non-numeric text. The start/end Date pairs are independent fields,
 * and nothing here enforces that start precedes end.
 */
@Data
public class GetOriginalDocumentsInfoVO implements Serializable {

    /**
     * Fixed so serialized instances stay readable after fields are added or removed. Changing this
     * value makes previously serialized objects fail to deserialize with InvalidClassException.
     * Serialization also requires the concrete List assigned to orgCodeDocumentNoListIn to be
     * serializable; its String elements already are.
     */
    private static final long serialVersionUID = 2062051771851963666L;

    /**
     * 系统生成原始单据号
     */
    private String documentNo;
    /**
     * 单据号
     */
    private String orgCodeDocumentNo;

    /**
     * 单据号列表
     */
    private List<String> orgCodeDocumentNoListIn;

    /**
     * 发票日期
     */
    private Date invoiceDate;

    /**
     * 结算时间
     */
    private Date sumStartDate;
    
    /**
     * 结算时间
     */
    private Date sumEndDate;
    
    /**
     * 过磅时间
     */
    private Date weightStartDate;
    
    /**
     * 过磅时间
     */
    private Date weightEndDate;

    /**
     * 结算供应商
     */
    private String settlementSupplier;
    /**
     * 卖煤单位
     */
    private String coalSupplierId;
    /**
     * 实付金额
     */
    private String actualPayAmt;
    /**
     * 签署人
     */
	private String signatory;
	/**
	 * 备注
	 */
	private String remark;
	/**
	 * 交易方式  采购方式
	 */
	private String transType;
	/**
	 * 结算数
	 */
	private String setTotalNum;
	/**
	 * 调整金额
	 */
	private String adjustAmt;
	/**
	 * 申请付款金额
	 */
	private String applyPayTotalAmt;
	/**
	 * 实际单价
	 */
	private String actualUnitPrice;
	/**
	 * 开票数
	 */
	private String invoicedNum;
	/**
	 * 开票金额
	 */
	private String invoicedAmt;

	/**
	 * 创建日期
	 */
	private Date createDate;
	/**
	 * 创建人
	 */
	private String createMan;
	/**
	 * 最后修改人
	 */
	private String lastModMan;
	/**
	 * 最后修改日期
	 */
	private Date lastModDate;
	/**
	 * 矿点
	 */
	private String minePoint;
	/**
	 * 矿点2
	 */
	private String minePoint2;
	/**
	 * 产地
	 */
	private String area;
	/**
	 * 产地2
	 */
	private String area2;
	/**
	 * 矿点Id
	 */
	private String minePointId;
	/**
	 * 矿点Id2
	 */
	private String minePointId2;
	/**
	 * 产地Id
	 */
	private String areaId;
	/**
	 * 产地Id2
	 */
	private String areaId2;
	/**
	 * 签订日期
	 */
	private Date signDate;
	/**
	 * 运杂费率
	 */
	private String frightRate;
	/**
	 * 结算金额
	 */
	private String setAmt;
	/**
	 * 支付项
	 */
	private String payType;
	/**
	 * 核算财务组织
	 */
	private String setFinanceNew;
	/**
	 * 核算财务组织2
	 */
	private String setFinance;
	/**
	 * 接收组织
	 */
	private String storeOrg;
	/**
	 * 接收库存组织
	 */
	private String storeOrgName;
	/**
	 * 业务流程类型
	 */
	private String businessProcess;
	/**
	 * 系统生成结算单号
	 */
	private String mergeSetNo;
	/**
	 * 结算单号
	 */
	private String orgSetNo;
	/**
	 * 结算明细单打印类型
	 */
	private String mergePrintType;
	/**
	 * 让煤量
	 */
	private String concessionTotalNum;
	
	/**
	 * 让煤金额
	 */
	private String concessionTotalAmt;

	/**
	 * 一登数
	 */
	private String hisWeightAmt;
	/**
	 * 二登数
	 */
	private String hisQuantityAmt;
	/**
	 * 合同数量
	 */
	private String orgIssueTotalNum;
	/**
	 * 煤矿结算单价
	 */
	private String mineUnitPrice;
	/**
	 * 供应商id
	 */
	private String supplierId;
	/**
	 * 采购员
	 */
	private String preparedMan;
	/**
	 * 采购员id
	 */
	private String preparedManId;
	
	/**
	 * 采购员名称
	 */
	private String preparedManName;
	/**
	 * 创建日期
	 */
	private Date preparedDate;
	/**
	 * 归属财务组织
	 */
	private String financeOrg;
	/**
	 * 入库仓库id
	 */
	private String warehouseId;
	/**
	 * 单据类型
	 */
	private String type;
	/**
	 * 入库库管员
	 */
	private String librarian;
	/**
	 * 物料原币金额
	 */
	private String totalAmount;
	/**
	 * 采购组id
	 */
	private String buyerId;
	/**
	 * 采购部门id
	 */
	private String purDeptId;
	/**
	 * 是否退货完成
	 */
	private String purchaseReturn;
	/**
	 * 物料编码
	 */
	private String materialCode;
	/**
	 * 物料名称
	 */
	private String materialName;
	/**
	 * 规格
	 */
	private String specification;
	/**
	 * 型号
	 */
	private String model;
	/**
	 * 主表的计量单位
	 */
	private String unit;
	/**
	 * 结算数
	 */
	private String sumTotalNum;
	/**
	 * 审批人
	 */
	private String approvalMan;
	/**
	 * 审批时间
	 */
	private Date approvalDate;
	/**
	 * 创建日期2
	 */
	private Date preparedDate2;
	/**
	 * 未含税暂估结算单价
	 */
	private String noTaxPrice;
	/**
	 * 暂估结算单价
	 */
	private String tempPrice;
	/**
	 * 暂估结算金额
	 */
	private String tempAmt;
	/**
	 * 换算率
	 */
	private String conversionRate;
	/**
	 * 批号
	 */
	private String batchNumber;
	/**
	 * 父单id
	 */
	private String summeryHeadId;
	/**
	 * 生效状态
	 */
	private String effectiveState;
	/**
	 * 开票状态
	 */
	private String invoiceStatus;
	/**
	 * 单据类别
	 */
	private String billType;
	/**
	 * 结算上游组织
	 */
	private String orgCode;
	/**
	 * 结算供应商编码
	 */
	private String settlementSupplierCode;
	/**
	 * 发站单位
	 */
	private String coalSupplier;
	/**
	 * 供应商
	 */
	private String supplier;
	/**
	 * 仓库编码
	 */
	private String storeCode;
	/**
	 * 核算财务
	 */
	private String setFinanceNewCode;
	/**
	 * 业务类型
	 */
	private String engineerType;
	/**
	 * 佣金类型
	 */
	private String commissionType;
	/**
	 * 购销路径
	 */
	private String cenBuySellPath;
	/**
	 * 源合同号
	 */
	private String sourceContractNo;

    /**
	 * 审核人
	 */
	private String receiveMan;
	/**
	 * 复核人
	 */
	private String againMan;
	/**
	 * 开票人
	 */
	private String invMan;

}
