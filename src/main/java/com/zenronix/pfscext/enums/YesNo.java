/*
 * Yes/no flag with code "1" or "0", a Chinese description, and a separate ctrantType letter, "Y"
 * or "N".
 */
package com.zenronix.pfscext.enums;

public enum YesNo implements BaseEnums{
	YES("1","是","Y"),NO("0","否","N");

	private String groupName = "YesNo";
	private String code;
	private String codeDescr;
	private String ctrantType;

	YesNo(String code,String codeDescr,String ctrantType){
		this.code = code;
		this.codeDescr = codeDescr;
		this.ctrantType = ctrantType;
	}

	public String getGroupName() {
		return this.groupName;
	}
	public String getCode(){
		return code;
	}

	public String getCodeDescr(){
		return codeDescr;
	}

	public String getCtrantType() {
		return ctrantType;
	}

	/**
	 * Resolves only "1" or "0". The ctrantType letter, e.g. "Y", returns null, as does any other
	 * value.
	 */
	public static YesNo getInstance(String code){
		for(YesNo o : YesNo.values()){
			if(o.getCode().equals(code)){
				return o;
			}
		}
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
