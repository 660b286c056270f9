/*
 * Request extending PfscExtReqPageBaseBO with apply, entry and notification filters, a company id
 * and sort name and order strings; equality includes the inherited state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryEntryDetailsServiceReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -1609914059136712501L;

    private String applyNo;

    private String sortName;

    private String sortOrder;

    private String entryNo;

    /**
     * Long wrapper: null when unset, and unboxing it to long throws NullPointerException.
     */
    private Long oprCompanyId;

    private String notificationNo;

    /**
     * Sits beside the single notificationNo; the list is null unless set, so readers check it
     * before iterating.
     */
    private List<String> notificationNoList;
}
