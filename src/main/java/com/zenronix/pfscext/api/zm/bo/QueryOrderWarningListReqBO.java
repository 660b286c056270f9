/*
 * Carries the filter criteria for a paged order-warning query: application number, invoice type
 * code, purchase project and order identifiers, purchase name, sub-user name, application and
 * invoicing date ranges as start/end pairs, and an invoiced or not-invoiced status code. Lombok
 * @Data generates the accessors and toString, and paging fields come from the inherited base
 * request.
 */
package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;

import java.util.Date;

@Data
public class QueryOrderWarningListReqBO extends PfscExtReqPageBaseBO {
    /**
     * Fixed serialization version, so serialized instances stay compatible while the class shape
     * is unchanged.
     */
    private static final long serialVersionUID = -1549365081378896039L;
    /**
     * 申请单号
     */
    private String applyNo;
    /**
     * 订单类型：FUEL_CARD_RECHARGE_AND_MAINTENANCE:油卡充值和保养；ORDINARY_INVOICE_PRODUCT：普票商品申请单；ORDINARY_TOLL_SPECIAL_TICKET_PRODUCT：普票通行费；
     * APPECIAL_INVOICE_PRODUCT：专票商品申请单；APPECIAL_INVOICE_TOLL_SPECIAL_TICKET：专票通行费；APPECIAL_INVOICE_TOLL_GENERAL_TICKET：专票通行费普通票；ELECTRONIC_INVOICE_PRODUCT：电子票商品申请单；TICKET：机票和车票
     */
    private String invoiceType;
    /**
     * 采购项目id
     */
    private Long purchaseProjectId;
    /**
     * 采购单号
     */
    private Long purchaseNo;
    /**
     * 采购名称
     */
    private String purchaseName;
    /**
     * 子用户名称
     */
    private String subUserName;
    /**
     * 申请日期-开始日期
     */
    private Date applyStartDate;
    /**
     * 申请日期-结束日期
     */
    private Date applyEndDate;
    /**
     * 开票时间-开始日期
     */
    private Date invoiceStartDate;
    /**
     * 开票时间-结束日期
     */
    private Date invoiceEndDate;
    /**
     * 订单状态：INVOICED:已开票；NOT_INVOICED：未开票
     */
    private String billStatus;
}
