/*
 * Holds one invoice mailing address as a Serializable bean. It covers the recipient and company,
 * and the region as both names and numeric ids from province down to town. It also holds the
 * address description, phone, postcode, a main-address flag, remark and email. All members are
 * plain accessors plus a toString, with no validation or derivation.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;

/**
 * 小步进-供应商开票收件地址
 */
public class InvoiceMailAddrInfoXbjVO implements Serializable{
	  /**
	  * 序列化
	  */
	 private static final long serialVersionUID = 1L;
	
	 /**
	  * 主键编号
	  */
	 private Long addrId;
	 
	 /**
	  * 公司
	  */
	 private String compName;
	 
	 /**
	  * 收件人
	  */
	 private String name;
	 
	 /**
	  * 省名称
	  */
	 private String provinceName;
	 
	 /**
	  * 市名称
	  */
	 private String cityName;
	 
	 /**
	  * 县名称
	  */
	 private String countyName;
	
	 /**
	  * 镇名称
	  */
	 private String town;
	 
	 /**
	  * 省编号
	  */
	 private Long provId;
	
	 /**
	  * 市编号
	  */
	 private Long cityId;
	
	
	 /**
	  * 县编号
	  */
	 private Long countyId;
	
	 /**
	  * 镇编号
	  */
	 private Long townId;
	
	 /**
	  * 收件人地址地址
	  */
	 private String addrDesc;
	
	 /**
	  * 联系电话
	  */
	 private String tel;
	
	 /**
	  * 专业
	  */
	 private String specialPlane;
	
	 /**
	  * 邮编
	  */
	 private String postCode;
	
	 /**
	  * 是否主地址
	  */
	 private Integer mainFlag;
	 
	 /**
	  * 备注
	  */
	 private String remark;
	 
	 /**
	  * 电子邮箱
	  */
	 private String email;
	 
	 /**
	  * Returns the fixed serialVersionUID. Because the value 1L stays the same when a compatible
	  * field such as email is added, Java serialization can still read older streams; the missing
	  * field is simply left null.
	  */
	 public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public Long getAddrId() {
		return addrId;
	}

	public String getCompName() {
		return compName;
	}

	public String getName() {
		return name;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCountyName() {
		return countyName;
	}

	public String getTown() {
		return town;
	}

	/**
	 * The region ids and region names are independent fields. Nothing here keeps provId in step
	 * with provinceName, or cityId, countyId and townId with their names, so a caller can store an
	 * id and a name that disagree.
	 */
	public Long getProvId() {
		return provId;
	}

	public Long getCityId() {
		return cityId;
	}

	public Long getCountyId() {
		return countyId;
	}

	public Long getTownId() {
		return townId;
	}

	public String getAddrDesc() {
		return addrDesc;
	}

	public String getTel() {
		return tel;
	}

	public String getSpecialPlane() {
		return specialPlane;
	}

	public String getPostCode() {
		return postCode;
	}

	public Integer getMainFlag() {
		return mainFlag;
	}

	public String getRemark() {
		return remark;
	}

	public void setAddrId(Long addrId) {
		this.addrId = addrId;
	}

	public void setCompName(String compName) {
		this.compName = compName;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCountyName(String countyName) {
		this.countyName = countyName;
	}

	public void setTown(String town) {
		this.town = town;
	}

	public void setProvId(Long provId) {
		this.provId = provId;
	}

	public void setCityId(Long cityId) {
		this.cityId = cityId;
	}

	public void setCountyId(Long countyId) {
		this.countyId = countyId;
	}

	public void setTownId(Long townId) {
		this.townId = townId;
	}

	public void setAddrDesc(String addrDesc) {
		this.addrDesc = addrDesc;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setSpecialPlane(String specialPlane) {
		this.specialPlane = specialPlane;
	}

	/**
	 * Kept as a String, so leading zeros survive; its format is not checked.
	 */
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	/**
	 * Stored as given. Whether only one address carries the main flag across records is not
	 * checked here.
	 */
	public void setMainFlag(Integer mainFlag) {
		this.mainFlag = mainFlag;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@Override
	public String toString() {
		// Appends every field in declaration order, from addrId to email, and prints any null
		// field as the word null. Since name, tel and email are included, the text carries the
		// recipient's contact details wherever it is logged.
		StringBuilder builder = new StringBuilder();
		builder.append("InvoiceMailAddrInfoXbjVO [addrId=");
		builder.append(addrId);
		builder.append(", compName=");
		builder.append(compName);
		builder.append(", name=");
		builder.append(name);
		builder.append(", provinceName=");
		builder.append(provinceName);
		builder.append(", cityName=");
		builder.append(cityName);
		builder.append(", countyName=");
		builder.append(countyName);
		builder.append(", town=");
		builder.append(town);
		builder.append(", provId=");
		builder.append(provId);
		builder.append(", cityId=");
		builder.append(cityId);
		builder.append(", countyId=");
		builder.append(countyId);
		builder.append(", townId=");
		builder.append(townId);
		builder.append(", addrDesc=");
		builder.append(addrDesc);
		builder.append(", tel=");
		builder.append(tel);
		builder.append(", specialPlane=");
		builder.append(specialPlane);
		builder.append(", postCode=");
		builder.append(postCode);
		builder.append(", mainFlag=");
		builder.append(mainFlag);
		builder.append(", remark=");
		builder.append(remark);
		builder.append(", email=");
		builder.append(email);
		builder.append("]");
		return builder.toString();
	} 
	
}
