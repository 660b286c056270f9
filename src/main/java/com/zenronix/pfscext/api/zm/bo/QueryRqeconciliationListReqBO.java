package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * Paged reconciliation filter. Status and export flags are coded strings such as "1" or "02", so
 * compare them as text, not as numbers; codeList holds inner_po_detail_id values.
 */
@Data
public class QueryRqeconciliationListReqBO  extends PfscExtReqPageBaseBO {
    /**
     * Keep this value fixed so serialized instances stay compatible when fields are added.
     */
    private static final long serialVersionUID = 6851226946057290165L;

    /**
     * 对账单号
     */
    private String reconciliationCode;

    /**
     * 采购单号
     */
    private String purchaseOrderCode;

    /**
     * 采购时间（起）
     */
    private Date orderDateStart;

    /**
     * 采购时间（止）
     */
    private Date orderDateEnd;

    /**
     * 对账时间（起）
     */
    private Date ReconcilitionDateStart;

    /**
     * 对账时间（止）
     */
    private Date ReconcilitionDateEnd;

    /**
     * 供货商编号
     */
    private Long supplierNo;

    /**
     * 外部采购单明细行号
     */
    private String extOrderId;

    /**
     * ERP采购订单编号
     */
    private String erpOrder;

    /**
     * ERP采购订单行号
     */
    private String erpOrderNo;

    /**
     * 库存组织id
     */
    private String stockOrgId;

    /**
     * 库存组织名称
     */
    private String stockOrgName;

    /**
     * 使用部门id
     */
    private String useDepartmentId;

    /**
     * 使用部门名称
     */
    private String useDepartmentName;

    /**
     * 采购项目ID
     */
    private Long purchaseProjectId;

    /**
     * 对账单状态[1:已对账（对账确认） 2:未对账（对账拒绝） 3:未对账（对账中） 4:确认对账（无库）]
     */
    private String billConfirm;

    /**
     * 采购单状态 1 未发货 2 已发货 3 已入库 5 已配送 6 已取消 7 售后处理中 8 已完成 9 已暂停 16 已确认 17 已生成明细
     */
    private String orderStatus;

    /**
     * 是否导出[01:不导出,02:单页导出,03:多页导出）
     */
    private String isExport;

    /**
     * 用户inner_po_detail_id
     * */
    private List<String> codeList;

}
