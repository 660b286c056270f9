/*
 * Lists main accounts that match the optional company, source and account-number filters, loading
 * them through MainAccountService and giving each a source description. The two known source codes
 * get fixed labels. Any other code is looked up in the ORDER_SOURCE dictionary through
 * DictionaryAtomService, once per account. The response's account list is set on both branches and
 * is empty when nothing matches.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiQueryMainAcctService;
import com.zenronix.pfscext.api.busi.bo.BusiLoadMainAcctRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryMainAcctReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryMainAcctRspBO;
import com.zenronix.pfscext.dao.po.MainAcctInfo;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.MainAccountService;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiQueryMainAcctServiceImpl implements BusiQueryMainAcctService{

    private static final Logger logger = LoggerFactory.getLogger(BusiQueryMainAcctServiceImpl.class);

    @Autowired
    private MainAccountService mainAccountService;
    @Autowired
    private DictionaryAtomService dictionaryAtomService;

    @Override
    public BusiQueryMainAcctRspBO queryMainAcct(BusiQueryMainAcctReqBO busiQueryMainAcctReqBO) {
        // A null request throws NullPointerException here when debug is on, and at the first
        // getter below otherwise.
        if(logger.isDebugEnabled()) {
            logger.debug("根据条件查询主账号业务服务入参："+busiQueryMainAcctReqBO.toString());
        }


        // Only non-null request fields are copied into the filter object. Omitted fields are left
        // unset on it.
        MainAcctInfo mainAcctInfo = new MainAcctInfo();
        // The request's companyId is used as the account's orgId in the filter.
        if(busiQueryMainAcctReqBO.getCompanyId()!=null){
            mainAcctInfo.setOrgId(busiQueryMainAcctReqBO.getCompanyId());
        }

        if(busiQueryMainAcctReqBO.getSource()!=null){
            mainAcctInfo.setSource(busiQueryMainAcctReqBO.getSource());
        }

        if(busiQueryMainAcctReqBO.getMainAcctNo()!=null){
            mainAcctInfo.setMainAcctNo(busiQueryMainAcctReqBO.getMainAcctNo());
        }
        BusiQueryMainAcctRspBO busiQueryMainAcctRspBO=new BusiQueryMainAcctRspBO();
        List<BusiLoadMainAcctRspBO> transList=new ArrayList<>();
        // isEmpty is called on the result without a null check, so a null return from listAccount
        // would throw.
        List<MainAcctInfo> mainAcctList=mainAccountService.listAccount(mainAcctInfo);

        // An empty result still returns an empty list rather than null, and is only logged as an
        // error.
        if(!mainAcctList.isEmpty()){
            for(MainAcctInfo mainAcct:mainAcctList){
                BusiLoadMainAcctRspBO busiLoadMainAcctRspBO=new BusiLoadMainAcctRspBO();
                // Each account is copied field by field into a response item, with orgId exposed
                // as companyId.
                busiLoadMainAcctRspBO.setCompanyId(mainAcct.getOrgId());
                busiLoadMainAcctRspBO.setMainAcctName(mainAcct.getMainAcctName());
                busiLoadMainAcctRspBO.setMainAcctNo(mainAcct.getMainAcctNo());
                busiLoadMainAcctRspBO.setSource(mainAcct.getSource());
                busiLoadMainAcctRspBO.setOpenBank(mainAcct.getOpenBank());

                //描述
                if(mainAcct.getSource().equals(OrderSource.CONSULT_PRICE.getCode())){
                    busiLoadMainAcctRspBO.setSourceDescr("询比价服务费");
                }else if(mainAcct.getSource().equals(OrderSource.ELECTRIC_AREA.getCode())){
                    busiLoadMainAcctRspBO.setSourceDescr("配送业务货款");
                }else {
                    // The lookup is not cached. For example, five accounts sharing one other
                    // source code make five identical dictionary calls.
                    DictionaryAtomReqBo dicBO = new DictionaryAtomReqBo();
                    dicBO.setCode(mainAcct.getSource());
                    dicBO.setpCode("ORDER_SOURCE");
                    DictionaryAtomRspBo dicRspBO = dictionaryAtomService.qryDic(dicBO);
                    // If the dictionary call returns null, or its map has no entry for this code,
                    // the description stays null.
                    if(dicRspBO!=null){
                        Map<String,String> map=dicRspBO.getData();
                        // The description is read from the returned map, keyed by the same source
                        // code that was sent as the lookup code.
                        busiLoadMainAcctRspBO.setSourceDescr(map.get(mainAcct.getSource()));
                    }
                }
                transList.add(busiLoadMainAcctRspBO);
            }
            busiQueryMainAcctRspBO.setMainAcctList(transList);

        }else {
            busiQueryMainAcctRspBO.setMainAcctList(transList);
            // The log names only the requested account number, which is null when the search used
            // only the company or source filters.
            logger.error("主账号:"+busiQueryMainAcctReqBO.getMainAcctNo()+"不存在！");
        }
        return busiQueryMainAcctRspBO;
    }
}
