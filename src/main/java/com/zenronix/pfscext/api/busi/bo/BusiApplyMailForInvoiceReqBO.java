/*
 * Describes a sender by name, address and phone, and adds a list of BusiApplyMailVO entries and a
 * source. The list is null until set, and equals compares it element by element.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.BusiApplyMailVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiApplyMailForInvoiceReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 7644755403958609351L;

    private String senderName;

    private String senderAddr;

    private String senderPhone;

    private List<BusiApplyMailVO> applyMailVoList;

    private String source;
}
