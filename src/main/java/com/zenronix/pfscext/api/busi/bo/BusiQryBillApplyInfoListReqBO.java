/*
 * Request of optional filters for a bill application list; every field is a wrapper or reference
 * type that stays null when unset, so zero never stands in for an absent filter.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryBillApplyInfoListReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -3809133806046191680L;

    private String source;

    private String applyNo;

    private Long applyUserId;

    private String applyUserName;

    private String billStatus;

    private String invoiceType;

    /**
     * Together with applyDateEnd this bounds one date range; the class enforces no order between
     * the two.
     */
    private Date applyDateStart;

    private Date applyDateEnd;

    private String invoiceNoEnd;

    private String invoiceNoStart;

    private String saleOrderCode;

    private Date invoiceDateStart;

    private Date invoiceDateEnd;

    private String extOrderId;

    private Long purchaseNo;

    private String invoceName;

    private String invoceNameLike;

    private Long purchaseProjectId;

    /**
     * A list kept beside the single applyNo; both may be set together, since no rule here links
     * them.
     */
    private List<String> applyNos;

    private Long operUnitNo;

    private Integer orderType;

    private String busiModel;

    private Long activityId;
}
