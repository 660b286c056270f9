/*
 * Builds one page of payment-type configuration rows for display. Matching request fields are
 * copied onto a PayTypeConfig, which the mapper uses as the query filter. The mapper also fills
 * the shared Page with totals. Each result row is then converted to a response bean, with readable
 * labels added for its channel and payment-method codes. An empty result still returns code 0000
 * but with no rows. Any exception during the query or the conversion is printed and ends in code
 * 8888.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiPayTypeConfigQryListService;
import com.zenronix.pfscext.api.busi.bo.PayTypeConfigFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.PayTypeConfigFscQryListRspBo;
import com.zenronix.pfscext.dao.PayTypeConfigMapper;
import com.zenronix.pfscext.dao.po.PayTypeConfig;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * 付款类型配置列表查询
 */
@HSFProvider(serviceInterface = BusiPayTypeConfigQryListService.class, serviceGroup = "FSC_GROUP_DEV",serviceVersion = "1.0.0")
public class BusiPayTypeConfigQryListServiceImpl implements BusiPayTypeConfigQryListService {

    @Autowired
    private PayTypeConfigMapper payTypeConfigMapper;

    @Override
    public RspPage<PayTypeConfigFscQryListRspBo> payTypeConfigQryList(PayTypeConfigFscQryListReqBo reqBo) {
        RspPage<PayTypeConfigFscQryListRspBo> rspPage = new RspPage<>();
        // The Page takes pageNo and pageSize into selectPage and is read back afterwards for the
        // total count and total pages, so those totals are only meaningful after the query has
        // run.
        Page<PayTypeConfig> p = new Page<>(reqBo.getPageNo(),reqBo.getPageSize());
        List<PayTypeConfigFscQryListRspBo> payTypeConfigFscQryListRspBo=new ArrayList<>();
        PayTypeConfig payTypeConfig=new PayTypeConfig();
        // copyProperties copies only properties whose names and types match on both beans, so
        // request fields with no counterpart on PayTypeConfig do not act as filters.
        BeanUtils.copyProperties(reqBo,payTypeConfig);
        try {
            List<PayTypeConfig> list = payTypeConfigMapper.selectPage(payTypeConfig,p);
            // An empty page still counts as success: the code is 0000, but rows, page number and
            // totals are left unset.
            if (CollectionUtils.isEmpty(list)) {
                rspPage.setCode("0000");
                rspPage.setMessage("查询结果为空！");
                return rspPage;
            }
            for (PayTypeConfig payTypeConfig1 : list) {
                PayTypeConfigFscQryListRspBo bo = new PayTypeConfigFscQryListRspBo();
                BeanUtils.copyProperties(payTypeConfig1, bo);
                if (payTypeConfig1.getPayChannels()!=null){
                    // Channel codes "0" to "6" each get a fixed label. Any other non-null code,
                    // for example "9", falls through to the offline-payment label. A null code
                    // leaves the label unset.
                    if (payTypeConfig1.getPayChannels().equals("0")){bo.setPayChannelsStr("中核财企通");}
                    else if (payTypeConfig1.getPayChannels().equals("1")){bo.setPayChannelsStr("中国银行");}
                    else if (payTypeConfig1.getPayChannels().equals("2")){bo.setPayChannelsStr("中国工商银行");}
                    else if (payTypeConfig1.getPayChannels().equals("3")){bo.setPayChannelsStr("银联");}
                    else if (payTypeConfig1.getPayChannels().equals("4")){bo.setPayChannelsStr("支付宝");}
                    else if (payTypeConfig1.getPayChannels().equals("5")){bo.setPayChannelsStr("微信");}
                    else  if (payTypeConfig1.getPayChannels().equals("6")) {bo.setPayChannelsStr("供应链金融支付");}
                    else {bo.setPayChannelsStr("线下支付");}}
                if (payTypeConfig1.getPayMent()!=null){
                    // Only payment codes "1", "2" and "3" get a label, and there is no fallback:
                    // any other value leaves payMentStr unset.
                    if(payTypeConfig1.getPayMent().equals("1")) {bo.setPayMentStr("支付宝条码支付");}
                    else if (payTypeConfig1.getPayMent().equals("2")){bo.setPayMentStr("支付宝扫码支付");}
                    else if (payTypeConfig1.getPayMent().equals("3")){bo.setPayMentStr("支付宝电脑网站支付");}}
                payTypeConfigFscQryListRspBo.add(bo);}
                // These setters run once, after every row has been converted.
                rspPage.setRows(payTypeConfigFscQryListRspBo);
                rspPage.setPageNo(p.getPageNo());
                rspPage.setRecordsTotal(p.getTotalCount());
                rspPage.setTotal(p.getTotalPages());
                rspPage.setCode("0000");
                rspPage.setMessage("成功！");
            return rspPage;
            } catch(Exception e){
            // The exception is swallowed after printing, so control falls through to the failure
            // code below; the success path returned earlier.
            e.printStackTrace();
        }
        rspPage.setCode("8888");
        rspPage.setMessage("失败！");
        return rspPage;
    }
}
