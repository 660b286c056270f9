package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.RecvAbleInfo;
import com.zenronix.pfscext.dao.vo.RecvAbleInfoVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface RecvAbleInfoMapper {
	/**
	 * 根据主键删除记录，真实删除数据
	 * @param id
	 * @return
	 */
	int deleteByPrimaryKey(String id);

	/**
	 * 将对象插入数据库，保存所有字段
	 * @param record
	 * @return
	 */
	int insert(RecvAbleInfo record);

	/**
	 * 选取不为null的字段插入数据库
	 * @param record
	 * @return
	 */
	int insertSelective(RecvAbleInfo record);

	/**
	 * 根据主键查询记录
	 * @param id
	 * @return
	 */
	RecvAbleInfo selectByPrimaryKey(String id);

	/**
	 * 根据主键更新不为null的字段值
	 * @param record
	 * @return
	 */
	int updateByPrimaryKeySelective(RecvAbleInfo record);

	/**
	 * 根据主键更新所有字段值
	 * @param record
	 * @return
	 */
	int updateByPrimaryKey(RecvAbleInfo record);

	/**
	 * 查询列表
	 */
	List<RecvAbleInfo> selectList(RecvAbleInfoVO recvAbleInfoVO);

	List<RecvAbleInfo> selectListPage(@Param("recvAbleInfoVO")RecvAbleInfoVO recvAbleInfoVO , Page<Map<String,Object>> pages);


	/**
	 * Single result: null when nothing matches, and several rows make MyBatis throw.
	 */
	RecvAbleInfo sumOrderRecvAmt(Long orderId);

	/**
	 * 根据条件批量更新
	 * @return
	 */
	int updateByConditions(RecvAbleInfoVO recvAbleInfoVO);

	/**
	 * 根据通知书查询实付汇总信息并关联
	 * @param recvAbleInfoVO
	 * @return
	 * @throws Exception
	 */
	List<RecvAbleInfo> querysumRecvAmtByOrderId(@Param("recvAbleInfoVO") RecvAbleInfoVO recvAbleInfoVO) throws Exception;


}
