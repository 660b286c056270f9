/*
 * Updates a main account's name after checking that source, account number and organisation are
 * all present. It sends those fields to the account service and builds the response from the
 * account the service returns. Each validation failure uses business code 0001.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiModifyMainAcctService;
import com.zenronix.pfscext.api.busi.bo.BusiModifyMainAcctReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiModifyMainAcctRspBO;
import com.zenronix.pfscext.dao.po.MainAcctInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.MainAccountService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiModifyMainAcctServiceImpl implements BusiModifyMainAcctService {

    private static final Logger logger = LoggerFactory.getLogger(BusiModifyMainAcctServiceImpl.class);

    @Autowired
    private MainAccountService mainAccountService;

    @Override
    public BusiModifyMainAcctRspBO modifyMainAcct(BusiModifyMainAcctReqBO busiModifyMainAcctReqBO) {
        /**
         * 需前置校验：发起修改主账号信息服务的请求参数(不能为空机构、来源、主账号)
         */
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("修改主账号信息业务服务入参：").append(busiModifyMainAcctReqBO.toString()).toString());
        }
        // hasText rejects null, empty and whitespace-only strings, so a source of "  " fails here
        // as well.
        if (busiModifyMainAcctReqBO.getSource() == null || !StringUtils.hasText(busiModifyMainAcctReqBO.getSource())) {
            throw new PfscExtBusinessException("0001", "修改主账号业务服务-来源不能为空");
        }
        if (busiModifyMainAcctReqBO.getMainAcctNo() == null || !StringUtils.hasText(busiModifyMainAcctReqBO.getMainAcctNo())) {
            throw new PfscExtBusinessException("0001", "修改主账号业务服务-主账号不能为空");
        }
        // The organisation is only checked for null, unlike the two text fields.
        if (busiModifyMainAcctReqBO.getCompanyId() == null) {
            throw new PfscExtBusinessException("0001", "修改主账号业务服务-机构号不能为空");
        }
        // Only identity fields and the name are set, and the name may be null or blank because it
        // is not validated.
        MainAcctInfo mainAcctInfo = new MainAcctInfo();
        mainAcctInfo.setOrgId(busiModifyMainAcctReqBO.getCompanyId());
        mainAcctInfo.setMainAcctNo(busiModifyMainAcctReqBO.getMainAcctNo());
        mainAcctInfo.setSource(busiModifyMainAcctReqBO.getSource());
        mainAcctInfo.setMainAcctName(busiModifyMainAcctReqBO.getMainAcctName());

        MainAcctInfo returnMainAcct = mainAccountService.ModifyAccount(mainAcctInfo);
        BusiModifyMainAcctRspBO busiModifyMainAcctRspBO = new BusiModifyMainAcctRspBO();
        // The response is filled from the service's returned account rather than the request, so
        // values such as the opening bank come from that result.
        busiModifyMainAcctRspBO.setCompanyId(returnMainAcct.getOrgId());
        busiModifyMainAcctRspBO.setMainAcctNo(returnMainAcct.getMainAcctNo());
        busiModifyMainAcctRspBO.setMainAcctName(returnMainAcct.getMainAcctName());
        busiModifyMainAcctRspBO.setSource(returnMainAcct.getSource());
        busiModifyMainAcctRspBO.setOpenBank(returnMainAcct.getOpenBank());
        return busiModifyMainAcctRspBO;
    }
}
