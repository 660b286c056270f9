package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 重新邮寄-入参BO
 */
public class BusiApplyMailRemailReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = -5107405840815975255L;
	
	private List<String> mailTicketNos;

	/**
	 * Returns the caller's list itself. Null, empty or duplicate ticket numbers are not checked
	 * here.
	 */
	public List<String> getMailTicketNos() {
		return mailTicketNos;
	}

	public void setMailTicketNos(List<String> mailTicketNos) {
		this.mailTicketNos = mailTicketNos;
	}
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("BusiApplyMailRemailReqBO{");
		sb.append("mailTicketNos=").append(mailTicketNos);
		sb.append('}');
		return super.toString() + sb.toString();
	}

}
