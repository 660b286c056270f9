/*
 * Serves two credit-line detail queries through CreditLineMapper. The first turns each aggregated
 * row into a response object and fills in the account name by asking the enterprise-account
 * service. The second returns one page of rows with a readable label for the change type. Both
 * copy the request's same-named properties into a CreditLine probe with BeanUtils, pass that probe
 * to the mapper as the filter, and copy each result row into CreditLineDetailDisFscQryListRspBo.
 * They differ on failure: the first rethrows the error wrapped in a RuntimeException, and the
 * second reports code 8888 in the page.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiCreditLineDetailQryService;
import com.zenronix.pfscext.api.busi.bo.CreditLineDetailDisFscQryListRspBo;
import com.zenronix.pfscext.api.busi.bo.CreditLineDetailFscQryListReqBo;
import com.zenronix.pfscext.dao.CreditLineMapper;
import com.zenronix.pfscext.dao.po.CreditLine;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountListAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcEnterpriseAccountAbilityBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityRspBO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@HSFProvider(serviceInterface = BusiCreditLineDetailQryService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiCreditLineDetailQryServiceImpl implements BusiCreditLineDetailQryService {
    @Autowired
    private CreditLineMapper creditLineMapper;
    @Autowired
    private UmcQryEnterpriseAccountListAbilityService umcQryEnterpriseAccountListAbilityService;

    @Override
    public List<CreditLineDetailDisFscQryListRspBo> distinctAndSumChangeInfo(CreditLineDetailFscQryListReqBo creditLineDetailFscQryListReqBo) {

        List<CreditLineDetailDisFscQryListRspBo> creditLineDetailDisFscQryListRspBo = new ArrayList<>();

        CreditLine creditLine = new CreditLine();
        // The probe carries only the request properties whose names and types match CreditLine, so
        // nothing else in the request reaches the query.
        BeanUtils.copyProperties(creditLineDetailFscQryListReqBo, creditLine);
        try {

            List<CreditLine> list = creditLineMapper.distinctAndSumChangeInfo(creditLine);
            for (CreditLine creditLine2 : list) {
                CreditLineDetailDisFscQryListRspBo bo = new CreditLineDetailDisFscQryListRspBo();
                BeanUtils.copyProperties(creditLine2, bo);
                //通过账户id取账户名称
                List<Long> inAccountIds = new ArrayList<>();
                if (!inAccountIds.contains(creditLine2.getAccountId())) {
                    inAccountIds.add(creditLine2.getAccountId());
                }

              UmcQryEnterpriseAccountListNoPageAbilityReqBO umcQryEnterpriseAccountListNoPageAbilityReqBO = new UmcQryEnterpriseAccountListNoPageAbilityReqBO();
                umcQryEnterpriseAccountListNoPageAbilityReqBO.setInAccountIds(inAccountIds);
                // One remote lookup runs per result row, so n rows cost n calls to the account
                // service; a null response or null rows leaves the name and id copied from the
                // credit row unchanged.
                UmcQryEnterpriseAccountListNoPageAbilityRspBO rspBo = umcQryEnterpriseAccountListAbilityService.qryEnterpriseAccountListNoPage(umcQryEnterpriseAccountListNoPageAbilityReqBO);
                System.out.println("+++++++++++++++++++++"+rspBo);
                if( rspBo != null && rspBo.getRows() != null ){
                    if (rspBo.getRows().size() > 0) {
                        // If the service returns several accounts, each pass overwrites the name
                        // and id, so the last one decides what the response shows.
                        for (UmcEnterpriseAccountAbilityBO umcEnterpriseAccountAbilityBO : rspBo.getRows()) {
                            bo.setAccountName(umcEnterpriseAccountAbilityBO.getAccountName());
                            bo.setAccountId(umcEnterpriseAccountAbilityBO.getAccountId());
                        }
                    }
                }

                creditLineDetailDisFscQryListRspBo.add(bo);
            }
            System.out.println("============================" + creditLineDetailDisFscQryListRspBo);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, whether from the mapper or the account service, drops the partial list
            // and reaches the caller as an unchecked exception wrapping the cause.
            throw new RuntimeException(e);
        }

        return creditLineDetailDisFscQryListRspBo;
    }

    @Override
    public RspPage<CreditLineDetailDisFscQryListRspBo> creditLineDetailQryRecord(CreditLineDetailFscQryListReqBo creditLineFscQryListReqBo) {
        RspPage<CreditLineDetailDisFscQryListRspBo> rspPage = new RspPage();
        // The Page is built from the caller's page number and size; the page number and totals
        // copied into the response below are read from this object after selectPage has run.
        Page<CreditLine> page = new Page<>(creditLineFscQryListReqBo.getPageNo(), creditLineFscQryListReqBo.getPageSize());
        List<CreditLineDetailDisFscQryListRspBo> creditLineFscQryListRspBo = new ArrayList<>();


        CreditLine creditLine = new CreditLine();
        BeanUtils.copyProperties(creditLineFscQryListReqBo, creditLine);

        try {

            List<CreditLine> list = creditLineMapper.selectPage(creditLine, page);
            // An empty or null result returns success code 0000 with no rows and no page totals
            // set.
            if (CollectionUtils.isEmpty(list)) {
                rspPage.setCode("0000");
                rspPage.setMessage("查询结果为空！");
                return rspPage;

            }
            for (CreditLine creditLine2 : list) {
                CreditLineDetailDisFscQryListRspBo bo = new CreditLineDetailDisFscQryListRspBo();
                BeanUtils.copyProperties(creditLine2, bo);

                // Codes 0, 1 and 2 map to the order placed, order cancelled and order returned
                // labels. Any other non-null code gets the order payment label, so a code of 7
                // shows as a payment. A null code leaves changeTypeStr unset.
                if(creditLine2.getChangeType() != null){
                    if (creditLine2.getChangeType().equals("0")) {
                        bo.setChangeTypeStr("订单下单");
                    }else if (creditLine2.getChangeType().equals("1")) {
                        bo.setChangeTypeStr("订单取消");
                    }else if (creditLine2.getChangeType().equals("2")) {
                        bo.setChangeTypeStr("订单退货");
                    }else{
                        bo.setChangeTypeStr("订单付款");
                    }
                }

                creditLineFscQryListRspBo.add(bo);
            }
            rspPage.setRows(creditLineFscQryListRspBo);
            rspPage.setPageNo(page.getPageNo());
            rspPage.setRecordsTotal(page.getTotalCount());
            rspPage.setTotal(page.getTotalPages());
            rspPage.setCode("0000");
            rspPage.setMessage("成功！");
        } catch (Exception e) {
            e.printStackTrace();
            // Errors are not rethrown: the caller gets code 8888, and because rows are set only
            // after the loop finishes, no partial rows come back.
            rspPage.setCode("8888");
            rspPage.setMessage("失败！");
        }

        return rspPage;
    }
}
