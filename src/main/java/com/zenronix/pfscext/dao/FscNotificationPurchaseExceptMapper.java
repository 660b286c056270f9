package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscNotificationPurchaseExceptPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface FscNotificationPurchaseExceptMapper {
    /**
    * <p>新增</p>
    * @param fscNotificationPurchaseExcept 传入参数
    * @return 影响行树
    */
    int insert(FscNotificationPurchaseExceptPO fscNotificationPurchaseExcept);

    /**
    * <p>根据条件删除</p>
    * @param fscNotificationPurchaseExcept 传入参数
    * @return 影响行树
    */
    int deleteBy(FscNotificationPurchaseExceptPO fscNotificationPurchaseExcept);

    /**
     * <p>根据主键id更新,已经废弃该方法</p>
     * @param fscNotificationPurchaseExcept 传入参数
     * @return 影响行树
     */
    @Deprecated
    int updateById(FscNotificationPurchaseExceptPO fscNotificationPurchaseExcept);

    /**
     * <p>根据条件更新</p>
     *
     *  @param set 更新参数
     *  @param where where参数
     * @return 影响行树
     */
    int updateBy(@Param("set") FscNotificationPurchaseExceptPO set,@Param("where") FscNotificationPurchaseExceptPO where);

    /**
    *<p>根据条件查询是否存在,一般为非ID</p>
    *
    * @param fscNotificationPurchaseExcept 传入参数
    * @return 记录数
    */
    int getCheckBy(FscNotificationPurchaseExceptPO fscNotificationPurchaseExcept);

    /**
    * <p>根据条件查询</p>
    * @param fscNotificationPurchaseExcept 传入参数
    * @return 单个对象
    */
    FscNotificationPurchaseExceptPO getModelBy(FscNotificationPurchaseExceptPO fscNotificationPurchaseExcept);

    /**
    * <p>根据条件查询</p>
    * @param fscNotificationPurchaseExcept 传入参数
    * @return 对象集合
    */
    List<FscNotificationPurchaseExceptPO> getList(FscNotificationPurchaseExceptPO fscNotificationPurchaseExcept);

    /**
    * <p>根据条件查询</p>
    * @param fscNotificationPurchaseExcept 传入参数
    * @return 对象集合
    */
    List<FscNotificationPurchaseExceptPO> getListPage(FscNotificationPurchaseExceptPO fscNotificationPurchaseExcept,
                                                      Page<FscNotificationPurchaseExceptPO> page);

    /**
    * 批量新增
    * @param fscNotificationPurchaseExceptList 传入参数
    */
    void insertBatch(List<FscNotificationPurchaseExceptPO> fscNotificationPurchaseExceptList);
}
