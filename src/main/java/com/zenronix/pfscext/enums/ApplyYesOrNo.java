/*
 * A two-value Y/N flag with Chinese labels and a fixed group name, resolved from its code by
 * getInstance.
 */
package com.zenronix.pfscext.enums;

public enum ApplyYesOrNo implements BaseEnums {

	YES("Y", "是"),

	NO("N", "否");

	/**
	 * The field initializer runs for each constant before the constructor body, so both YES and NO
	 * report FSC_APPLY_Y_N.
	 */
	private String groupName = "FSC_APPLY_Y_N";

	private String code ;

	private String codeDescr ;

	ApplyYesOrNo(String code, String codeDescr) {
		this.code = code;
		this.codeDescr = codeDescr;
	}

	/**
	 * The match is case-sensitive: "y" returns null, and so does null.
	 */
	public static ApplyYesOrNo getInstance(String code){
		for(ApplyYesOrNo o: ApplyYesOrNo.values()){
			if(o.getCode().equals(code)){
				return o;
			}
		}
		return null;
	}

	public String getCode() {
		return code;
	}

	@Override
	public String getGroupName() {
		return this.groupName;
	}

	@Override
	public String getCodeAsString() {
		return this.code;
	}

	@Override
	public String getDescr() {
		return this.codeDescr;
	}
}
