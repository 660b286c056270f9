/*
 * Lists payment methods keyed by four-digit string codes with Chinese labels. getInstance returns
 * the first constant whose code equals the argument, or null.
 */
package com.zenronix.pfscext.enums;

public enum AgreePayType implements BaseEnums {

	/**
	 * 现汇
	 */
	SPOT_EXCHANGE("0001", "现汇"),
	/**
	 * 承兑
	 */
	ACCEPTANCE("0002","承兑"),

	/**
	 *信用证 
	 */
	LETTER_OF_CREDIT("0003","信用证"),

	/**
	 * 过渡
	 */
	TRANSITION("0004","过渡"),
	/**
	 * 现金
	 */
	CASH("0005","现金"),
	/**
	 * 支票
	 */
	CHECK("0007","支票"),
	/**
	 * 备用金
	 */
	RESERVE_FUND("0008","备用金"),
	/**
	 * 银行汇票
	 */
	BANK_DRAFT("0009","银行汇票");

	private String groupName ;

	/**
	 * Compared with String.equals, so leading zeros are part of the key: "1" does not match
	 * "0001".
	 */
	private String code ;

	private String codeDescr ;

	AgreePayType(String code,  String codeDescr) {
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
	 * A null or unknown code returns null, because String.equals(null) is false.
	 */
	public static AgreePayType getInstance(String code){
		for(AgreePayType o: AgreePayType.values()){
			if(o.getCode().equals(code)){
				return o;
			}
		}
		return null;
	}

	@Override
	public String getGroupName() {
		return this.groupName;
	}

	@Override
	public String getCodeAsString() {
		// Returns the same value as getCode, so either accessor's result can be passed to
		// getInstance.
		return this.code;
	}

	@Override
	public String getDescr() {
		return this.codeDescr;
	}
}
