package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.DSaleOrderInfoDataPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface DSaleOrderInfoDataMapper {
    /**
    * <p>新增</p>
    * @param dSaleOrderInfoData 传入参数
    * @return 影响行树
    */
    int insert(DSaleOrderInfoDataPO dSaleOrderInfoData);

    /**
    * <p>根据条件删除</p>
    * @param dSaleOrderInfoData 传入参数
    * @return 影响行树
    */
    int deleteBy(DSaleOrderInfoDataPO dSaleOrderInfoData);

    /**
     * <p>根据主键id更新,该方法已经废弃</p>
     * @param dSaleOrderInfoData 传入参数
     * @return 影响行树
     */
    @Deprecated
    int updateById(DSaleOrderInfoDataPO dSaleOrderInfoData);

    /**
     * <p>根据条件更新</p>
     *
     * @param set   参数
     * @param where 同 入参
     * @return 影响行树
     */
    int updateBy(@Param("set") DSaleOrderInfoDataPO set,@Param("where") DSaleOrderInfoDataPO where);

    /**
    * <p>根据条件查询是否存在,一般为非ID</p>
    *
    * @param dSaleOrderInfoData 传入参数
    * @return 记录数
    */
    int getCheckBy(DSaleOrderInfoDataPO dSaleOrderInfoData);

    /**
    * <p>根据条件查询</p>
    * @param dSaleOrderInfoData 传入参数
    * @return 单个对象
    */
    DSaleOrderInfoDataPO getModelBy(DSaleOrderInfoDataPO dSaleOrderInfoData);

    /**
    * <p>根据条件查询</p>
    * @param dSaleOrderInfoData 传入参数
    * @return 对象集合
    */
    List<DSaleOrderInfoDataPO> getList(DSaleOrderInfoDataPO dSaleOrderInfoData);

    /**
    * <p>根据条件查询</p>
    * @param dSaleOrderInfoData 传入参数
    * @return 对象集合
    */
    List<DSaleOrderInfoDataPO> getListPage(DSaleOrderInfoDataPO dSaleOrderInfoData, Page<DSaleOrderInfoDataPO> page);

    /**
    * 批量新增
    * @param dSaleOrderInfoDataList 传入参数
    */
    void insertBatch(List<DSaleOrderInfoDataPO> dSaleOrderInfoDataList);
}
