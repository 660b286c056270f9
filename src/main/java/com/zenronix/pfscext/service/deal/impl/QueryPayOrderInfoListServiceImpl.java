/*
 * Returns one page of pay orders that match the request filters. Orders with status "5" or "6" go
 * through a bill-joined mapper query; all others use the plain paged query. Both queries share a
 * Page object, and the response's totals are read back from it. Each row is then enriched in place
 * with descriptions for status, type, pay type, invoice class and type, bill status and channel. A
 * date is built from the row's year and month, and the pay type and channel are replaced from the
 * matching payment flow record, as in the detail service. Any failure becomes code "18000" with a
 * generic message.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.deal.QueryPayOrderInfoListService;
import com.zenronix.pfscext.api.deal.bo.QueryPayOrderInfoReqBO;
import com.zenronix.pfscext.api.deal.bo.QueryPayOrderInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.PayFlowPayType;
import com.zenronix.pfscext.enums.PayOrderInfoType;
import com.zenronix.pfscext.enums.PayOrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountDetailAbilityService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QueryPayOrderInfoListService")
public class QueryPayOrderInfoListServiceImpl implements QueryPayOrderInfoListService {
    private static final Logger LOGGER= LoggerFactory.getLogger(QueryPayOrderInfoListServiceImpl.class);

    @Autowired
    private PayOrderInfoMapper payOrderInfoMapper;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private UmcQryEnterpriseAccountDetailAbilityService umcQryEnterpriseAccountDetailAbilityService;

    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;
    @PostMapping("queryPayOrderInfoList")
    public PfscExtRspPageBaseBO<QueryPayOrderInfoRspBO> queryPayOrderInfoList(@RequestBody QueryPayOrderInfoReqBO queryPayOrderInfoReqBO){
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("入参：" + JSON.toJSONString(queryPayOrderInfoReqBO));
        }
        PfscExtRspPageBaseBO<QueryPayOrderInfoRspBO> rspPage=new PfscExtRspPageBaseBO<>();
        try{
            // The request is changed in place before querying, and any year and month the caller
            // sent are overwritten. Formatting as "yyyy-MM-dd" puts the year at characters 0–3 and
            // a zero-padded month at 5–6, so month 7 becomes "07".
            if(queryPayOrderInfoReqBO.getPayOrderTime() != null){
                //取出年和月
                SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
                String time = sd.format(queryPayOrderInfoReqBO.getPayOrderTime());
                queryPayOrderInfoReqBO.setPayOrderYear(time.substring(0,4));
                queryPayOrderInfoReqBO.setPayOrderMonth(time.substring(5,7));
            }
            List<Long> payOrderIds=new ArrayList<>();
            // The totals and page number later copied into the response are read from this same
            // Page after the mapper call.
            Page<Map<String, Object>> page = new Page<Map<String, Object>>(queryPayOrderInfoReqBO.getPageNo(), queryPayOrderInfoReqBO.getPageSize());

            List<QueryPayOrderInfoRspBO> payOrderInfoPOs=null;
            // The status is compared as a string, so a null status takes the plain query.
            if("5".equals(queryPayOrderInfoReqBO.getPayOrderStatus()) || "6".equals(queryPayOrderInfoReqBO.getPayOrderStatus())){
                //查询发票关联交易服务费情况
                payOrderInfoPOs = payOrderInfoMapper.selectPageListAndBill(queryPayOrderInfoReqBO,page);
            }else {
                payOrderInfoPOs = payOrderInfoMapper.selectPageList(queryPayOrderInfoReqBO, page);
            }
            for (QueryPayOrderInfoRspBO queryPayOrderInfoRspBO : payOrderInfoPOs) {
                payOrderIds.add(queryPayOrderInfoRspBO.getPayOrderId());
            }

            // With no rows, the rows and paging fields of the response are left unset instead of
            // being filled with an empty page.
            if(payOrderIds.size()>0){
                //查询订单对应的支付信息
                List<QueryPayOrderInfoRspBO> queryPayOrderInfoRspBOs = payOrderInfoPOs.stream().map(queryPayOrderInfoRspBO -> {
                    //翻译支付状态
                    queryPayOrderInfoRspBO.setPayOrderStatusStr(PayOrderStatus.getInstance(queryPayOrderInfoRspBO.getPayOrderStatus()).getDescr());
                    if (queryPayOrderInfoRspBO.getPayOrderType() != null && !"".equals(queryPayOrderInfoRspBO.getPayOrderType())) {
                        queryPayOrderInfoRspBO.setPayOrderTypeStr(PayOrderInfoType.getInstance(queryPayOrderInfoRspBO.getPayOrderType()).getDescr());
                    }

                    if (queryPayOrderInfoRspBO.getPayType() != null && !"".equals(queryPayOrderInfoRspBO.getPayType())){
                        queryPayOrderInfoRspBO.setPayTypeStr(PayFlowPayType.getInstance(queryPayOrderInfoRspBO.getPayType()).getDescr());
                    }
                    if (queryPayOrderInfoRspBO.getInvoiceClasses() != null){
                        // Invoice class and bill status are stored as non-String values and are
                        // converted with toString() before the enum lookup.
                        queryPayOrderInfoRspBO.setInvoiceClassesStr(InvoiceClasses.getInstance(queryPayOrderInfoRspBO.getInvoiceClasses().toString()).getDescr());
                    }
                    if (queryPayOrderInfoRspBO.getInvoiceType() != null){
                        // The lookup result is checked for null, so an unrecognised invoice type
                        // leaves its description unset.
                        if (InvoiceType.getInstance(queryPayOrderInfoRspBO.getInvoiceType()) != null){
                            queryPayOrderInfoRspBO.setInvoiceTypeStr(InvoiceType.getInstance(queryPayOrderInfoRspBO.getInvoiceType()).getDescr());
                        }
                    }
                    if (queryPayOrderInfoRspBO.getBillStatus() != null){
                        queryPayOrderInfoRspBO.setBillStatusStr(BillStatus.getInstance(queryPayOrderInfoRspBO.getBillStatus().toString()).getDescr());
                    }
                    if (queryPayOrderInfoRspBO.getPayChannel() != null && !"".equals(queryPayOrderInfoRspBO.getPayChannel())){
                        queryPayOrderInfoRspBO.setPayChannelStr(PayChannel.getInstance(queryPayOrderInfoRspBO.getPayChannel()).getDescr());
                    }
                    try {
                        if(queryPayOrderInfoRspBO.getPayOrderYear() != null){
                            if(queryPayOrderInfoRspBO.getPayOrderMonth() != null){
                                // "yyyy-MM" matches the padded or unpadded month joined with "-",
                                // and parses to the first day of that month.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                                String orderTime = queryPayOrderInfoRspBO.getPayOrderYear() + "-" + queryPayOrderInfoRspBO.getPayOrderMonth();
                                queryPayOrderInfoRspBO.setPayOrderTime(sdf.parse(orderTime));
                            }else {
                                // With a year but no month, the date falls back to the first day
                                // of that year.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                                queryPayOrderInfoRspBO.setPayOrderTime(sdf.parse(queryPayOrderInfoRspBO.getPayOrderYear()));
                            }
                        }
                    } catch (ParseException ee) {
                        LOGGER.error("时间格式化失败", ee);
                        // Thrown inside the lambda, this aborts the stream. The outer catch then
                        // replaces it with the generic list-failure message.
                        throw new PfscExtBusinessException("18000","时间格式化失败");
                    }
                    //查询支付信息
                    if (!"7".equals(queryPayOrderInfoRspBO.getPayChannel())){
                        String outOrderId = "SERVICE-FEE-"+queryPayOrderInfoRspBO.getPayOrderId();
                        PaymentFlowInfo paymentFlowInfo = paymentFlowInfoMapper.selectByOutOrderId(outOrderId);
                        if (paymentFlowInfo != null){
                            // The pay type and channel are overwritten from the flow record even
                            // when its values are null. Their descriptions are only replaced for
                            // non-empty values.
                            queryPayOrderInfoRspBO.setPayType(paymentFlowInfo.getPayType());
                            if (!StringUtils.isEmpty(paymentFlowInfo.getPayType())){
                                queryPayOrderInfoRspBO.setPayTypeStr(PayFlowPayType.getInstance(paymentFlowInfo.getPayType()).getDescr());
                            }
                            queryPayOrderInfoRspBO.setPayChannel(paymentFlowInfo.getPayChannel());
                            if (!StringUtils.isBlank(paymentFlowInfo.getPayChannel())){
                                if (null != PayChannel.getInstance(paymentFlowInfo.getPayChannel())){
                                    queryPayOrderInfoRspBO.setPayChannelStr(PayChannel.getInstance(paymentFlowInfo.getPayChannel()).getDescr());
                                }
                            }
                        }
                    }
                    return queryPayOrderInfoRspBO;
                }).collect(Collectors.toList());

                rspPage.setRows(queryPayOrderInfoRspBOs);
                rspPage.setRecordsTotal(page.getTotalCount());
                rspPage.setTotal(page.getTotalPages());
                // The page number comes from the Page object, not directly from the request.
                rspPage.setPageNo(page.getPageNo());
            }
        }catch (Exception e){
            // This also catches the business exceptions thrown above, so callers always see this
            // one message.
            LOGGER.error("查询订单列表服务失败",e);
            throw new PfscExtBusinessException("18000","查询订单列表服务失败");
        }
        return rspPage;
    }
}
