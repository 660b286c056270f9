/*
 * Response pairing an option group name with a list of string-to-string maps, one map per option.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;
import java.util.Map;

public class BusiOptionsRspBO extends PfscExtRspBaseBO {

	private static final long serialVersionUID = 1L;

	/**
	 * 选项分组名称
	 */
	private String groupName;
	
	/**
	 * 选项列表
	 */
	private List<Map<String, String>> options;

	public String getGroupName() {
		return groupName;
	}

	/**
	 * Returns the stored list; the map keys are not fixed by this class, so producer and reader
	 * must agree on them.
	 */
	public List<Map<String, String>> getOptions() {
		return options;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setOptions(List<Map<String, String>> options) {
		this.options = options;
	}

	@Override
	public String toString() {
		return "BusiOptionsRspBO [groupName=" + groupName + ", options=" + options + "]";
	}
	
}
