/*
 * Approval states keyed by single-digit strings, running from draft through review results to
 * archived, with a linear lookup by code.
 */
package com.zenronix.pfscext.enums;

public enum ApplyStatus implements BaseEnums {

	/**
	 * 待提交
	 */
	DRAFT("0", "待提交"),

	/**
	 * 审核中
	 */
	UNDER_APPROVAL("1", "审核中"),
	/**
	 * 审核通过
	 */
	APPROVAL_SUCCEED("2","审核通过"),

	/**
	 *审核不通过
	 */
	APPROVAL_FAILED("3","审核不通过"),

	/**
	 * 已封存
	 */
	ARCHIVED("4","已封存");

	private String code ;

	private String codeDescr ;

	ApplyStatus(String code, String codeDescr) {
		this.code = code;
		this.codeDescr = codeDescr;
	}

	public String getCode() {
		return code;
	}

	public String getCodeDescr() {
		return codeDescr;
	}

	/**
	 * An unknown or null code returns null; for example, getInstance("5") returns null.
	 */
	public static ApplyStatus getInstance(String code){
		for(ApplyStatus o: values()){
			if(o.getCode().equals(code)){
				return o;
			}
		}
		return null;
	}

	/**
	 * Always returns null, because this enum declares no groupName field.
	 */
	@Override
	public String getGroupName() {
		return null;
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
