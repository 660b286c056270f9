/*
 * Response bean pairing one ApplyPayInfoBO header with a list of ApplyDetailVO rows, on top of
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.ApplyDetailVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

/**
 * 查询应付申请单详情Response
 *
 */
public class QueryApplyPayInfoByIdRspBO extends PfscExtRspBaseBO {
	private static final long serialVersionUID = 1L;
	
	/**
	 * 应付申请单信息
	 */
	private ApplyPayInfoBO applyPayInfoBO = null;
	
	/**
	 * 明细信息
	 */
	private List<ApplyDetailVO> rows;

	public ApplyPayInfoBO getApplyPayInfoBO() {
		return applyPayInfoBO;
	}

	public void setApplyPayInfoBO(ApplyPayInfoBO applyPayInfoBO) {
		this.applyPayInfoBO = applyPayInfoBO;
	}

	/**
	 * Returns null, not an empty list, until setRows is called; the list is returned as stored.
	 */
	public List<ApplyDetailVO> getRows() {
		return rows;
	}

	public void setRows(List<ApplyDetailVO> rows) {
		this.rows = rows;
	}

	@Override
	public String toString() {
		return "QueryApplyPayInfoByIdRspBO [applyPayInfoBO=" + applyPayInfoBO + ", rows=" + rows + "]";
	}
	
	
}
