package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.ReceiptInfoBO;
import com.zenronix.pfscext.dao.po.ReceiptInfoPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 *      ReceiptInfo
 */
@Repository
public interface ReceiptInfoMapper {
    /**
     * 插入数据全部字段
     * @param receiptInfoPO
     * @return
     */
    int insert(ReceiptInfoPO receiptInfoPO);

    /**
     * 根据主键id删除
     * @param id
     * @return
     */
    int deleteById(long id) throws Exception;

    /**
     * 根据主键ids批量删除
     * @param ids
     * @return
     */
    int deleteByIds(int[] ids) throws Exception;

    /**
     *根据条件批量删除
     * @param receiptInfoPO
     * @return
     */
    int  deleteBy(ReceiptInfoPO receiptInfoPO) throws Exception;

    /**
     * 根据主键修改所有字段
     * @param receiptInfoPO
     * @return
     */
    int updateById(ReceiptInfoPO receiptInfoPO) throws Exception;

    /**
     * 主键查询详情
     * @param id
     * @return
     */
    ReceiptInfoPO getModelById(long id) throws Exception;

    /**
     * 根据条件查询一条数据
     * @param receiptInfoPO
     * @return
     */
    ReceiptInfoPO getModelBy(ReceiptInfoPO receiptInfoPO) throws Exception;

    /**
     *根据条件查询列表
     * @param receiptInfoPO
     * @return
     */
    List<ReceiptInfoPO> getList(ReceiptInfoPO receiptInfoPO);


    /**
     * 分页查询列表
     * @param receiptInfoPO
     * @param pages
     * @param orderBy
     * @return
     * @throws Exception
     */
    List<ReceiptInfoBO> getListPage(@Param("receiptInfoPO") ReceiptInfoPO receiptInfoPO,
                                            @Param("page") Page<Map<String,Object>> pages,
                                            @Param("orderBy") String orderBy) throws Exception ;

    /**
     * 根据主键id查询个数
     * @param id
     * @return
     */
    int getCheckById(long id) throws Exception;

    /**
     * 根据条件查询个数
     * @param receiptInfoPO
     * @return
     */
    int getCheckBy( ReceiptInfoPO receiptInfoPO) throws Exception;

    /**
     * 批量插入
     * @param receiptInfoPOs
     */
    void insertBatch(List<ReceiptInfoPO> receiptInfoPOs) throws Exception;
	
}
