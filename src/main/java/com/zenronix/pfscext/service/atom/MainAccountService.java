package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.dao.po.MainAcctInfo;

import java.util.List;

/**
 * Main account operations. Each method takes a MainAcctInfo holding its query or update fields and
 * returns a MainAcctInfo or a list of them.
 */
public interface MainAccountService {

	/**
	 * 列出主账户
	 * 分页
	 *
	 * @param mainAcctInfo
	 * @return
	 */
	List<MainAcctInfo> listAccount(MainAcctInfo mainAcctInfo);



	/**
	 * 新增主账户
	 *
	 * @param mainAcctInfo
	 * @return
	 */
	MainAcctInfo addAccount(MainAcctInfo mainAcctInfo);

	/**
	 * 加载主账户信息
	 *
	 * @param mainAcctInfo
	 * @return
	 */
	MainAcctInfo loadAccount(MainAcctInfo mainAcctInfo);

	/**
	 *
	 * 修改主账户信息
	 * @param mainAcctInfo
	 * @return
	 */
	MainAcctInfo ModifyAccount(MainAcctInfo mainAcctInfo);


}
