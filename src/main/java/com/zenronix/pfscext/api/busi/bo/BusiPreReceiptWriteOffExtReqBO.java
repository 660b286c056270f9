/*
 * Request carrying the prepaid-order entries to write off as a list of PrepayOrderVO, stored by
 * reference. Its toString prints only that list and leaves out the base class text.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.PrepayOrderVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 票据核销入参Bo
 * 
 *
 */
public class BusiPreReceiptWriteOffExtReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 预收款订单集合
	 */
	private List<PrepayOrderVO>  writeOffDatas;

	public List<PrepayOrderVO> getWriteOffDatas() {
		return writeOffDatas;
	}

	public void setWriteOffDatas(List<PrepayOrderVO> writeOffDatas) {
		this.writeOffDatas = writeOffDatas;
	}

	@Override
	public String toString() {
		return "BusiPreReceiptWriteOffExtReqBO [writeOffDatas=" + writeOffDatas + "]";
	}
	
	
	
}
