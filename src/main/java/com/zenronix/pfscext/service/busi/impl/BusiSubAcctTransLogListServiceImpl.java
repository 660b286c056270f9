/*
 * Returns one page of transaction records for a single sub-account through a POST endpoint. The
 * request must name a sub-account, which is loaded together with its main account and turned into
 * an account summary on the response. Request fields are copied onto a query object and run
 * through a paged union query against the transaction mapper. Each record is then copied into a
 * response row, which gets an organisation name, a business type description from the dictionary
 * service, a fallback service number and a negative amount for debit entries.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiSubAcctTransLogListService;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAcctTranLogListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAcctTransLogReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAcctTransLogRspBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.dao.AcctTranInfoMapper;
import com.zenronix.pfscext.dao.bo.AcctTranInfoExt;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.SubAccountRespInitService;
import com.zenronix.pfscext.service.atom.SubAccountService;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiSubAcctTransLogListService")
public class BusiSubAcctTransLogListServiceImpl implements BusiSubAcctTransLogListService {

    private static final Logger logger= LoggerFactory.getLogger(BusiSubAcctTransLogListServiceImpl.class);


    @Autowired
    private AcctTranInfoMapper mapper;

    @Autowired
    private SubAccountService subAccountService;

    @Autowired
    private SubAccountRespInitService respInitService;

    @Autowired
    private OrganizationInfoService orgService;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private DictionaryAtomService dictionaryAtomService;

    @PostMapping("list")
    @Override
    public BusiSubAcctTranLogListRspBO list(@RequestBody BusiSubAcctTransLogReqBO busiSubAcctTransLogReqBO) {

        // The debug check avoids building the concatenated request string when debug logging is
        // off.
        if(logger.isDebugEnabled()){
            logger.debug("查询子账号交易历史BO:"+busiSubAcctTransLogReqBO);
        }

        BusiSubAcctTranLogListRspBO resp = new BusiSubAcctTranLogListRspBO();
        //子账户编号，必填
        String subAcctNo = busiSubAcctTransLogReqBO.getSubAcctNo();
        // hasText rejects null, empty and whitespace-only values, so a blank sub-account number
        // fails before any lookup.
        if(!StringUtils.hasText(subAcctNo)){
            throw new PfscExtBusinessException("0001","子账号必须输入");
        }
        String orgName = null;
        if(subAcctNo!=null&&subAcctNo.length()>0){
            // A null result means the sub-account number matched no record, and the request ends
            // with an error.
            SubAcctInfoExt actInfoExt = subAccountService.getWithMainAccount(subAcctNo);
            if(actInfoExt==null){
                throw new PfscExtBusinessException("0001","子账号不存在");
            }
            BusiSubAccountInfoRspBO bo = new BusiSubAccountInfoRspBO();
            resp.setSubAcctInfo(bo);
            // initRespBo fills the summary from the loaded account, and the organisation name read
            // from it is reused for every row below.
            respInitService.initRespBo(actInfoExt,bo);
            orgName = bo.getAcctOrgName();
        }

        AcctTranInfoExt extInfo = new AcctTranInfoExt();
        // Only properties with matching names are copied, so the query filters are whatever
        // request fields share a name with AcctTranInfoExt.
        BeanUtils.copyProperties(busiSubAcctTransLogReqBO,extInfo);

        Page<Map<String, Object>> page = new Page<>(busiSubAcctTransLogReqBO.getPageNo(),busiSubAcctTransLogReqBO.getPageSize());

        List<AcctTranInfoExt> ls = mapper.unionQuery(extInfo,page);

        // The totals are read from the same Page object that was passed to unionQuery, so these
        // reads must stay after the query call.
        resp.setRecordsTotal(page.getTotalCount());
        resp.setTotal(page.getTotalPages());
        resp.setPageNo(page.getPageNo());

        // The list is created before the loop so the rows can be added to it, and an empty result
        // gives an empty list rather than null.
        resp.setRows( new ArrayList<>());

        for(int i=0;i<ls.size();i++){
            AcctTranInfoExt inf = ls.get(i);

            BusiSubAcctTransLogRspBO respBo = new BusiSubAcctTransLogRspBO();
            resp.getRows().add(respBo);

            BeanUtils.copyProperties(inf,respBo);
            if(orgName!=null){
                respBo.setOrgName(orgName);
            }else{
                // A per-row lookup by the row's org id is made only when the account summary gave
                // no organisation name.
                String name = orgService.queryOrgName(respBo.getOrgId());
                respBo.setOrgName(name);
            }
            DictionaryAtomReqBo dicBO=new DictionaryAtomReqBo();
            dicBO.setCode(inf.getBusinessType());
            dicBO.setpCode("BUSINESS_TYPE");
            // Business type codes are resolved under the parent code BUSINESS_TYPE, and the
            // description is taken from the returned map using the row's own code as key; when the
            // service returns null the description stays unset.
            DictionaryAtomRspBo dicRspBO=dictionaryAtomService.qryDic(dicBO);
            if(dicRspBO!=null){
                Map<String,String> map=dicRspBO.getData();
                respBo.setBusinessTypeDescr(map.get(inf.getBusinessType()));
            }
            // 业务委托书为空则使用流水号作为替换
            if(!StringUtils.hasText(respBo.getServiceNo())){
                // A blank service number is replaced by the sequence number as text, e.g. seq 1024
                // gives "1024".
                respBo.setServiceNo(""+respBo.getSeq());
            }
            // 借方金额以负数显示
            if(respBo.getTranAmt()!=null){
                // Only rows flagged "DR" are negated, so a debit of 150.00 is shown as -150.00,
                // credits keep their sign, and a null amount is left unchanged.
                if("DR".equals(inf.getDrcrFlag())){
                    respBo.setTranAmt(respBo.getTranAmt().negate());
                }
            }
        }

        return resp;
    }
}
