package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.FscCreditRecordPO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface FscCreditRecordMapper {
    /**
     * <p>新增</p>
     *
     * @param fscCreditRecord 传入参数
     * @return 影响行树
     */
    int insert(FscCreditRecordPO fscCreditRecord);

    /**
     * <p>根据条件删除</p>
     *
     * @param fscCreditRecord 传入参数
     * @return 影响行树
     */
    int deleteBy(FscCreditRecordPO fscCreditRecord);

    /**
     * <p>根据主键id更新</p>
     *
     * @param fscCreditRecord 传入参数
     * @return 影响行树
     */
    int updateById(FscCreditRecordPO fscCreditRecord);

    /**
     * <p>根据条件更新</p>
     *
     * @param set   参数
     * @param where 同入参
     * @return 影响行树
     */
    int updateBy(@Param("set") FscCreditRecordPO set, @Param("where") FscCreditRecordPO where);

    /**
     * <p>根据条件查询是否存在,一般为非ID</p>
     *
     * @param fscCreditRecord 传入参数
     * @return 记录数
     */
    int getCheckBy(FscCreditRecordPO fscCreditRecord);

    /**
     * <p>根据条件查询</p>
     *
     * @param fscCreditRecord 传入参数
     * @return 单个对象
     */
    FscCreditRecordPO getModelBy(FscCreditRecordPO fscCreditRecord);

    /**
     * <p>根据条件查询</p>
     *
     * @param fscCreditRecord 传入参数
     * @return 对象集合
     */
    List<FscCreditRecordPO> getList(FscCreditRecordPO fscCreditRecord);

    /**
     * <p>根据条件查询</p>
     *
     * @param fscCreditRecord 传入参数
     * @return 对象集合
     */
    List<FscCreditRecordPO> getListPage(FscCreditRecordPO fscCreditRecord, Page<FscCreditRecordPO> page);

    /**
     * 批量新增
     *
     * @param fscCreditRecordList 传入参数
     */
    void insertBatch(List<FscCreditRecordPO> fscCreditRecordList);

    /**
     * 根据供应商汇总
     * <p>根据条件查询</p>
     *
     * @param fscCreditRecord 传入参数
     * @return 对象集合
     */
    List<FscCreditRecordPO> getListSupplierSum(FscCreditRecordPO fscCreditRecord, Page<FscCreditRecordPO> page);

    /**
     * 采购主体/供应商 合计
     * <p>根据条件查询</p>
     *
     * @param fscCreditRecord 传入参数
     * @return 对象集合
     */
    List<FscCreditRecordPO> getListCreditPurSup(FscCreditRecordPO fscCreditRecord, Page<FscCreditRecordPO> page);

    /**
     * 额度使用情况
     * <p>根据条件查询</p>
     *
     * @param fscCreditRecord 传入参数
     * @return 对象集合
     */
    List<FscCreditRecordPO> getListCreditUseReport(FscCreditRecordPO fscCreditRecord, Page<FscCreditRecordPO> page);


}
