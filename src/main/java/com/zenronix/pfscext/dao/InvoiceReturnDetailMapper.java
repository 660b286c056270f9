package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnSaleInvoiceInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnSaleInvoiceInfoRspBO;
import com.zenronix.pfscext.dao.po.InvoiceReturnDetail;
import com.zenronix.pfscext.dao.vo.DzcsInvoiceReturnDetailVO;
import com.zenronix.pfscext.dao.vo.InvoiceReturnDetailExt;
import com.zenronix.pfscext.dao.vo.InvoiceReturnDetailVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * updateBy takes a where record and a value record, bound as whereRecord and valueRecord; swapping
 * the two arguments changes both which rows are hit and what they receive. The int results are
 * affected-row counts.
 */
@Repository
public interface InvoiceReturnDetailMapper {
    /**
     * 新增数据
     *
     * @param invoiceReturnDetail 数据对象
     * @return 新增条数
     */
    int insert(InvoiceReturnDetail invoiceReturnDetail);

    /**
     * 新增数据(仅插入非null字段）
     *
     * @param invoiceReturnDetail 数据对象
     * @return 新增条数
     */
    int insertSelective(InvoiceReturnDetail invoiceReturnDetail);

    /**
     * 查询所有 (join applyId)
     *根据条件查询所有
     *
     * @return 满足条件的列表
     */
    List<InvoiceReturnDetail> selectListJoin(InvoiceReturnDetailVO invoiceReturnDetailVO);


    /**
     * 查询所有
     *根据条件查询所有
     *
     * @return 满足条件的列表
     */
    List<InvoiceReturnDetail> selectList(InvoiceReturnDetailVO invoiceReturnDetailVO);

    /**
     * 根据条件查询
     *
     * @param invoiceReturnDetail 查询条件
     * @return 满足条件的列表
     */
    List<InvoiceReturnDetail> getList(InvoiceReturnDetail invoiceReturnDetail);

    /**
     * Takes the same VO as selectList but maps results into sale-invoice BOs instead of detail
     * rows; no match gives an empty list.
     */
    List<InvoiceReturnSaleInvoiceInfoRspBO> selectAllInvoice(InvoiceReturnDetailVO invoiceReturnDetailVO);
    /**
     * 根据 ID 更新数据
     *
     * @param invoiceReturnDetail 数据对象
     * @return 影响条数
     */
    int updateByPrimaryKeySelective(InvoiceReturnDetail invoiceReturnDetail);

    /**
     * 更新数据
     *
     * @return 影响条数
     */
    int updateBy(@Param("whereRecord") InvoiceReturnDetailVO whereRecord,
                 @Param("valueRecord") InvoiceReturnDetailVO valueRecord);

    /**
     * 查询所有
     * 关联invoiceDetail
     *
     * @param invoiceReturnDetailVO detailVO
     * @return 满足条件的列表
     */
    List<InvoiceReturnDetailExt> selectJoinApplyAndInvoice(InvoiceReturnDetailVO invoiceReturnDetailVO);



    /***
     * 电子超市调用：查询所有关联申请明细所有的销售单编号发票信息列表
     * @param invoiceReturnDetailVO
     * @return
     */
    List<DzcsInvoiceReturnSaleInvoiceInfoRspBO> selectDzcsAllInvoice(DzcsInvoiceReturnDetailVO invoiceReturnDetailVO);
}
