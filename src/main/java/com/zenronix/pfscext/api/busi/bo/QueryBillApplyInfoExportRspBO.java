/*
 * Response carrying one bill application for export: invoice title and tax data, mailing address,
 * statuses, amount and its sale item lines.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.SaleItemInfoExportVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryBillApplyInfoExportRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 6504297536868477550L;

    /**
     * invoiceTypeStr is held apart from invoiceType and not derived from it.
     */
    private String invoiceTypeStr;

    /**
     * The item list may be null or empty; amt is not summed from it here.
     */
    private List<SaleItemInfoExportVO> itemInfoList;

    private String invoiceType;

    /**
     * Address parts are separate strings with no ids.
     */
    private String province;

    private String city;

    private String county;

    private String addrDesc;

    private String applyNo;

    private String town;

    private String billStatus;

    private String pushStatus;

    private String detailFlag;

    private String name;

    private String source;

    private String tel;

    private String mobile;

    private String invoiceName;

    private String taxNo;

    private String addr;

    private String phone;

    private String bankName;

    private String bankAcctNo;

    private BigDecimal amt;
}
