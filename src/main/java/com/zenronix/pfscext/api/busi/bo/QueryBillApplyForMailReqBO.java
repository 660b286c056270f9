/*
 * Paged filter for bill applications with exact and Like variants of several fields, ranges over
 * invoice numbers and dates, and keyFields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.BusiApplyMailVO;
import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryBillApplyForMailReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 2787703478082546094L;

    private List<BusiApplyMailVO> keyFields;

    private String orderBy;

    private String source;

    private String expressNo;

    private String invoceName;

    /**
     * invoceNameLike and invoceName are separate; setting both is not prevented here.
     */
    private String invoceNameLike;

    private String receiverLike;

    private String receiver;

    private String name;

    private String applyNoLike;

    /**
     * Range bounds are not checked against each other, so a start after its end passes through
     * unchanged.
     */
    private String invoiceNoStart;

    private String invoiceNoEnd;

    private String jdAssignStatus;

    private Date invoiceDateEnd;

    private Date invoiceDateStart;

    private Date mailDateEnd;

    private Date mailDateStart;
}
