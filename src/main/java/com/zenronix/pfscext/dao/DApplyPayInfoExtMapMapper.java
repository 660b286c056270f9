package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.DApplyPayInfoExtMapPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface DApplyPayInfoExtMapMapper {
    /**
     * <p>新增</p>
     * @param dApplyPayInfoExtMap 传入参数
     * @return 影响行数
     */
    int insert(DApplyPayInfoExtMapPO dApplyPayInfoExtMap);

    /**
     * <p>根据条件删除</p>
     * @param dApplyPayInfoExtMap 传入参数
     * @return 影响行数
     */
    int deleteBy(DApplyPayInfoExtMapPO dApplyPayInfoExtMap);

    /**
     * <p>根据主键id更新</p>
     * @param dApplyPayInfoExtMap 传入参数
     * @return 影响行数
     */
    int updateById(DApplyPayInfoExtMapPO dApplyPayInfoExtMap);

    /**
     * <p>根据条件更新</p>
     *
     * @param set   更新设置参数
     * @param where where 参数
     * @return 影响行数
     */
    int updateBy(@Param("set") DApplyPayInfoExtMapPO set,@Param("where") DApplyPayInfoExtMapPO where);

    /**
     *<p>根据条件查询是否存在,一般为非ID</p>
     *
     * @param dApplyPayInfoExtMap 传入参数
     * @return 记录数
     */
    int getCheckBy(DApplyPayInfoExtMapPO dApplyPayInfoExtMap);

    /**
     * <p>根据条件查询</p>
     * @param dApplyPayInfoExtMap 传入参数
     * @return 单个对象
     */
    DApplyPayInfoExtMapPO getModelBy(DApplyPayInfoExtMapPO dApplyPayInfoExtMap);

    /**
     * <p>根据条件查询</p>
     * @param dApplyPayInfoExtMap 传入参数
     * @return 对象集合
     */
    List<DApplyPayInfoExtMapPO> getList(DApplyPayInfoExtMapPO dApplyPayInfoExtMap);

    /**
     * <p>根据条件查询</p>
     * @param dApplyPayInfoExtMap 传入参数
     * @return 对象集合
     */
    List<DApplyPayInfoExtMapPO> getListPage(DApplyPayInfoExtMapPO dApplyPayInfoExtMap, Page<DApplyPayInfoExtMapPO> page);

    /**
    * 批量新增
    * @param dApplyPayInfoExtMapList 传入参数
    */
    void insertBatch(List<DApplyPayInfoExtMapPO> dApplyPayInfoExtMapList);
}
