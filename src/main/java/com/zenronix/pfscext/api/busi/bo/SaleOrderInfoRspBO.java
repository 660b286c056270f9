/*
 * Response carrying one sale order's detail: ids, codes, amounts, statuses, contact and address
 * data, invoice title and bank details, plus list fields holding many order, supplier and
 * inspection ids. Every field starts null and is filled independently, so nothing here ties a code
 * to its text or a single id to its list. It extends the response base, and equals and hashCode
 * also cover the inherited fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SaleOrderInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 1036515590593258631L;

    /**
     * 订单状态名称
     */
    private String orderStatusDescr;

    private String extOrderId;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;

    /**
     * 联系人
     */
    private String linkMan;

    /**
     * 电话
     */
    private String tel;

    /**
     * 手机号
     */
    private String phoneNumber;

    /**
     * 收件人地址地址
     */
    private String addrDesc;

    private Long purchaseNo;

    private String purchaseName;

    private Long branchCompany;

    private String busiModel;

    private String saleOrderCode;

    private Long activityId;

    private String source;

    private Long purchaseProjectId;

    private Long orderId;

    private BigDecimal orderAmt;

    /**
     * Code kept separate from orderStatusDescr above and from upOrderStatus below, with no mapping
     * between them in this class.
     */
    private String orderStatus;

    private Long purchaseOrderId;

    private Long operUnitNo;

    private Long inspectionId;

    private String applyNo;

    private String operUnitName;

    private Long supplierNo;

    private String supplierName;

    private String billNo;

    private String purchaserName;

    private String saleOrderName;

    private Date orderDate;

    private String saleContractCode;

    private Long purchaserId;

    private String orderCategory;

    private String reconciliationStatus;

    private String invoceName;

    private String taxNo;

    private String addr;

    private String bankAcctNo;

    private String bankName;

    private Long invoiceId;

    private String phone;

    private String upOrderStatus;

    private Long jdOrgId;

    /**
     * List form beside the single orderId, and each can be set without the other.
     */
    private List<Long> orderIds;

    private String reconciliationRemark;

    private Date reconciliationDate;

    /**
     * Integer count stored as given; this class does not derive it from orderIds.
     */
    private Integer orderCount;

    /**
     * A String rather than a Boolean, so its allowed values are not fixed here.
     */
    private String isErp;

    private Date recvDate;

    private String payType;

    private List<Long> supplierIds;

    private String payStatus;

    private String isPayFlag;

    private Date createTime;

    private Long planUserId;

    private String orderMemType;

    private String noAgreeOrderCategory;

    private Date hangDate;

    private Long parentOrderId;

    private String purchaseOrderCode;

    private BigDecimal orderDealServiceFee;

    private BigDecimal occupyAmount;

    /**
     * Integer, while most type and status fields in this class are Strings.
     */
    private Integer invoiceType;

    private String purchaserOrgName;

    private String name;

    private String province;

    private String city;

    private String county;

    private String town;

    /**
     * Numeric ids paired with the province, city, county and town texts above; nothing here keeps
     * each pair consistent.
     */
    private Long provId;

    private Long cityId;

    private Long countyId;

    private Long townId;

    private String postCode;

    /**
     * One of four phone-like fields together with tel, phoneNumber and phone, each set separately.
     */
    private String mobile;

    private String isApplyDriveNoti;

    private String payOrderCode;

    /**
     * List form beside the single inspectionId, filled independently.
     */
    private List<Long> inspectionIds;
}
