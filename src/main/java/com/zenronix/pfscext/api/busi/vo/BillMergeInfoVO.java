package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class BillMergeInfoVO implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after compatible edits such as adding a
     * field. Changing the value makes previously serialized data fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 8461286751643478255L;
    //MERGE_PRINT_TYPE_PREPARED_DATE2	制单日期
    private Date preparedDate2;
    //MERGE_PRINT_TYPE_DOCUMENT_NO	单据号
    private String documentNo;
    //MERGE_PRINT_TYPE_ORG_CODE_DOCUMENT_NO	单据号组织代码
    private String orgCodeDocumentNo;
    //MERGE_PRINT_TYPE_ORG_CODE	组织代码
    private String orgCode;
    //MERGE_PRINT_TYPE_INVOICE_DATE	开票日期
    private Date invoiceDate;
    //MERGE_PRINT_TYPE_SUM_START_DATE	账单起始日期
    private Date sumStartDate;
    //MERGE_PRINT_TYPE_SUM_END_DATE	账单截止日期
    private Date sumEndDate;
    //MERGE_PRINT_TYPE_WEIGHT_START_DATE	过磅起始日期
    private Date weightStartDate;
    //MERGE_PRINT_TYPE_WEIGHT_END_DATE	过磅截止日期
    private Date weightEndDate;
    //MERGE_PRINT_TYPE_SETTLEMENT_SUPPLIER	结算单位
    private String settlementSupplier;
    //MERGE_PRINT_TYPE_COAL_SUPPLIER_ID	煤矿企业代码
    private String coalSupplierId;
    //MERGE_PRINT_TYPE_COAL_SUPPLIER	煤矿企业名称
    private String coalSupplier;
    //MERGE_PRINT_TYPE_ACTUAL_PAY_AMT	实付款
    private String actualPayAmt;
    //MERGE_PRINT_TYPE_SIGNATORY	签字
    private String signatory;
    //MERGE_PRINT_TYPE_REMARK	备注
    private String remark;
    //MERGE_PRINT_TYPE_TRANS_TYPE	运输方式简称
    private String transType;
    //MERGE_PRINT_TYPE_SET_TOTAL_NUM	结算数量
    private String setTotalNum;
    //MERGE_PRINT_TYPE_ADJUST_AMT	调整金
    private String adjustAmt;
    //MERGE_PRINT_TYPE_APPLY_PAY_TOTAL_AMT	申请付款金额
    private String applyPayTotalAmt;
    //MERGE_PRINT_TYPE_ACTUAL_UNIT_PRICE	(含税)单价
    private String actualUnitPrice;
    //MERGE_PRINT_TYPE_INVOICED_NUM	票面数量
    private String invoicedNum;
    //MERGE_PRINT_TYPE_INVOICED_AMT	票面金额
    private String invoicedAmt;
    //MERGE_PRINT_TYPE_CREATE_DATE	创建日期
    private Date createDate;
    //MERGE_PRINT_TYPE_CREATE_MAN	创建人
    private String createMan;
    //MERGE_PRINT_TYPE_LAST_MOD_MAN	修改人
    private String lastModMan;
    //MERGE_PRINT_TYPE_LAST_MOD_DATE	修改日期
    private Date lastModDate;
    //MERGE_PRINT_TYPE_MINE_POINT	起始地点
    private String minePoint;
    //MERGE_PRINT_TYPE_MINE_POINT2	终点(中转站)
    private String minePoint2;
    //MERGE_PRINT_TYPE_AREA	起始区域
    private String area;
    //MERGE_PRINT_TYPE_AREA2	终点区域
    private String area2;
    //MERGE_PRINT_TYPE_SIGN_DATE	签收日期
    private Date signDate;
    //MERGE_PRINT_TYPE_FRIGHT_RATE	运费
    private String frightRate;
    //MERGE_PRINT_TYPE_SET_AMT	标准价格
    private String setAmt;
    //MERGE_PRINT_TYPE_PAY_TYPE	付款方式
    private String payType;
    //MERGE_PRINT_TYPE_SET_FINANCE_NEW	结算金额
    private String setFinanceNew;
    //MERGE_PRINT_TYPE_SET_FINANCE	原结算金额
    private String setFinance;
    //MERGE_PRINT_TYPE_STORE_ORG	入库组织
    private String storeOrg;
    //MERGE_PRINT_TYPE_STORE_ORG_NAME	入库组织
    private String storeOrgName;
    //MERGE_PRINT_TYPE_BUSINESS_PROCESS	业务流程
    private String businessProcess;
    //MERGE_PRINT_TYPE_MERGE_SET_NO	重组发票号
    private String mergeSetNo;
    //MERGE_PRINT_TYPE_ORG_SET_NO	组织发票号
    private String orgSetNo;
    //MERGE_PRINT_TYPE_MERGE_PRINT_TYPE	合并打印类型
    private String mergePrintType;
    //MERGE_PRINT_TYPE_CONCESSION_TOTAL_NUM	让渡数量
    private String concessionTotalNum;
    //MERGE_PRINT_TYPE_CONCESSION_TOTAL_AMT	让渡金额
    private String concessionTotalAmt;
    //MERGE_PRINT_TYPE_HIS_WEIGHT_AMT	历史数量
    private String hisWeightAmt;
    //MERGE_PRINT_TYPE_HIS_QUANTITY_AMT	历史金额
    private String hisQuantityAmt;
    //MERGE_PRINT_TYPE_ORG_ISSUE_TOTAL_NUM	矿总数量
    private String orgIssueTotalNum;
    //MERGE_PRINT_TYPE_MINE_UNIT_PRICE	矿单价
    private String mineUnitPrice;
    //MERGE_PRINT_TYPE_SUPPLIER_ID	供应商代码
    private String supplierId;
    //MERGE_PRINT_TYPE_SUPPLIER	供应商名称
    private String supplier;
    //MERGE_PRINT_TYPE_PREPARED_MAN	制单人
    private String preparedMan;
    //MERGE_PRINT_TYPE_PREPARED_DATE	制单日期
    private Date preparedDate;
    //MERGE_PRINT_TYPE_FINANCE_ORG	财务组织
    private String financeOrg;
    //MERGE_PRINT_TYPE_WAREHOUSE_ID	库存组织
    private String warehouseId;
    //MERGE_PRINT_TYPE_TYPE	类型
    private String type;
    //MERGE_PRINT_TYPE_LIBRARIAN	库存管理员
    private String librarian;
    //MERGE_PRINT_TYPE_TOTAL_AMOUNT	总金额
    private String totalAmount;
    //MERGE_PRINT_TYPE_BUYER_ID	采购员
    private String buyerId;
    //MERGE_PRINT_TYPE_PUR_DEPT_ID	采购组
    private String purDeptId;
    //MERGE_PRINT_TYPE_PURCHASE_RETURN	扣减数量
    private String purchaseReturn;
    //MERGE_PRINT_TYPE_MATERIAL_CODE	品名代码
    private String materialCode;
    //MERGE_PRINT_TYPE_MATERIAL_NAME	品名描述
    private String materialName;
    //MERGE_PRINT_TYPE_SPECIFICATION	规格
    private String specification;
    //MERGE_PRINT_TYPE_MODEL	型号
    private String model;
    //MERGE_PRINT_TYPE_UNIT	单位
    private String unit;
    //MERGE_PRINT_TYPE_SUM_TOTAL_NUM	账单数量
    private String sumTotalNum;
    //MERGE_PRINT_TYPE_APPROVAL_MAN	审批人
    private String approvalMan;
    //MERGE_PRINT_TYPE_APPROVAL_DATE	审批日期
    private Date approvalDate;
    //MERGE_PRINT_TYPE_TAX_PRICE	(不含税)单价
    private String noTaxPrice;
    //MERGE_PRINT_TYPE_TEMP_PRICE	暂估价
    private String tempPrice;
    //MERGE_PRINT_TYPE_TEMP_AMT	暂估金额
    private String tempAmt;
    //MERGE_PRINT_TYPE_CONVERSION_RATE	转化率
    private String conversionRate;
    //MERGE_PRINT_TYPE_BATCH_NUMBER	批次号
    private String batchNumber;
    //MERGE_PRINT_TYPE_SUMMEY_HEAD_ID	id
    private String summeryHeadId;
    //MERGE_PRINT_TYPE_EFFECTIVE_STATE	状态
    private String effectiveState;
    //MERGE_PRINT_TYPE_INVOICE_STATUS	开票状态
    private String invoiceStatus;
    // MERGE_PRINT_TYPE_bill_type  	单据类型
    private String billType;
    // MERGE_PRINT_TYPE_SOURCE_CONTRACT_NO  	来源合同号
    private String sourceContractNo;
}
