/*
 * Returns a page of bills for export. It loads one page of bills and checks each against the
 * requested upstream notification and reconciliation statuses. Each bill with at least one
 * matching order is returned with all of its orders. Dates are rewritten as yyyy-MM-dd HH:mm:ss,
 * status codes are replaced by their descriptions, and each order creator's organisation name is
 * looked up through the member-detail service. Any failure inside the loop is logged and rethrown
 * as a business exception.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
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

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = QueryExcelZmBillInfoService.class)
public class QueryExcelZmBillInfoServiceImpl implements QueryExcelZmBillInfoService {
    private static final Logger logger = LoggerFactory.getLogger(QueryExcelZmBillInfoServiceImpl.class);
    @Autowired
    private SaleBillInfoMapper saleBillInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcMemDetailQueryAbilityService umcMemDetailQueryAbilityService;
    @Override
    public PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> queryZmBillInfo(BillInfoAndOrderInfoReqBO billInfoAndOrderInfoReqBO) {
        logger.error("查询账单列表入参+++++++"+billInfoAndOrderInfoReqBO.toString());
        // The Page carries the request's page number and size into saleBillInfoMapper.select
        // alongside the request filters.
        Page<Map<String, Object>> page = new Page();
        page.setPageNum(billInfoAndOrderInfoReqBO.getPageNo());
        page.setPageSize(billInfoAndOrderInfoReqBO.getPageSize());
        PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> rsp = new PfscExtRspPageBaseBO<>();
        List<BillInfoAndOrderInfoRspBO> billInfoAndOrderInfoRspBOS=new ArrayList<BillInfoAndOrderInfoRspBO>();
        try{
            List<BillInfoAndOrderInfoVO> billInfoAndOrderInfoVOS=saleBillInfoMapper.select(page,billInfoAndOrderInfoReqBO);
            logger.error("查询账单列表"+billInfoAndOrderInfoVOS.toString());
            String dd="";
            SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if(null!=billInfoAndOrderInfoVOS) {
                for (BillInfoAndOrderInfoVO billInfoAndOrderInfoVO : billInfoAndOrderInfoVOS) {
                    List<OrderInfoBO> orderInfoBOS=new ArrayList<>();
                    BillInfoAndOrderInfoRspBO billInfoAndOrderInfoRspBO=new BillInfoAndOrderInfoRspBO();
                    // All orders of the bill, with no status filter; these are the orders listed
                    // in the response.
                    List<OrderInfoVO11> orderInfoVO11s =saleBillInfoMapper.selectOrderSale(billInfoAndOrderInfoVO.getBillNo());
                    BillInfoAndOrderInfoReqBO billInfoAndOrderInfoReqBO1=new BillInfoAndOrderInfoReqBO();
                    billInfoAndOrderInfoReqBO1.setBillNo(billInfoAndOrderInfoVO.getBillNo());
                    billInfoAndOrderInfoReqBO1.setUpstreamNotificationStatus(billInfoAndOrderInfoReqBO.getUpstreamNotificationStatus());
                    billInfoAndOrderInfoReqBO1.setUpstreamReconciliationStatus(billInfoAndOrderInfoReqBO.getUpstreamReconciliationStatus());
                    // The same bill's orders filtered by the requested upstream statuses. This
                    // list only decides whether the bill is kept: a bill with at least one
                    // matching order is returned with every order from the unfiltered list, and a
                    // bill with none is dropped.
                    List<OrderInfoVO11> orderInfoVO11List =saleBillInfoMapper.selectOrderSale1(billInfoAndOrderInfoReqBO1);
                    if(null!=orderInfoVO11List) {
                        if(orderInfoVO11List.size()>0){
                            logger.error("查询账单列表详情"+ orderInfoVO11s.toString());
                            // copyProperties copies properties whose names and types match;
                            // billStatus still holds the code until it is replaced by its
                            // description two lines below.
                            BeanUtils.copyProperties(billInfoAndOrderInfoVO, billInfoAndOrderInfoRspBO);
                            logger.error("日期"+billInfoAndOrderInfoVO.getBillDate().toString());
                            // Date.toString always produces the English form EEE MMM dd HH:mm:ss
                            // zzz yyyy, so it is parsed with Locale.US and reformatted. A null
                            // bill date already fails at the log line above.
                            dd=format.format(new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(billInfoAndOrderInfoVO.getBillDate().toString()));
                            billInfoAndOrderInfoRspBO.setBillDate(dd);
                            billInfoAndOrderInfoRspBO.setBillStatus(BillStatus1.getInstance(billInfoAndOrderInfoRspBO.getBillStatus()).getDescr());
                            for (OrderInfoVO11 orderInfoVO : orderInfoVO11s) {
                                OrderInfoBO orderInfoBO = new OrderInfoBO();
                                BeanUtils.copyProperties(orderInfoVO, orderInfoBO);
                                // Same round trip for each order's creation date; a ParseException
                                // here aborts the whole query.
                                dd=format.format(new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(orderInfoVO.getOrderCreateDate().toString()));
                                orderInfoBO.setOrderCreateDate(dd);
                                UmcMemDetailQueryAbilityReqBO umcMemDetailQueryAbilityReqBO=new UmcMemDetailQueryAbilityReqBO();
                                umcMemDetailQueryAbilityReqBO.setUserIdWeb(orderInfoVO.getOrderCreatorId());
                                // The creator's organisation is filled only when the member
                                // service returns a reply with detail info; otherwise
                                // orderCreatorOrg keeps whatever copyProperties gave it.
                                UmcMemDetailQueryAbilityRspBO um=umcMemDetailQueryAbilityService.memDetailQuery(umcMemDetailQueryAbilityReqBO);
                                if(null!=um){
                                 if(null!=um.getUmcMemDetailInfoAbilityRspBO()){
                                     orderInfoBO.setOrderCreatorOrg(um.getUmcMemDetailInfoAbilityRspBO().getOrgName());
                                }
                                }
                                // Notification status is mapped from the value already copied into
                                // the BO. Reconciliation status is mapped from the VO's value,
                                // passed through String.valueOf because the enum lookup takes a
                                // string.
                                orderInfoBO.setUpstreamNotificationStatus(NotificationInvoiceStatus.getInstance(orderInfoBO.getUpstreamNotificationStatus()).getCodeDescr());
                                orderInfoBO.setUpstreamReconciliationStatus(ReconciliationStatus.getInstance(String.valueOf(orderInfoVO.getUpstreamReconciliationStatus())).getDescr());
                                orderInfoBOS.add(orderInfoBO);
                            }
                            billInfoAndOrderInfoRspBO.setOrderInfoVOS(orderInfoBOS);
                            billInfoAndOrderInfoRspBOS.add(billInfoAndOrderInfoRspBO);
                        }
                    }
                }
            }
        }catch (Exception e){
            logger.error("查询账单列表失败"+e,e);
            rsp.setRespDesc("失败");
            rsp.setRespCode("18000");
            rsp.setRows(billInfoAndOrderInfoRspBOS);
            throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "查询账单列表失败");
        }
        rsp.setRows( billInfoAndOrderInfoRspBOS);
        // recordsTotal is the number of bills kept from this page after the status check, not a
        // count across all pages.
        rsp.setRecordsTotal(billInfoAndOrderInfoRspBOS.size());
        rsp.setPageNo(billInfoAndOrderInfoReqBO.getPageNo());
        rsp.setRespDesc("成功");
        rsp.setRespCode("0000");

        return rsp;
    }

}
