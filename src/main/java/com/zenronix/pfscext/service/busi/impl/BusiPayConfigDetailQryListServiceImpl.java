/*
 * Serves two POST endpoints that look up payment configuration detail records through
 * PayConfigDetailMapper and return them in an RspPage. Each copies the request's same-named
 * properties onto a PayConfigDetail, which acts as the query filter, then overrides some filter
 * fields. The first endpoint pages the query, limits it to isDelete 0 and turns coded fields into
 * Chinese labels. The second runs an unpaged query with isExcept forced to 1 and copies records
 * unchanged. Both report "0000" for success or an empty result and "8888" for any exception.
 */
package com.zenronix.pfscext.service.busi.impl;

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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 支付配置明细查询列表服务实现类
 * </p>
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiPayConfigDetailQryListService")
public class BusiPayConfigDetailQryListServiceImpl implements BusiPayConfigDetailQryListService {

    private static final Logger logger = LoggerFactory.getLogger(BusiPayConfigDetailQryListServiceImpl.class);

    /**
     * Injected mapper; it is the only state the endpoints share, and each call builds its own
     * filter and result objects.
     */
    @Autowired
    private PayConfigDetailMapper payConfigDetailMapper;

    @PostMapping("payConfigDetailQryList")
    @Override
    public RspPage<PayConfigDetailFscQryListRspBo> payConfigDetailQryList(@RequestBody PayConfigDetailFscQryListReqBo payConfigDetailFscQryListReqBo) {
        RspPage<PayConfigDetailFscQryListRspBo> rspPage = new RspPage<>();
        // The same Page instance must go to selectPage, because the totals placed in the response
        // afterwards are read back from it.
        Page<PayConfigDetail> page = new Page<>(payConfigDetailFscQryListReqBo.getPageNo(),payConfigDetailFscQryListReqBo.getPageSize());
        List<PayConfigDetailFscQryListRspBo> payConfigDetailFscQryListRspBo = new ArrayList<>();
        PayConfigDetail payConfigDetail = new PayConfigDetail();
        // Copies request properties with matching names onto the filter. It runs before the
        // overrides below so that they replace any copied isDelete or isExcept.
        BeanUtils.copyProperties(payConfigDetailFscQryListReqBo, payConfigDetail);
        try {
            // Always overrides any isDelete copied from the request, so deleted rows cannot be
            // requested here.
            payConfigDetail.setIsDelete(0);
            // Only an isFlag equal to "0" adds the isExcept 0 filter. A null or any other value
            // keeps whatever isExcept came from the request copy.
            if(payConfigDetailFscQryListReqBo.getIsFlag()!=null&&payConfigDetailFscQryListReqBo.getIsFlag().equals("0")){
                payConfigDetail.setIsExcept(0);
            }
            logger.error("payConfigDetailQryList的参数+\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014+"+payConfigDetail);
            List<PayConfigDetail> list = payConfigDetailMapper.selectPage(payConfigDetail, page);
            //转换处理
            if (CollectionUtils.isEmpty(list)) {
                // Empty or null results return early with code "0000" and no rows, page number or
                // totals set.
                rspPage.setCode("0000");
                rspPage.setMessage("查询结果为空！");
                return rspPage;
            }

            for (PayConfigDetail payConfigDetailItem : list) {
                PayConfigDetailFscQryListRspBo bo = new PayConfigDetailFscQryListRspBo();
                BeanUtils.copyProperties(payConfigDetailItem, bo);
                // Codes "0" to "3" and "6" to "8" have their own labels. Any other non-null code,
                // such as "4", "5" or "9", gets the operating-unit payment label. A null code
                // leaves the label unset.
                if (payConfigDetailItem.getPayBusiType() != null) {
                    if (payConfigDetailItem.getPayBusiType().equals("0")) {
                        bo.setPayBusiTypeStr("第三方电商订单业务");
                    } else if (payConfigDetailItem.getPayBusiType().equals("1")) {
                        bo.setPayBusiTypeStr("平台协议订单业务");
                    } else if (payConfigDetailItem.getPayBusiType().equals("2")) {
                        bo.setPayBusiTypeStr("单位协议订单业务");
                    } else if (payConfigDetailItem.getPayBusiType().equals("3")) {
                        bo.setPayBusiTypeStr("员工福利订单业务");
                    } else if (payConfigDetailItem.getPayBusiType().equals("6")) {
                        bo.setPayBusiTypeStr("冗余物资业务");
                    } else if (payConfigDetailItem.getPayBusiType().equals("7")) {
                        bo.setPayBusiTypeStr("大单议价业务");
                    } else if (payConfigDetailItem.getPayBusiType().equals("8")) {
                        bo.setPayBusiTypeStr("无协议商品订单业务");
                    } else {
                        bo.setPayBusiTypeStr("运营单位付款");
                    }
                }

                // Only "0" maps to internal; every other non-null value maps to external.
                if (payConfigDetailItem.getPaySubClass() != null) {
                    if (payConfigDetailItem.getPaySubClass().equals("0")) {
                        bo.setPaySubClassStr("内部");
                    } else {
                        bo.setPaySubClassStr("外部");
                    }
                }

                // Only "0" maps to personal; every other non-null value maps to enterprise.
                if (payConfigDetailItem.getPaySubType() != null) {
                    if (payConfigDetailItem.getPaySubType().equals("0")) {
                        bo.setPaySubTypeStr("个人");
                    } else {
                        bo.setPaySubTypeStr("企业");
                    }
                }

                // "0" means prepayment by ratio and "1" means payment by agreement. Any other
                // non-null value means payment by account period.
                if (payConfigDetailItem.getPayType() != null) {
                    if (payConfigDetailItem.getPayType().equals("0")) {
                        bo.setPayTypeStr("预付款按比例支付");
                    } else if (payConfigDetailItem.getPayType().equals("1")) {
                        bo.setPayTypeStr("按协议约束支付");
                    } else {
                        bo.setPayTypeStr("按账期支付");
                    }
                }
                // The overdraft flag depends only on whether overdraftQuota is present, not on its
                // amount. A quota of 0 still yields "1" and "是".
                if (payConfigDetailItem.getOverdraftQuota() != null) {
                    bo.setIsOverdraft("1");
                    bo.setIsOverdraftStr("是");
                } else {
                    bo.setIsOverdraft("0");
                    bo.setIsOverdraftStr("否");
                }

                payConfigDetailFscQryListRspBo.add(bo);
            }
            rspPage.setRows(payConfigDetailFscQryListRspBo);
            // Page number, record count and page count are taken from the Page after the mapper
            // call, not from the request.
            rspPage.setPageNo(page.getPageNo());
            rspPage.setRecordsTotal(page.getTotalCount());
            rspPage.setTotal(page.getTotalPages());
            rspPage.setCode("0000");
            rspPage.setMessage("成功！");
        } catch (Exception e) {
            // Rows are set only after the loop finishes, so a failure anywhere in the query or
            // mapping returns "8888" with no rows.
            e.printStackTrace();
            //请求异常
            rspPage.setCode("8888");
            rspPage.setMessage("失败！");
        }
        return rspPage;
    }

