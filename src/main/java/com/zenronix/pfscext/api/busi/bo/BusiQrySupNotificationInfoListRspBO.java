/*
 * Returns one page of notification tab rows through the inherited paging base, plus per-status
 * counts and the tab identifier that the returned list belongs to.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.NotificationInfoTabVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;

import java.util.List;

@Data
public class BusiQrySupNotificationInfoListRspBO extends PfscExtRspPageBaseBO<NotificationInfoTabVO> {

    private static final long serialVersionUID = 2322782719516638774L;

    /**
     * 全部业务单据状态的数量
     */
    private List<BusiTabNumbersQryBO> tabCountList;

    /**
     * 本次返回的列表的tab页标识
     */
    private String tabId;
}
