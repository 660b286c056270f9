/*
 * Serializable export row holding an invoice display name, a name and an import flag, each a plain
 * string passed in and out through getters and setters.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;

/**
 * 申请填写邮寄信息 导出呀姨
 */
public class BusiApplyMailVO implements Serializable{
	private static final long serialVersionUID = -4825170633931882064L;

	/**  显票名 **/
	private String invoceName;
	/**  名称 **/
	private String name;
	/**  是否算在一租多种中        0 否         1算在一租一还中     **/
	private String isImport;
	
	public String getInvoceName() {
		return invoceName;
	}


	public void setInvoceName(String invoceName) {
		this.invoceName = invoceName;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public String getIsImport() {
        return isImport;
    }


    /**
     * Takes any string; the 0 and 1 values named in the field comment are not enforced.
     */
    public void setIsImport(String isImport) {
        this.isImport = isImport;
    }


    @Override
	public String toString() {
		return "BusiApplyMailVO [invoceName=" + invoceName + ", name="
				+ name + "]";
	}


}