    @PostMapping("payConfigDetailQryList2")
    @Override
    public RspPage<PayConfigDetailFscQryListRspBo> payConfigDetailQryList2(@RequestBody PayConfigDetailFscQryListReqBo payConfigDetailFscQryListReqBo) {
        RspPage<PayConfigDetailFscQryListRspBo> rspPage = new RspPage<>();
        List<PayConfigDetailFscQryListRspBo> payConfigDetailFscQryListRspBo = new ArrayList<>();
        PayConfigDetail payConfigDetail = new PayConfigDetail();
        BeanUtils.copyProperties(payConfigDetailFscQryListReqBo, payConfigDetail);
        try {
            // Forces isExcept to 1 whatever the request holds. isDelete is not set here, so it
            // filters only if the request supplied it.
            payConfigDetail.setIsExcept(1);
            logger.error("payConfigDetailQryList的参数+\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014+"+payConfigDetail);
            // No Page is passed, so the response never carries a page number or totals.
            List<PayConfigDetail> list = payConfigDetailMapper.selectPageNoPageOnlyId(payConfigDetail);
            //转换处理
            if (CollectionUtils.isEmpty(list)) {
                rspPage.setCode("0000");
                rspPage.setMessage("查询结果为空！");
                return rspPage;
            }

            for (PayConfigDetail payConfigDetailItem : list) {
                PayConfigDetailFscQryListRspBo bo = new PayConfigDetailFscQryListRspBo();
                // Records are copied by property name only, so the label fields filled by the
                // first endpoint stay unset here.
                BeanUtils.copyProperties(payConfigDetailItem, bo);

                payConfigDetailFscQryListRspBo.add(bo);
            }
            rspPage.setRows(payConfigDetailFscQryListRspBo);
            rspPage.setCode("0000");
            rspPage.setMessage("成功！");
        } catch (Exception e) {
            // As in the first endpoint, rows are assigned only after the loop, so any exception
            // returns "8888" with no rows.
            e.printStackTrace();
            //请求异常
            rspPage.setCode("8888");
            rspPage.setMessage("失败！");
        }
        return rspPage;
    }
}
