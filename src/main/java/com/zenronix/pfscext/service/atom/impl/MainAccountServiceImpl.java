/*
 * Maintains main-account records through MainAcctInfoMapper, with SubAccountService consulted when
 * a number changes. Listing passes the caller's object straight through as the query condition.
 * Adding enforces two uniqueness rules before inserting: one account per org id and source pair,
 * and one row per main account number. Loading refuses to query unless a number, or both org id
 * and source, are present. Modifying finds the row by org id and source and guards any number
 * change against existing sub-accounts and rows of other org and source pairs.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.MainAcctInfoMapper;
import com.zenronix.pfscext.dao.po.MainAcctInfo;
import com.zenronix.pfscext.dao.po.SubAcctInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.MainAccountService;
import com.zenronix.pfscext.service.atom.SubAccountService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("mainAccountService")
public class MainAccountServiceImpl implements MainAccountService{
	
	private static final Logger logger = LoggerFactory.getLogger(MainAccountService.class);
	
	@Autowired
	private SubAccountService subAccountService;
	
	@Autowired
	private MainAcctInfoMapper mainAcctInfoMapper;
	
	@Override
	public List<MainAcctInfo> listAccount(MainAcctInfo mainAcctInfo) {
		if(logger.isDebugEnabled()) {			
			logger.debug("查询所有主账户原子服务执行" );			
		}
		return mainAcctInfoMapper.selectByConditions(mainAcctInfo);
	}
	@Override
	public MainAcctInfo addAccount(MainAcctInfo mainAcctInfo) {
		if(logger.isDebugEnabled()) {	
			logger.debug("添加主账户原子服务执行" );			
		}
		// A fresh condition object holding only source and org id keeps the caller's other fields
		// from narrowing the duplicate search.
		MainAcctInfo mainAcct = new MainAcctInfo();
		mainAcct.setSource(mainAcctInfo.getSource());
		mainAcct.setOrgId(mainAcctInfo.getOrgId());
		List<MainAcctInfo> mainAcctList = mainAcctInfoMapper.selectByConditions(mainAcct);
		// Both duplicate cases throw with code 18002; only the log and message differ.
		if(!mainAcctList.isEmpty()) {
			logger.error("机构号：" + mainAcctInfo.getOrgId() + "和来源：" + mainAcctInfo.getSource() + "已存在主账号：" + mainAcctList.get(0).getMainAcctNo());
			throw new PfscExtBusinessException("18002","该机构号和来源已存在相同主账号");				
		}
		// The second probe is rebuilt to carry only the account number, so a number used under any
		// org or source is caught.
		mainAcct = new MainAcctInfo();
		mainAcct.setMainAcctNo(mainAcctInfo.getMainAcctNo());
		List<MainAcctInfo> anthorMainAcctList = mainAcctInfoMapper.selectByConditions(mainAcct);
		if(!anthorMainAcctList.isEmpty()) {
			logger.error("输入的主账号已存在：" + mainAcctInfo.getMainAcctNo());
			throw new PfscExtBusinessException("18002","输入的主账号已存在");				
		}
		// The caller's own object is inserted and returned as is.
		mainAcctInfoMapper.insert(mainAcctInfo);
		return mainAcctInfo;
	}
	@Override
	public MainAcctInfo loadAccount(MainAcctInfo mainAcctInfo) {
		if(logger.isDebugEnabled()) {	
			logger.debug("加载主账户信息原子服务执行" );				
		}
		// With none of the three keys set, null is returned without touching the database.
		if(mainAcctInfo.getOrgId() == null && mainAcctInfo.getMainAcctNo() == null && mainAcctInfo.getSource() == null) {
			return null;
		}
		List<MainAcctInfo> mainAcctList = null;
		// Without a number, both org id and source are required; for example, an object with only
		// an org id yields null.
		if(mainAcctInfo.getMainAcctNo() == null) {
			if(mainAcctInfo.getOrgId() == null || mainAcctInfo.getSource() == null) {
					return null;						
				}
			}
		// The full argument is the condition, and only the first matching row is returned; no
		// match gives null.
		mainAcctList = mainAcctInfoMapper.selectByConditions(mainAcctInfo);
		if(mainAcctList.isEmpty()) {
			return null;
		}else{
			return mainAcctList.get(0);	
		}
	}
	/**
	 * The account is found by org id and source. Changing its number is allowed only when no
	 * sub-account hangs under the old number and any row already holding the new number belongs
	 * to the same org and source.
	 */
	@Override
	public MainAcctInfo ModifyAccount(MainAcctInfo mainAcctInfo) {
		if(logger.isDebugEnabled()) {	
			logger.debug("修改主账户信息原子服务执行");				
		}
		MainAcctInfo oldAcc = mainAcctInfoMapper.selectByPrimaryKey(mainAcctInfo.getOrgId(), mainAcctInfo.getSource());
		if(oldAcc == null){
			logger.error("主账号信息不存在") ;
			throw new PfscExtBusinessException("18001","主账号信息不存在");
		}else {
			// The lookup by the new number runs before the comparison but is used only when the
			// number actually changes.
			MainAcctInfo newMainAcc = mainAcctInfoMapper.selectByMainAcc(mainAcctInfo.getMainAcctNo());
			// When the number is unchanged, both checks are skipped and only the name can change.
			if(!oldAcc.getMainAcctNo().equals(mainAcctInfo.getMainAcctNo())) {
				SubAcctInfo subAcctInfo = new SubAcctInfo();
				subAcctInfo.setMainAcctNo(oldAcc.getMainAcctNo());
				if(!(subAccountService.listSubAccount(subAcctInfo).isEmpty())) {
					logger.error("主账号下已有子账户，不可修改");
					throw new PfscExtBusinessException("18002","主账号下已有子账户，不可修改");
				} else if(newMainAcc != null && (!newMainAcc.getOrgId().equals(mainAcctInfo.getOrgId()) || !newMainAcc.getSource().equals(mainAcctInfo.getSource()))) {
					logger.error("此账户已在其他渠道存在");
					throw new PfscExtBusinessException("18002","此账户已在其他渠道存在，不可修改");
				}							
			}
			// Only name and number are copied onto the row found by org id and source before the
			// selective update, and that row is returned.
			oldAcc.setMainAcctName(mainAcctInfo.getMainAcctName());
			oldAcc.setMainAcctNo(mainAcctInfo.getMainAcctNo());
			mainAcctInfoMapper.updateByPrimaryKeySelective(oldAcc);			
			return oldAcc;
		}
	}
}
