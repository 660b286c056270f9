/*
 * Serves two POST endpoints that read credit-line change records through CreditLineMapper and add
 * data from the member-center services. distinctAndSumChangeInfo turns each mapper row into one
 * response row, makes its amount positive, and looks up the account for that row with one call per
 * row; any failure is rethrown as a RuntimeException. creditLineDetailQryRecord reads one page of
 * records, resolves all their supplier names in a single batch call, and gives each change type a
 * label. It returns the page with code 0000, or code 8888 on any exception. Both methods copy the
 * request onto a CreditLine by matching property names and use it as the query filter.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiCreditLineDetailQryService;
import com.zenronix.pfscext.api.busi.bo.CreditLineDetailDisFscQryListRspBo;
import com.zenronix.pfscext.api.busi.bo.CreditLineDetailFscQryListReqBo;
import com.zenronix.pfscext.dao.CreditLineMapper;
import com.zenronix.pfscext.dao.po.CreditLine;
import com.zenronix.umc.perf.common.UmcSupplierInfoBO;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountListAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcEnterpriseAccountAbilityBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityRspBO;
import com.zenronix.umcext.ability.supplier.UmcQrySupplierInfoListAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityRspBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
 * @program: pfscext
 * @description: 授信额度明细查询
 **/
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCreditLineDetailQryService")
public class BusiCreditLineDetailQryServiceImpl implements BusiCreditLineDetailQryService {
    private static final Logger log = LoggerFactory.getLogger(BusiCreditLineDetailQryServiceImpl.class);

    @Autowired
    private CreditLineMapper creditLineMapper;
    /**
     * Member-center account service, called once for each mapper row in distinctAndSumChangeInfo
     * to resolve the account name.
     */
    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;
    /**
     * Member-center supplier service, called once per page in creditLineDetailQryRecord to resolve
     * supplier names.
     */
    @Autowired
    private UmcQrySupplierInfoListAbilityService umcQrySupplierInfoListAbilityService;

    /**
     *  授信额度流水去重并汇总交易金额和流水编号
     * @param creditLineDetailFscQryListReqBo
     */

    @Override
    @PostMapping("distinctAndSumChangeInfo")
    public List<CreditLineDetailDisFscQryListRspBo> distinctAndSumChangeInfo(@RequestBody CreditLineDetailFscQryListReqBo creditLineDetailFscQryListReqBo) {
        // Rows are added as they are built. Any failure in the loop is rethrown, so no partial list is returned.
        List<CreditLineDetailDisFscQryListRspBo> creditLineDetailDisFscQryListRspBo = new ArrayList<>();
        CreditLine creditLine = new CreditLine();
        // Spring copies the properties that have matching names and compatible types, so only
        // request fields that CreditLine also declares reach the query filter.
        BeanUtils.copyProperties(creditLineDetailFscQryListReqBo, creditLine);
        try {
            // Each row the mapper returns becomes exactly one response row below, in the same
            // order.
            List<CreditLine> list = creditLineMapper.distinctAndSumChangeInfo(creditLine);
            for(CreditLine creditLine1:list) {
                CreditLineDetailDisFscQryListRspBo creditLineDetail = new CreditLineDetailDisFscQryListRspBo();
                BeanUtils.copyProperties(creditLine1, creditLineDetail);
                // The list holds just this row's account ID, so every row triggers its own account
                // lookup.
                List<Long> inAccountIds = new ArrayList<>();
                if (!inAccountIds.contains(creditLine1.getAccountId())) {
                    inAccountIds.add(creditLine1.getAccountId());
                }
                // The amount is returned as a magnitude. A null changeInfo throws here, and the
                // catch rethrows it to the caller.
                creditLineDetail.setChangeInfo(creditLineDetail.getChangeInfo().abs());
                UmcQryEnterpriseAccountListNoPageAbilityReqBO umcQryEnterpriseAccountListNoPageAbilityReqBO = new UmcQryEnterpriseAccountListNoPageAbilityReqBO();
                umcQryEnterpriseAccountListNoPageAbilityReqBO.setInAccountIds(inAccountIds);
                UmcQryEnterpriseAccountListNoPageAbilityRspBO qryEnterpriseAccountListNoPage = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountListNoPage(umcQryEnterpriseAccountListNoPageAbilityReqBO);
                System.out.println("+++++++++++++++++++++" + qryEnterpriseAccountListNoPage);
                // When the lookup returns no rows, the response row keeps whatever accountId and
                // accountName the property copy gave it.
                if (null != qryEnterpriseAccountListNoPage && null != qryEnterpriseAccountListNoPage.getRows() && qryEnterpriseAccountListNoPage.getRows().size() > 0) {
                    List<UmcEnterpriseAccountAbilityBO> rows = qryEnterpriseAccountListNoPage.getRows();
                    // If several accounts come back, each one overwrites the previous, so the last
                    // account's name and ID are kept.
                    for (UmcEnterpriseAccountAbilityBO umcEnterpriseAccountAbilityBO : rows) {
                        creditLineDetail.setAccountName(umcEnterpriseAccountAbilityBO.getAccountName());
                        creditLineDetail.setAccountId(umcEnterpriseAccountAbilityBO.getAccountId());
                    }
                }
                creditLineDetailDisFscQryListRspBo.add(creditLineDetail);
            }
            System.out.println("============================" + creditLineDetailDisFscQryListRspBo);
            return creditLineDetailDisFscQryListRspBo;
        }catch (Exception e){
            log.error("授信额度流水去重汇总查询失败", e);
            // The error and its stack trace are logged first, then the cause is wrapped so the
            // caller gets one fixed message.
            throw new RuntimeException("授信额度流水去重汇总查询失败", e);
        }
    }

