/*
 * Serializable @Data advance receipt holder. It mixes single-record fields (seq, amounts,
 * writeoffAmt, postDate, accounts, status, recType) with list and range fields such as seqList,
 * serviceTypeNotIn, postDateBegin and postDateEnd.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class AdvanceReceiveVO implements Serializable {

    private static final long serialVersionUID = 343518982406558773L;

    private String hexlsh;

    private String receipt;

    private Long seq;

    /**
     * needUpdateStatus is a separate string beside status and statusEqual, and none of the three
     * is set from another in this class.
     */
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

    private String remark;

    private List<Long> seqList;

    private List<Integer> serviceTypeNotIn;

    private String statusEqual;

    private BigDecimal tranAmt;

    private Integer count;

    private Date postDateBegin;

    private Date postDateEnd;

    private String orderBy;

    private Long recOrgId;

    private BigDecimal writeoffAmt;
}
