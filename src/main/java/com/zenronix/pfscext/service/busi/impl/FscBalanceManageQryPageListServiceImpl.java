/*
 * Returns an organisation's current balance together with one page of its balance change log. The
 * balance row of type "01" for the org id fills the three balance amounts, or zeros when no row
 * exists. A paged mapper query then fetches log entries using criteria copied from the request.
 * Each entry becomes a display row with an item-type description, a counterparty and an income or
 * expense label. Paging totals are read from the page object after the query.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.FscBalanceManageQryPageListService;
import com.zenronix.pfscext.api.busi.bo.FscBalanceManageInfoBo;
import com.zenronix.pfscext.api.busi.bo.FscBalanceManageQryPageListReqBo;
import com.zenronix.pfscext.api.busi.bo.FscBalanceManageQryPageListRspBo;
import com.zenronix.pfscext.dao.BalanceMapper;
import com.zenronix.pfscext.dao.po.Balance;
import com.zenronix.pfscext.dao.po.BalanceChngLog;
import com.zenronix.pfscext.dao.po.BalanceChngLogPo;
import com.zenronix.pfscext.enums.ItemType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(serviceInterface = FscBalanceManageQryPageListService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class FscBalanceManageQryPageListServiceImpl implements FscBalanceManageQryPageListService {

    private static final Logger logger = LoggerFactory.getLogger(FscBalanceManageQryPageListServiceImpl.class);

    @Autowired
    private BalanceMapper balanceMapper;

    @Override
    public FscBalanceManageQryPageListRspBo qryBalanceManagePageList(FscBalanceManageQryPageListReqBo reqBo) {
        FscBalanceManageQryPageListRspBo rspBo = new FscBalanceManageQryPageListRspBo();

        if (logger.isDebugEnabled()) {
            logger.debug("余额查询服务入参：" + reqBo.toString());
        }
        BalanceChngLogPo balanceChngLogPo=new BalanceChngLogPo();

        // Copies every property whose name matches from the request into the log query criteria.
        BeanUtils.copyProperties(reqBo,balanceChngLogPo);

        // For org-ext flag "1" or "2", the log query is limited to the request's org id. For other
        // flags, objId keeps whatever the property copy set.
        if("1".equals(reqBo.getIsProfessionalOrgExt())||"2".equals(reqBo.getIsProfessionalOrgExt())){
            balanceChngLogPo.setObjId(reqBo.getOrgId());
        }
        Balance balance=new Balance();
        balance.setObjId(reqBo.getOrgId());
        // Only balance type "01" is read for the amounts.
        balance.setBalanceType("01");

        Balance balance1 = balanceMapper.selectByBalance(balance);

        if(balance1!=null){
            rspBo.setLockBalance(balance1.getLockBalance());
            rspBo.setAvailableBalance(balance1.getAvailableBalance());
            rspBo.setBalance(balance1.getBalance());
        }else {
            rspBo.setBalance(BigDecimal.ZERO);
            rspBo.setAvailableBalance(BigDecimal.ZERO);
            rspBo.setLockBalance(BigDecimal.ZERO);
        }

        // A page number below 1 becomes 1 and a page size below 1 becomes 10; for example, pageNo
        // 0 and pageSize -5 give page 1 of 10 rows.
        Page<Map<String, Object>> page = new Page<>(
                reqBo.getPageNo() < 1 ? 1 : reqBo.getPageNo(),
                reqBo.getPageSize() < 1 ? 10 : reqBo.getPageSize());

        List<Map<String, Object>> mapPage = new ArrayList<>() ;
        List<FscBalanceManageInfoBo> rows = new ArrayList<>();

        // The page object goes to the mapper, and its total count, total pages and page number are
        // read into the response after the loop.
        List<BalanceChngLog> balanceChngLogs = balanceMapper.getListPageByTerms(balanceChngLogPo,page);

        //按变动类型区分收入、支出
        for (BalanceChngLog balanceChngLog:balanceChngLogs){
            FscBalanceManageInfoBo fscBalanceManageInfoBo=new FscBalanceManageInfoBo();
            BeanUtils.copyProperties(balanceChngLog,fscBalanceManageInfoBo);
              String itemType=balanceChngLog.getItemType();

                // The item-type code is resolved through ItemType.getInstance, and its description
                // is shown to the caller.
                String itemTypeStr= ItemType.getInstance(itemType).getDescr();

                fscBalanceManageInfoBo.setItemTypeStr(itemTypeStr);

            // Change type "1" is income, with the payer as counterparty. Every other value is
            // treated as expense, with the receiver as counterparty.
            if(balanceChngLog.getChngType().equals("1")){
                fscBalanceManageInfoBo.setCountryparty(balanceChngLog.getPayName());
                fscBalanceManageInfoBo.setChngTypeStr("收入");
            }else{
                fscBalanceManageInfoBo.setCountryparty(balanceChngLog.getRecName());
                fscBalanceManageInfoBo.setChngTypeStr("支出");
            }
            rows.add(fscBalanceManageInfoBo);
        }
        rspBo.setRows(rows);
        rspBo.setRecordsTotal(page.getTotalCount());
        rspBo.setTotal(page.getTotalPages());
        rspBo.setPageNo(page.getPageNo());
        return rspBo;
    }

    private void initParam(FscBalanceManageQryPageListReqBo reqBO) {
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
    }

}
