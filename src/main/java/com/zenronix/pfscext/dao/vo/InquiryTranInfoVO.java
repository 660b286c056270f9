/*
 * Extends InquiryTranInfoPO with settleDate, sortOrder and the paging pair rowIndex and pageSize,
 * which get no defaults here, unlike in Pagination2.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.InquiryTranInfoPO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 询价交易信息查询对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class InquiryTranInfoVO extends InquiryTranInfoPO {

    private static final long serialVersionUID = -7000050118917928684L;

    private Integer rowIndex;

    private Date settleDate;

    private String sortOrder;

    private Integer pageSize;
}
