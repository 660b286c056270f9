/*
 * Paged request for sale item data that sets single-valued fields such as orderId, itemNo, applyNo
 * and itemStatus beside list-valued fields and paired min/max and begin/end bounds. Every field
 * starts null, and a caller can fill any mix of them. Because equals and hashCode include the
 * inherited page fields, two requests that differ only in paging are not equal.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SaleItemInfoRepBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -3946946395030190382L;

    private Long inspectionId;

    private Long orderId;

    /**
     * Long value here, while itemNoList below holds many; the two are separate fields and nothing
     * keeps them consistent.
     */
    private Long itemNo;

    private Long taxCatCode;

    private String saleOrderCode;

    /**
     * 销售单名称
     */
    private String saleOrderName;

    private String saleContractCode;

    private Long unitId;

    private String applyNo;

    private String itemStatus;

    private String unitName;

    /**
     * BigDecimal, unlike the Integer quantity in ReceiptInfoBO, so fractional quantities can be
     * held.
     */
    private BigDecimal quantity;

    /**
     * 税率
     */
    private BigDecimal taxRate;

    private BigDecimal amount;

    private String skuName;

    /**
     * 规格
     */
    private String spec;

    /**
     * 型号
     */
    private String model;

    /**
     * 图号
     */
    private String figureNo;

    private Long skuId;

    /**
     * Single Long value, separate from seqList below; filling one leaves the other null.
     */
    private Long seq;

    /**
     * Integer rather than Boolean, so any number or null can be stored and no allowed values are
     * fixed here.
     */
    private Integer refundLock;

    private Long purchaseOrderId;

    private Long purchaseItemNo;

    private BigDecimal quantityApplied;

    private BigDecimal amountApplied;

    /**
     * 结算比例
     */
    private BigDecimal settleRate;

    private BigDecimal saleUnitPrice;

    /**
     * 税额
     */
    private BigDecimal taxAmt;

    /**
     * 不含税金额
     */
    private BigDecimal untaxAmt;

    private String childApplyNo;

    private BigDecimal quantitySale;

    private BigDecimal saleUnitPriceSale;

    private String unitNameSale;

    private BigDecimal amtSum;

    private BigDecimal commDealServiceFee;

    private Long supplierNo;

    /**
     * List counterpart of inspectionId; both may be set on the same object, and this class does
     * not reconcile them.
     */
    private List<Long> inspectionIdList;

    private List<Long> orderIdList;

    private List<String> applyNoList;

    /**
     * 收款流水号(序号)
     */
    private List<Long> seqList;

    /**
     * Holds a list of statuses, kept separate from the single itemStatus field above.
     */
    private List<String> itemStatusNotIn;

    /**
     * Plain String with no format or allowed values fixed in this class.
     */
    private String orderBy;

    private Long paySeq;

    private String payItemStatus;

    private Long purchaseNo;

    private Long operUnitNo;

    /**
     * Separate from refundLock above, so the two counts can hold different values in one request.
     */
    private Integer oldLockCount;

    /**
     * Separate from itemStatus, so an object can carry two status values at once.
     */
    private String oldItemStatus;

    private BigDecimal payAmount;

    private BigDecimal payQuantity;

    private BigDecimal payUnitPrice;

    private String purchaseName;

    private String itemStatusDescr;

    private Date orderDate;

    private BigDecimal orderAmt;

    private BigDecimal amountApply;

    private BigDecimal quantityApply;

    private Date recvDate;

    private Long purchaseProjectId;

    private String operUnitName;

    /**
     * 供应商名称
     */
    private String supplierName;

    private String flagTaxRate;

    private String saleItemApplyInfoStatus;

    /**
     * The min and max amounts are independent fields; nothing here checks that min does not exceed
     * max.
     */
    private BigDecimal applyAmountMin;

    private BigDecimal applyAmountMax;

    /**
     * Both dates may be null, and no order between begin and end is enforced in this class.
     */
    private Date orderDateBegin;

    private Date orderDateEnd;

    /**
     * Independent bounds on the order amount, each BigDecimal and each possibly null.
     */
    private BigDecimal orderAmtMin;

    private BigDecimal orderAmtMax;

    private List<Long> itemNoList;

    private List<String> saleOrderCodeList;

    private String noAgreeOrderCategory;

    private String source;

    private List<String> childNoList;
}
