/*
 * Carries the request for a candidate-list lookup: the initiator's department ID, a step code and
 * the current user's role ID, beside the inherited request fields. The class does no validation,
 * so callers must set all three.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class FscQryCandidateListBusiReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = -7536895898809527332L;
	
	private String deptId;                      //发起人部门ID  是
	private String tacheCode;                   //环节编码  是
	private String roleId;                  //当前登录用户角色ID  是

	public String getDeptId() {
		return deptId;
	}
	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}
	public String getTacheCode() {
		return tacheCode;
	}
	public void setTacheCode(String tacheCode) {
		this.tacheCode = tacheCode;
	}
	public String getRoleId() {
		return roleId;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	@Override
	public String toString() {
		// The base class's text comes first, so inherited fields print before these three quoted
		// values.
		return super.toString() + "FscQryCandidateListBusiReqBO{" +
				"deptId='" + deptId + '\'' +
				", tacheCode='" + tacheCode + '\'' +
				", roleId='" + roleId + '\'' +
				'}';
	}
}
