/*
 * Request for handmade collection records that holds the fields of one collection entry next to
 * list and range filters and several status strings. Lombok generates the accessors, and equals
 * and hashCode include the inherited fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryhandmadeCollectionByIdReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1129480346477326846L;

    /**
     * Single sequence number. seqList below holds several, and the request can carry both.
     */
    private Long seq;

    private String hexlsh;

    private String receipt;

    private String needUpdateStatus;

    private String status;

    private Long docNum;

    private BigDecimal amount;

    private Date postDate;

    private Long orderId;

    private String recSubAcct;

    private String transferAcctName;

    private String recType;

    private String recAcct;

    /**
     * 备注
     */
    private String remark;

    /**
     * 收款流水号(序号)
     */
    private List<Long> seqList;

    private List<Integer> serviceTypeNotIn;

    private String statusEqual;

    private BigDecimal tranAmt;

    private Integer count;

    /**
     * Post date range given by postDateBegin and postDateEnd, separate from the single postDate
     * above.
     */
    private Date postDateBegin;

    private Date postDateEnd;

    private String orderBy;

    private Long recOrgId;

    private BigDecimal writeoffAmt;
}
