/*
 * Request adding entry, application, company and notification filters to PfscExtReqPageBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryEntryInfoListReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 1388716934640960677L;

    private String applyNo;

    private String entryNo;

    private Long oprCompanyId;

    private String notificationNo;

    /**
     * Sits beside the single notificationNo; both may be set at once, since nothing here ties them
     * together.
     */
    private List<String> notificationNoList;
}
