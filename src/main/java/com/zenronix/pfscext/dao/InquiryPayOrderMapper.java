package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.dao.po.PayQryUnpaidOrderNumPO;
import com.zenronix.pfscext.dao.vo.PayInvoiceVO;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Most reads and updates take an InquiryPayOrderExt as the condition object. The int results are
 * affected-row counts, so 0 means no row matched.
 */
@Repository
public interface InquiryPayOrderMapper {
    /**
     * 新增数据
     *
     * @param inquiryPayOrder 数据对象
     * @return 新增条数
     */
    int insert(InquiryPayOrder inquiryPayOrder);

    /**
     * 根据条件查询总数
     *
     * @param inquiryPayOrderExt 查询条件
     * @return 总条数
     */
    int getCount(InquiryPayOrderExt inquiryPayOrderExt);

    /**
     * 根据条件查询
     *
     * @param inquiryPayOrderExt 查询条件
     * @return 满足条件的列表
     */
    List<InquiryPayOrder> getList(InquiryPayOrderExt inquiryPayOrderExt);

    /**
     * 根据条件查询单条记录
     *
     * @param inquiryPayOrderExt 查询条件
     * @return 满足条件的对象
     */
    InquiryPayOrder selectByPrimaryKey(InquiryPayOrderExt inquiryPayOrderExt);

    /**
     * 根据条件修改状态
     *
     * @param inquiryPayOrderExt 查询条件
     * @return 更新条数
     */
    int updateState(InquiryPayOrderExt inquiryPayOrderExt);

    /**
     * 根据结算日期查询
     *
     * @param inquiryPayOrderExt 查询条件
     * @return 满足条件的列表
     */
    List<InquiryPayOrder> selectBySettleDate(InquiryPayOrderExt inquiryPayOrderExt);

    /**
     * 根据支付单号查询订单类型
     * @return 订单类型
     */
    String  queryOrderTypeByOrderNo(String payOrderNo);

    /**
     * 根据支付单号更新状态为退票
     * @param payOrderNo
     * @return
     */
    int updateByCancelOrder(String payOrderNo);

    /**
     * 查询未付款订单数字
     * @param payQryUnpaidOrderNumPO
     * @return
     */
    int queryUnpaidOrderNum(PayQryUnpaidOrderNumPO payQryUnpaidOrderNumPO);

    /*
     * @Description: 根据支付单号列表批量查询数据
     * @param: payOrderNos
     * @return: java.util.List<com.zenronix.pfscext.dao.po.InquiryPayOrder>
     */
    List<InquiryPayOrder> selectByPayOrderNos(List<String> payOrderNos);

    /**
     * 根据发票信息更新单据支付状态等
     * @param payInvoiceVO invoiceDate 发票信息日期
     * invoiceCode 发票代码
     * invoiceNo发票号码
     * payOrderList<payOrderNO> 单子编号
     * payOrderList<payAmount> 发票金额   保留2位精度
     * status 0-已保存；1-已汇总；2-已开票（初始状态）；3-已付款；4-退票
     * @return 结果
     */
    int updateForBill(PayInvoiceVO payInvoiceVO);

    /**
     * 更新数据
     *
     * @param inquiryPayOrderExt 更新条件拿过来
     * @return 影响条数
     */
    int updateBy(InquiryPayOrderExt inquiryPayOrderExt);

    /**
     * 根据 ID 更新数据
     *
     * @param inquiryPayOrderExt 数据对象
     * @return 影响条数
     */
    int updateByPrimaryKeySelective(InquiryPayOrderExt inquiryPayOrderExt);

    /*
     * @Description: 根据支付单号和支付状态查询明细
     * @param: inquiryPayOrderExt
     * @return: java.util.List<com.zenronix.pfscext.dao.po.InquiryPayOrder>
     */
    List<InquiryPayOrder> selectByPayOrderNosAndPaymentStatus(InquiryPayOrderExt inquiryPayOrderExt);

    List<InquiryPayOrder> getListByPage(InquiryPayOrderExt inquiryPayOrderExt, Page<Map<String, Object>> page);

    /**
     * Takes the same condition type as getList; when nothing matches, MyBatis returns an empty
     * list rather than null.
     */
    List<InquiryPayOrder> getInquiryOrderByPaymentStatusList(InquiryPayOrderExt inquiryPayOrderExt);

    /**
     * 根据支付单号修改支付单状态
     * @param inquiryPayOrderExt1
     * @return
     */
    int updateStateByPayOrderNo(InquiryPayOrderExt inquiryPayOrderExt1);

    /**
     * 交易成功时修改订单状态
     * @param payOrderNo
     * @return
     */
    int updateByEndOrder(String payOrderNo);
}
