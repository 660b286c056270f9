package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.MigrationSubAcct;
import com.zenronix.pfscext.dao.vo.MigrationSubAcctVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Keyed by an Integer id. The int results of delete, insert and update are affected-row counts, so
 * 0 means no row matched.
 */
@Repository
public interface MigrationSubAcctMapper {
    /**
     * 删除
     * @param id 数据对象ID
     * @return Code
     */
    int deleteByPrimaryKey(Integer id);
    /**
     * 新增
     * 新增所有字段
     * @param migrationSubAcct 数据对象
     * @return Code
     */
    int insert(MigrationSubAcct migrationSubAcct);

    /**
     * 新增数据
     * 仅插入非null字段
     * @param migrationSubAcct 数据对象
     * @return Code
     */
    int insertSelective(MigrationSubAcct migrationSubAcct);

    /**
     * 查询单个
     * 根据ID查询单个对象
     * @param id 数据对象ID
     * @return PO
     */
    MigrationSubAcct selectByPrimaryKey(Integer id);

    /**
     * 更新
     *根据 Model 对象中的主键ID查询，并更新值不为null的字段
     * @param migrationSubAcct Model 对象
     * @return Code
     */
    int updateByPrimaryKeySelective(MigrationSubAcct migrationSubAcct);

    /**
     * 更新
     * 根据Model 对象中的主键ID查询，并更新所有值，如果为null值会更新到数据库中
     * @param migrationSubAcct Model 对象
     * @return Code
     */
    int updateByPrimaryKey(MigrationSubAcct migrationSubAcct);

    /**
     * 查询所有
     * @return List
     */
    List<MigrationSubAcct> selectAll();

    /**
     * Returns a VO rather than the plain row, bound by subAcctNo; no matching row gives null.
     */
    MigrationSubAcctVO selectBySubAcct(@Param("subAcctNo") String subAcctNo);
}
