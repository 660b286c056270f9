/*
 * Upload request tying a notification number and a logistics order number to a list of uploaded
 * invoices. Each invoice is an FscOrderBillUploadInfoBo holding a number, a code and a date.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscOrderBillUploadReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 505715031734599058L;

    private String notificationNo;

    private String logisticsOrderNo;

    private List<FscOrderBillUploadInfoBo> orderBills;
}
