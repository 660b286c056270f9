/*
 * Builds one page of bills with their orders for export. A paged bill query supplies the bills,
 * and for each bill a second query, filtered by the request's upstream notification and
 * reconciliation statuses, decides whether the bill is kept. Kept bills get their dates
 * reformatted and status codes replaced by enum descriptions. Each of their orders, fetched by
 * bill number, is converted the same way and given the creator's organization name from the member
 * detail service. Any exception in this work is logged and rethrown as PfscExtBusinessException,
 * so callers get either a full success response or an exception.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.github.pagehelper.Page;
import com.zenronix.pfscext.api.zm.QueryExcelZmBillInfoService;
import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoReqBO;
import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoRspBO;
import com.zenronix.pfscext.api.zm.bo.OrderInfoBO;
import com.zenronix.pfscext.api.zm.vo.BillInfoAndOrderInfoVO;
import com.zenronix.pfscext.api.zm.vo.OrderInfoVO11;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.SaleBillInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.enums.BillStatus1;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.umc.ability.UmcMemDetailQueryAbilityService;
import com.zenronix.umc.ability.bo.UmcMemDetailQueryAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcMemDetailQueryAbilityRspBO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class QueryExcelZmBillInfoServiceImpl implements QueryExcelZmBillInfoService {
    private static final Logger logger = LoggerFactory.getLogger(QueryExcelZmBillInfoServiceImpl.class);
    @Autowired
    private SaleBillInfoMapper saleBillInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private UmcMemDetailQueryAbilityService umcMemDetailQueryAbilityService;
    @Override
    public PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> queryZmBillInfo(BillInfoAndOrderInfoReqBO billInfoAndOrderInfoReqBO) {
        logger.error("查询账单列表入参+++++++"+billInfoAndOrderInfoReqBO.toString());

        // Paging request handed to the bill mapper; only the page number and size from the request
        // are set on it here.
        Page<Map<String, Object>> page = new Page<>();
        page.setPageNum(billInfoAndOrderInfoReqBO.getPageNo());
        page.setPageSize(billInfoAndOrderInfoReqBO.getPageSize());
        PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> rsp = new PfscExtRspPageBaseBO();
        List<BillInfoAndOrderInfoRspBO> billInfoAndOrderInfoRspBOS = new ArrayList<>();
        try {
            // Bills for the requested page that match the request filters; everything below works
            // from this list.
            List<BillInfoAndOrderInfoVO>  billInfoAndOrderInfoVOS = saleBillInfoMapper.select(page, billInfoAndOrderInfoReqBO);
            logger.error("查询账单列表" + billInfoAndOrderInfoVOS.toString());
            String dd = "";
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (billInfoAndOrderInfoVOS != null) {
                for (BillInfoAndOrderInfoVO billInfoAndOrderInfoVO: billInfoAndOrderInfoVOS) {
                    List<OrderInfoBO> orderInfoBOS = new ArrayList<>();
                    BillInfoAndOrderInfoRspBO billInfoAndOrderInfoRspBO = new BillInfoAndOrderInfoRspBO();
                    // Orders of this bill fetched without the status filter; these are the orders
                    // attached to the response.
                    List<OrderInfoVO11> orderInfoVO11s = saleBillInfoMapper.selectOrderSale(billInfoAndOrderInfoVO.getBillNo());

                    // A per-bill request carrying this bill number plus the caller's two upstream
                    // status filters, used only to test whether the bill has any order that passes
                    // them.
                    BillInfoAndOrderInfoReqBO billInfoAndOrderInfoReqBO1 = new BillInfoAndOrderInfoReqBO();
                    billInfoAndOrderInfoReqBO1.setBillNo(billInfoAndOrderInfoVO.getBillNo());
                    billInfoAndOrderInfoReqBO1.setUpstreamNotificationStatus(billInfoAndOrderInfoReqBO.getUpstreamNotificationStatus());
                    billInfoAndOrderInfoReqBO1.setUpstreamReconciliationStatus(billInfoAndOrderInfoReqBO.getUpstreamReconciliationStatus());
                    List<OrderInfoVO11> orderInfoVO11List = saleBillInfoMapper.selectOrderSale1(billInfoAndOrderInfoReqBO1);

                    // A bill is kept only when the filtered query finds at least one order;
                    // otherwise it is skipped and appears neither in rows nor in recordsTotal.
                    if (orderInfoVO11List != null && orderInfoVO11List.size() > 0) {
                        logger.error("查询账单列表详情" + orderInfoVO11s.toString());
                        BeanUtils.copyProperties(billInfoAndOrderInfoVO, billInfoAndOrderInfoRspBO);
                        logger.error("日期" + billInfoAndOrderInfoVO.getBillDate().toString());
                        // Reparses the text form of the bill date with the English
                        // day-and-month-name pattern and rewrites it as yyyy-MM-dd HH:mm:ss; text
                        // in any other shape makes parse throw, which ends the whole call in the
                        // catch block.
                        dd = format.format(new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(billInfoAndOrderInfoVO.getBillDate().toString()));
                        billInfoAndOrderInfoRspBO.setBillDate(dd);
                        // The status code copied in by copyProperties is replaced by its
                        // BillStatus1 description, so this must run after the copy.
                        billInfoAndOrderInfoRspBO.setBillStatus(BillStatus1.getInstance(billInfoAndOrderInfoRspBO.getBillStatus()).getDescr());
                        for (OrderInfoVO11 orderInfoVO: orderInfoVO11s) {
                            OrderInfoBO orderInfoBO = new OrderInfoBO();
                            BeanUtils.copyProperties(orderInfoVO, orderInfoBO);
                            dd = format.format(new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(orderInfoVO.getOrderCreateDate().toString()));
                            orderInfoBO.setOrderCreateDate(dd);
                            //调用接口查看部门名称
                            UmcMemDetailQueryAbilityReqBO umcMemDetailQueryAbilityReqBO = new UmcMemDetailQueryAbilityReqBO();
                            // The member service is queried once per order with the order creator
                            // id; when it returns nothing or no detail, orderCreatorOrg keeps
                            // whatever copyProperties set.
                            umcMemDetailQueryAbilityReqBO.setUserIdWeb(orderInfoVO.getOrderCreatorId());
                            UmcMemDetailQueryAbilityRspBO um = umcMemDetailQueryAbilityService.memDetailQuery(umcMemDetailQueryAbilityReqBO);
                            if (um != null && um.getUmcMemDetailInfoAbilityRspBO() != null) {
                                orderInfoBO.setOrderCreatorOrg(um.getUmcMemDetailInfoAbilityRspBO().getOrgName());
                            }
                            // Both upstream statuses are replaced by their enum descriptions; the
                            // reconciliation status is read from the source object and turned into
                            // text first, since ReconciliationStatus is looked up by a String.
                            orderInfoBO.setUpstreamNotificationStatus(NotificationInvoiceStatus.getInstance(orderInfoBO.getUpstreamNotificationStatus()).getCodeDescr());
                            orderInfoBO.setUpstreamReconciliationStatus(ReconciliationStatus.getInstance(String.valueOf(orderInfoVO.getUpstreamReconciliationStatus())).getDescr());
                            orderInfoBOS.add(orderInfoBO);
                        }
                        billInfoAndOrderInfoRspBO.setOrderInfoVOS(orderInfoBOS);
                        billInfoAndOrderInfoRspBOS.add(billInfoAndOrderInfoRspBO);
                    }
                }
            }
        } catch (Exception e) {
            // On any failure the partly built rows are set on rsp, but rsp is not returned; the
            // caller sees only the thrown PfscExtBusinessException.
            logger.error("查询账单列表失败" + e, e);
            rsp.setRespDesc("失败");
            rsp.setRespCode("18000");
            rsp.setRows(billInfoAndOrderInfoRspBOS);
            throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "查询账单列表失败");
        }
        rsp.setRows(billInfoAndOrderInfoRspBOS);
        // recordsTotal counts the bills kept on this page: a page of 10 bills where 3 have no
        // matching order gives 7.
        rsp.setRecordsTotal(billInfoAndOrderInfoRspBOS.size());
        rsp.setPageNo(billInfoAndOrderInfoReqBO.getPageNo());
        rsp.setRespDesc("成功");
        rsp.setRespCode("0000");
        return rsp;
    }
}
