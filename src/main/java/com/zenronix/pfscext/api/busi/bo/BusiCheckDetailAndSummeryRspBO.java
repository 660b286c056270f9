/*
 * Groups the attachment, detail-bill and summary-bill lists returned for one reconciliation on top
 * of the fields inherited from the response base; any list stays null until set.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

import java.util.List;

/**
 * @Description 对账详情响应对象
 */
@Data
public class BusiCheckDetailAndSummeryRspBO extends PfscExtRspBaseBO {

	private static final long serialVersionUID = 5150766249331173923L;

	/**
	 * 附件信息
	 */
	private List<OriginalDocumentsInfoRspBO> documents;

	/**
	 * 明细账单信息
	 */
	private List<BillDetailInfoRspBO> details;

	/**
	 * 汇总账单信息
	 */
	private List<BillSummaryInfoRspBO> summaries;

}
