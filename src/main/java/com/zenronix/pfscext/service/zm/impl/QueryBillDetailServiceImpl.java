/*
 * Returns the bills matching a bill-number query together with their orders, with bill and order
 * dates reformatted and status codes replaced by enum descriptions. Each order's ERP flag is
 * translated through the IS_ERP dictionary, loaded by isErpMap. Input checks throw
 * BusinessException before any query runs. Failures during the query and conversion are logged and
 * rethrown as PfscExtBusinessException.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.order.third.intf.constant.BusinessException;
import com.zenronix.pfscext.api.zm.QueryBillDetailService;
import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoRspBO;
import com.zenronix.pfscext.api.zm.bo.OrderInfoBO;
import com.zenronix.pfscext.api.zm.bo.QueryBillDetailReqBO;
import com.zenronix.pfscext.api.zm.vo.BillInfoAndOrderInfoVO;
import com.zenronix.pfscext.api.zm.vo.OrderInfoVO11;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.SaleBillInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.enums.BillStatus1;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QueryBillDetailServiceImpl implements QueryBillDetailService {
    private static final Logger logger = LoggerFactory.getLogger(QueryBillDetailServiceImpl.class);
    @Autowired
    private SaleBillInfoMapper saleBillInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private DictionaryAtomService dicDictionaryService;

    @Override
    public PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> queryZmBillDetail(QueryBillDetailReqBO queryBillDetailReqBO) {
        // Null request and null bill number are rejected before the try block, so these exceptions
        // reach the caller unwrapped.
        if (queryBillDetailReqBO == null) {
            throw new BusinessException("18001", "入参不能为空");
        }
        if (queryBillDetailReqBO.getBillNo() == null) {
            throw new BusinessException("18001", "账单编号不能为空");
        }
        PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> rsp = new PfscExtRspPageBaseBO();
        List<BillInfoAndOrderInfoRspBO> billInfoAndOrderInfoRspBOS = new ArrayList<>();
        // Created once before the bill loop, so every bill in the response is given this same
        // list, which holds the orders of all bills processed.
        List<OrderInfoBO> orderInfoBOS = new ArrayList<>();
        String dd = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Bills selected by the request; no paging is applied here.
            List<BillInfoAndOrderInfoVO>  billInfoAndOrderInfoVOS = saleBillInfoMapper.selectDetail(queryBillDetailReqBO);
            logger.error("查询账单详情" + billInfoAndOrderInfoVOS.toString());
            if (billInfoAndOrderInfoVOS != null) {
                for (BillInfoAndOrderInfoVO billInfoAndOrderInfoVO: billInfoAndOrderInfoVOS) {
                    BillInfoAndOrderInfoRspBO billInfoAndOrderInfoRspBO = new BillInfoAndOrderInfoRspBO();
                    List<OrderInfoVO11> orderInfoVO11s = saleBillInfoMapper.selectOrderSale(billInfoAndOrderInfoVO.getBillNo());
                    logger.error("查询账单列表详情" + orderInfoVO11s.toString());
                    BeanUtils.copyProperties(billInfoAndOrderInfoVO, billInfoAndOrderInfoRspBO);
                    // Reparses the date's text form with the English pattern and rewrites it as
                    // yyyy-MM-dd HH:mm:ss; any other text makes parse throw and the whole call
                    // fail.
                    dd = format.format(new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(billInfoAndOrderInfoVO.getBillDate().toString()));
                    billInfoAndOrderInfoRspBO.setBillDate(dd);
                    // Uses the status code just copied from the source bill, so it must follow
                    // copyProperties.
                    billInfoAndOrderInfoRspBO.setBillStatus(BillStatus1.getInstance(billInfoAndOrderInfoRspBO.getBillStatus()).getDescr());
                    for (OrderInfoVO11 orderInfoVO: orderInfoVO11s) {
                        OrderInfoBO orderInfoBO = new OrderInfoBO();
                        BeanUtils.copyProperties(orderInfoVO, orderInfoBO);
                        dd = format.format(new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(orderInfoVO.getOrderCreateDate().toString()));
                        orderInfoBO.setOrderCreateDate(dd);
                        orderInfoBO.setUpstreamNotificationStatus(NotificationInvoiceStatus.getInstance(orderInfoBO.getUpstreamNotificationStatus()).getCodeDescr());
                        orderInfoBO.setUpstreamReconciliationStatus(ReconciliationStatus.getInstance(String.valueOf(orderInfoVO.getUpstreamReconciliationStatus())).getDescr());
                        // The ERP flag is only translated when present; a code missing from the
                        // dictionary, or an empty dictionary, leaves erpOrder null.
                        if (orderInfoVO.getErpOrder() != null){
                            logger.error("erpOrder??"+orderInfoVO.getErpOrder());
                            // isErpMap queries the dictionary service again for every order that
                            // has a flag.
                            orderInfoBO.setErpOrder(isErpMap().get(orderInfoVO.getErpOrder()));
                        }
                        orderInfoBOS.add(orderInfoBO);
                    }
                    billInfoAndOrderInfoRspBO.setOrderInfoVOS(orderInfoBOS);
                    billInfoAndOrderInfoRspBOS.add(billInfoAndOrderInfoRspBO);
                }
            }
        } catch (Exception e) {
            logger.error("查询账单详情失败" + e, e);
            rsp.setRespDesc("失败");
            rsp.setRespCode("18000");
            rsp.setRows(billInfoAndOrderInfoRspBOS);
            // rsp is filled but not returned; the caller only receives the exception.
            throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "查询账单详情失败");
        }
        rsp.setRows(billInfoAndOrderInfoRspBOS);
        rsp.setRespDesc("成功");
        rsp.setRespCode("0000");
        return rsp;
    }

    /**
     * 是否挂erp
     * */
    private Map<String, String> isErpMap() {
        // Empty fallback returned when the dictionary service gives no response, so lookups on it
        // yield null instead of throwing.
        Map<String, String> map = new HashMap<>(2);
        DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
        dictionaryAtomReqBo.setpCode("IS_ERP");
        DictionaryAtomRspBo dictionaryAtomRspBo = dicDictionaryService.qryDic(dictionaryAtomReqBo);
        if (dictionaryAtomRspBo != null) {
            // Replaces the fallback with the dictionary data keyed by code; if that data is null,
            // the caller's get throws and the detail query fails.
            map = dictionaryAtomRspBo.getData();
        }
        return map;
    }
}
