package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.JdexpressToken;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Tokens are keyed by tokenId. selectAll takes a clientId and returns that client's tokens as a
 * list, which is empty when none exist.
 */
@Repository
public interface JdexpressTokenMapper {

    /**
     * 删除
     * 根据ID删除数据
     * @param tokenId 数据对象ID
     * @return 影响条数
     */
    int deleteByPrimaryKey(Long tokenId);

    /**
     * 新增数据
     *
     * @param jdexpressToken 数据对象
     * @return 新增条数
     */
    int insert(JdexpressToken jdexpressToken);

    /**
     * 查询单个
     * 根据ID查询单个对象
     * @param tokenId 数据对象ID
     * @return PO
     */
     JdexpressToken selectByPrimaryKey(Long tokenId);

    /**
     * 查询所有
     * 根据条件查询所有
     * @param clientId 数据对象ID
     * @return 满足条件的列表
     */
     List<JdexpressToken> selectAll(Long clientId);

    /**
     * 更新
     * 根据Model 对象中的主键ID查询，并更新值不为null的字段
     * @param jdexpressToken model object
     * @return 影响条数
     */
     int updateByPrimaryKeySelective(JdexpressToken jdexpressToken);

    /**
     * 全字段更新，某个字段为null则更新时该字段值变为null
     * @param jdexpressToken model object
     * @return 影响条数
     */
    int updateByPrimaryKey(JdexpressToken jdexpressToken);
}
