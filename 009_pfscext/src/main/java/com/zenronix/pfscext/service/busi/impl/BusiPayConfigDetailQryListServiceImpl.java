/*
 * Pages through non-deleted payment detail configs that match the request's fields. Each row
 * becomes a response object with display labels and derived overdraft and rate text. The mapper
 * receives a Page object, and the paging figures are then read from that same Page into the
 * RspPage. Success and empty results both carry code "0000". An exception inside the try sets
 * "8888" and leaves rows unset.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiPayConfigDetailQryListService;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListRspBo;
import com.zenronix.pfscext.dao.PayConfigDetailMapper;
import com.zenronix.pfscext.dao.po.PayConfigDetail;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * 类说明：付款详细配置查询
 **/

@HSFProvider(serviceInterface = BusiPayConfigDetailQryListService.class,
        serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiPayConfigDetailQryListServiceImpl implements BusiPayConfigDetailQryListService {

    private static final Logger logger = LoggerFactory
            .getLogger(BusiPayConfigQryListServiceImpl.class);

    @Autowired
    private PayConfigDetailMapper payConfigDetailMapper;


    public RspPage<PayConfigDetailFscQryListRspBo> payConfigDetailQryList(PayConfigDetailFscQryListReqBo payConfigDetailFscQryListReqBo) {
        //分页条件查询
        RspPage<PayConfigDetailFscQryListRspBo> rspPage = new RspPage<>();
        // The page is built from the request's page number and size outside the try, so a failure
        // here reaches the caller.
        Page<PayConfigDetail> page = new Page<>
                (payConfigDetailFscQryListReqBo.getPageNo(), payConfigDetailFscQryListReqBo.getPageSize());

        List<PayConfigDetailFscQryListRspBo> payConfigDetailFscQryListRspBo = new ArrayList<>();

        PayConfigDetail payConfigDetail = new PayConfigDetail();
        // Request fields become the query criteria, and they are copied before isDelete and
        // isExcept are set so those two values win.
        BeanUtils.copyProperties(payConfigDetailFscQryListReqBo, payConfigDetail);

        try {

            payConfigDetail.setIsDelete(0);
            // Only an isFlag of exactly "0" adds isExcept 0 to the criteria. Null or any other
            // value leaves isExcept as the copy set it.
            if (payConfigDetailFscQryListReqBo.getIsFlag() != null && payConfigDetailFscQryListReqBo.getIsFlag().equals("0")) {
                payConfigDetail.setIsExcept(0);
            }
            logger.error("payConfigDetailQryList的参数+————————————————————————————————+" + payConfigDetail);

            // The same Page instance is passed here and read again when the response is filled.
            List<PayConfigDetail> list = payConfigDetailMapper.selectPage(payConfigDetail, page);
            //如果list为空 则直接返回
            if (CollectionUtils.isEmpty(list)) {
                // An empty or null list returns at once with code "0000" and no rows or paging
                // figures.
                rspPage.setCode("0000");
                rspPage.setMessage("查询结果为空！");
                return rspPage;
            }

            //赋值
            for (PayConfigDetail payConfigDetail2 : list) {
                PayConfigDetailFscQryListRspBo bo = new PayConfigDetailFscQryListRspBo();
                // This copy comes first, so the label and derived values below overwrite or add to
                // it.
                BeanUtils.copyProperties(payConfigDetail2, bo);

                //判断并赋值-支付业务类型
                if (payConfigDetail2.getPayBusiType() != null) {
                    // This uses the same code table as the detail service: "0", "1", "2", "3", "6"
                    // and "7" have their own labels, and any other non-null code such as "5" gets
                    // the last label.
                    if (payConfigDetail2.getPayBusiType().equals("0")) {
                        bo.setPayBusiTypeStr("第三方电商订单业务");

                    } else if (payConfigDetail2.getPayBusiType().equals("1")) {
                        bo.setPayBusiTypeStr("平台协议订单业务");

                    } else if (payConfigDetail2.getPayBusiType().equals("2")) {
                        bo.setPayBusiTypeStr("单位协议订单业务");

                    } else if (payConfigDetail2.getPayBusiType().equals("3")) {
                        bo.setPayBusiTypeStr("员工福利订单业务");

                    } else if (payConfigDetail2.getPayBusiType().equals("6")) {
                        bo.setPayBusiTypeStr("冗余物资业务");

                    } else if (payConfigDetail2.getPayBusiType().equals("7")) {
                        bo.setPayBusiTypeStr("大单议价业务");

                    } else {
                        bo.setPayBusiTypeStr("无协议商品订单业务");
                    }
                }

                //判断并赋值-主体分类
                if (payConfigDetail2.getPaySubClass() != null) {
                    // Only "0" gives the internal label, and any other non-null value is labelled
                    // external.
                    if (payConfigDetail2.getPaySubClass().equals("0")) {
                        bo.setPaySubClassStr("内部");

                    } else {
                        bo.setPaySubClassStr("外部");
                    }

                }

                //判断并赋值-主体类型
                if (payConfigDetail2.getPaySubType() != null) {
                    // Only "0" gives the individual label, and any other non-null value is
                    // labelled enterprise.
                    if (payConfigDetail2.getPaySubType().equals("0")) {
                        bo.setPaySubTypeStr("个人");

                    } else {
                        bo.setPaySubTypeStr("企业");
                    }

                }

                //判断并赋值-账期支付方式
                if (payConfigDetail2.getPayType() != null) {
                    // "0" and "1" have their own labels, and any other non-null value is labelled
                    // as payment by account period.
                    if (payConfigDetail2.getPayType().equals("0")) {
                        bo.setPayTypeStr("预付款按比例支付");

                    } else if (payConfigDetail2.getPayType().equals("1")) {
                        bo.setPayTypeStr("按协议约束支付");

                    } else {
                        bo.setPayTypeStr("按账期支付");
                    }

                }
                // The overdraft flag depends only on whether a quota is present, not on its size.
                // A stored quota of 0 still gives "1" and the yes label, while null gives "0" and
                // the no label.
                if (payConfigDetail2.getOverdraftQuota() != null) {
                    bo.setIsOverdraft("1");
                    bo.setIsOverdraftStr("是");
                } else {
                    bo.setIsOverdraft("0");
                    bo.setIsOverdraftStr("否");
                }

                if (payConfigDetail2.getOverdueRate() != null) {
                    // The rate is written back as text with a percent sign, so a stored 12 comes
                    // out as "12%".
                    bo.setOverdueRate(payConfigDetail2.getOverdueRate() + "%");
                }
                payConfigDetailFscQryListRspBo.add(bo);
            }

            rspPage.setRows(payConfigDetailFscQryListRspBo);
            // These figures are read from the Page object the mapper received.
            rspPage.setPageNo(page.getPageNo());
            rspPage.setRecordsTotal(page.getTotalCount());
            rspPage.setTotal(page.getTotalPages());
            rspPage.setCode("0000");
            rspPage.setMessage("成功！");
        } catch (Exception e) {
            // The stack trace goes to standard error, and the message carries no exception detail,
            // unlike in the detail service.
            e.printStackTrace();
            rspPage.setCode("8888");
            rspPage.setMessage("失败！");
        }
        return rspPage;
    }
}