    /**
     * 授信明细流水查询
     * @param creditLineFscQryListReqBo
     */
    @Override
    @PostMapping("creditLineDetailQryRecord")
    public RspPage<CreditLineDetailDisFscQryListRspBo> creditLineDetailQryRecord(@RequestBody CreditLineDetailFscQryListReqBo creditLineFscQryListReqBo) {
        RspPage<CreditLineDetailDisFscQryListRspBo> rspPage = new RspPage<>();
        // The Page is built from the request's page number and size, and its totals are read after
        // the mapper call that receives it.
        Page<CreditLine> page = new Page<>(creditLineFscQryListReqBo.getPageNo(), creditLineFscQryListReqBo.getPageSize());
        List<CreditLineDetailDisFscQryListRspBo> creditLineFscQryListRspBo = new ArrayList<>();
        CreditLine creditLine = new CreditLine();
        BeanUtils.copyProperties(creditLineFscQryListReqBo, creditLine);
        try {
            List<CreditLine> list = creditLineMapper.selectPage(creditLine, page);
            // Collects the supplier number of every row on this page, duplicates included, for one
            // batch name lookup.
            List<Long> supplierNoList = list.stream().map(CreditLine::getSupplierNo).collect(Collectors.toList());

            UmcQrySupplierInfoListAbilityReqBO qrySupplierInfoListAbilityReqBO = new UmcQrySupplierInfoListAbilityReqBO();
            qrySupplierInfoListAbilityReqBO.setSupplierIds(supplierNoList);
            log.debug("调用会员中心服务查询供应商名称入参：" + JSON.toJSONString(qrySupplierInfoListAbilityReqBO));
            UmcQrySupplierInfoListAbilityRspBO qrySupplierInfoListAbilityRspBO = umcQrySupplierInfoListAbilityService.qrySupplierInfoList(qrySupplierInfoListAbilityReqBO);
            log.debug("调用会员中心服务查询供应商名称返回出参：" + JSON.toJSONString(qrySupplierInfoListAbilityRspBO));
            // Maps supplier ID to name, and a repeated ID keeps the last name put. A supplier
            // missing from the reply gets no entry, so its row's supplierName stays null.
            Map<Long, String> supplierMap = new HashMap<>(supplierNoList.size());
            if (null != qrySupplierInfoListAbilityRspBO && !CollectionUtils.isEmpty(qrySupplierInfoListAbilityRspBO.getRows())) {
                for (UmcSupplierInfoBO supplierBO : qrySupplierInfoListAbilityRspBO.getRows()) {
                    supplierMap.put(supplierBO.getSupplierId(), supplierBO.getSupplierName());
                }
            }
            // The supplier lookup has already run at this point, with an empty ID list when the
            // page is empty. This early return sets code 0000 but sets no rows and no page counts.
            if(CollectionUtils.isEmpty(list)){
                rspPage.setCode("0000");
                rspPage.setMessage("查询结果为空！");
                return rspPage;
            }
            for(CreditLine creditLine1:list) {
                CreditLineDetailDisFscQryListRspBo creditLineDetail = new CreditLineDetailDisFscQryListRspBo();
                BeanUtils.copyProperties(creditLine1, creditLineDetail);
                creditLineDetail.setSupplierName(supplierMap.get(creditLine1.getSupplierNo()));
                // Change type codes map to labels: 0 is order placement, 1 is order cancellation,
                // 2 is order return, and any other non-null value is order payment. A null type
                // leaves the label unset.
                if(creditLine1.getChangeType()!=null){
                    if(creditLine1.getChangeType().equals("0")){
                        creditLineDetail.setChangeTypeStr("订单下单");
                    }else if(creditLine1.getChangeType().equals("1")){
                        creditLineDetail.setChangeTypeStr("订单取消");
                    }else if(creditLine1.getChangeType().equals("2")){
                        creditLineDetail.setChangeTypeStr("订单退货");
                    }else {
                        creditLineDetail.setChangeTypeStr("订单付款");
                    }
                }
                creditLineFscQryListRspBo.add(creditLineDetail);
            }
            // Rows and page fields are set only after every row is built, so an exception in the
            // loop leaves them unset.
            rspPage.setRows(creditLineFscQryListRspBo);
            rspPage.setPageNo(page.getPageNo());
            rspPage.setRecordsTotal(page.getTotalCount());
            rspPage.setTotal(page.getTotalPages());
            rspPage.setCode("0000");
            rspPage.setMessage("成功！");
        }catch (Exception e){
            // Any exception, including one from the member-center call, is reported as code 8888
            // instead of being thrown.
            e.printStackTrace();
            rspPage.setCode("8888");
            rspPage.setMessage("失败！");
        }
        return rspPage;
    }


}
