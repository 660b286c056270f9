/*
 * Declares MyBatis operations on confirmed-receipt records. They cover key-based CRUD, paired
 * count and list queries over a pagination filter, single-row summing queries and status
 * refreshes.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.bo.AdvanceReceiveExtBO;
import com.zenronix.pfscext.dao.po.RecAmtConfirm;
import com.zenronix.pfscext.dao.vo.AdvanceReceiveVO;
import com.zenronix.pfscext.dao.vo.RecAmtConfirmPagination;
import com.zenronix.pfscext.dao.vo.RecAmtConfirmVO;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 确认收款表
 */
@Repository
public interface RecAmtConfirmMapper {

	/**
	 * 根据主键删除记录，真实删除数据
	 * @param id
	 * @return
	 */
	int deleteByPrimaryKey(Long id);

	/**
	 * 将对象插入数据库，保存所有字段
	 * @param record
	 * @return
	 */
	int insert(RecAmtConfirm record);

	/**
	 * 选取不为null的字段插入数据库
	 * @param record
	 * @return
	 */
	int insertSelective(RecAmtConfirm record);

	/**
	 * 根据主键查询记录
	 * @param id
	 * @return
	 */
	RecAmtConfirm selectByPrimaryKey(Long id);

	/**
	 * 根据主键更新不为null的字段值
	 * @param record
	 * @return
	 */
	int updateByPrimaryKeySelective(RecAmtConfirm record);

	/**
	 * 根据主键更新所有字段值
	 * @param record
	 * @return
	 */
	int updateByPrimaryKey(RecAmtConfirm record);

	/**
	 * Returns one RecAmtConfirm built from a single result row, and MyBatis throws if the
	 * statement yields more than one.
	 */
	RecAmtConfirm sumUpDetails(AdvanceReceiveVO advanceReceiveVO);

	/**
	 * The count and list methods take the same RecAmtConfirmPagination, so one filter object can
	 * give both a total and its rows.
	 */
	int selectCountByCondition(RecAmtConfirmPagination recAmtConfirm);

	List<RecAmtConfirm> selectByCondition(RecAmtConfirmPagination recAmtConfirm);

	int selectCountByConditionExt(RecAmtConfirmPagination recAmtConfirm);

	/**
	 * This Ext variant returns RecAmtConfirmVO rows instead of RecAmtConfirm.
	 */
	List<RecAmtConfirmVO> selectByConditionExt(RecAmtConfirmPagination recAmtConfirm);

	RecAmtConfirm sumUpExtDetails(AdvanceReceiveExtBO advanceReceiveExtBO);

	RecAmtConfirm sumUpXbjDetails(AdvanceReceiveVO advanceReceiveVO);

	/**
	 * 更新确认收款表
	 * @param po
	 * @return
	 */
	int refreshReceiptStatus(RecAmtConfirmPagination po);

	/**
	 * Takes the same pagination object as refreshReceiptStatus. The int is the number of rows
	 * changed.
	 */
	int refreshReceiptStatusDlzq(RecAmtConfirmPagination po);
}
