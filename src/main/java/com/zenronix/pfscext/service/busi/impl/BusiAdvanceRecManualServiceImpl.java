/*
 * Records a manually entered advance receipt: it validates the request, checks that the receiving
 * sub-account belongs to the user's company, saves an ADVANCE_RECEIVE row (plus a BILL_INFO row
 * for bill receipts), posts the amount through the accountant engine and starts an approval
 * workflow. The public method runs these steps in a fixed order and then hands the saved record to
 * the two private helpers. The sequence number drawn for the record links everything: it is the
 * row key, the bill's reference, the key for writing back the engine's transaction number, and the
 * workflow's bill number. Every rejection is a PfscExtBusinessException, "0001" for missing or
 * invalid input and "18000" for business or system failures.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.pfscext.api.busi.BusiAdvanceRecManualService;
import com.zenronix.pfscext.api.busi.bo.BusiAdvanceRecManualReqBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.BillInfoMapper;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.po.BillInfo;
import com.zenronix.pfscext.enums.AdvanceReceiveStatus;
import com.zenronix.pfscext.enums.AdvanceReceiveTransactionType;
import com.zenronix.pfscext.enums.BusinessType;
import com.zenronix.pfscext.enums.DebitCreditFlag;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.ReceiveType;
import com.zenronix.pfscext.enums.SubAccountServiceType;
import com.zenronix.pfscext.enums.WFBillType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.bo.UserDetailInfoBO;
import com.zenronix.pfscext.service.atom.AccountantEngineService;
import com.zenronix.pfscext.service.atom.FscWfStartAtomService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.SubAccountService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.service.atom.bo.AccountantEngineReqBO;
import com.zenronix.pfscext.service.atom.bo.FscWfStartAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscWfStartAtomRspBO;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.util.StringUtils;

/**
* @Description: 手工录入业务处理类
**/
@Service
public class BusiAdvanceRecManualServiceImpl implements BusiAdvanceRecManualService {

    private static final Logger logger = LoggerFactory.getLogger(BusiAdvanceRecManualServiceImpl.class);
    /**
     * Read once when the bean is built, so a log level changed at runtime is not seen by the guard
     * below.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    /**
     * Supplies the seq primary key for each new ADVANCE_RECEIVE row; the constructor's qualifier
     * picks the bean named "advanceReveiveReq".
     */
    private OrderSequence advanceReveiveReq;
    private AdvanceReceiveMapper advanceReceiveMapper;
    private BillInfoMapper billInfoMapper;
    private SubAccountService subAccountService;
    private FscWfStartAtomService fscWfStartAtomService;
    private OrganizationInfoService organizationInfoService;
    private UserInfoService userInfoService;
    private AccountantEngineService accountantEngineService;

    /**
     * All collaborators are injected once here and only read afterwards.
     */
    @Autowired
    public BusiAdvanceRecManualServiceImpl(@Qualifier(value = "advanceReveiveReq") OrderSequence advanceReveiveReq,
                                                AdvanceReceiveMapper advanceReceiveMapper,
                                                BillInfoMapper billInfoMapper,
                                                SubAccountService subAccountService,
                                                FscWfStartAtomService fscWfStartAtomService,
                                                OrganizationInfoService organizationInfoService,
                                                UserInfoService userInfoService,
                                                AccountantEngineService accountantEngineService){
        this.advanceReveiveReq = advanceReveiveReq;
        this.advanceReceiveMapper = advanceReceiveMapper;
        this.billInfoMapper = billInfoMapper;
        this.subAccountService = subAccountService;
        this.fscWfStartAtomService = fscWfStartAtomService;
        this.organizationInfoService = organizationInfoService;
        this.userInfoService = userInfoService;
        this.accountantEngineService = accountantEngineService;
    }

    /**
     * @Description: 添加手工录入收款信息
     * 1、电子超市订单必须是银行收款
     * 2、业务参数校验
     * 3、根据入参转入方子账户获取查询到该子账户及其主账户信息
     * 4、转入方子账户所属主账户号的机构ID必须等于用户的公司ID（权限校验）
     * 5、转入方子账户必须是DEFAULT或DISTRIBUTE_BUSINESS
     * 6、产生订单号
     * 7、银行收款，保存ADVANCE_RECEIVE表
     * 8、票据收款，保存ADVANCE_RECEIVE、BILL_INFO表
     * 9、拼接调记账引擎参数
     * 10、调记账引擎
     * 11、发工作流
     * @Param: [reqBO]
     * @return: PfscExtRspBaseBO
     */
    @Override
    public PfscExtRspBaseBO addBusiAdvanceRecManual(BusiAdvanceRecManualReqBO reqBO) {
        // The guard avoids building the concatenated string when debug logging is off.
        if(isDebugEnabled){
            logger.debug("手工录入业务服务入参：" + reqBO.toString());
        }

        //1、电子超市订单必须是银行收款
        if(OrderSource.ELECTRIC_MARKET.getCode().equals(reqBO.getSource()) && ReceiveType.BILL_RECEIVE.getCode().equals(reqBO.getRecType())){
            // Checked before any lookup or validation, so a bill receipt from this source is
            // rejected even when other fields are also missing.
            throw new PfscExtBusinessException("18000", "若来源是"+OrderSource.ELECTRIC_MARKET.getDescr()+"，收款方式不能是"+ReceiveType.BILL_RECEIVE.getDescr());
        }

        // 根据用户ID得到用户的orgId、去得到公司companyId
        UserDetailInfoBO userDetailInfoBO = userInfoService.queryUserInfoByUserId(reqBO.getUserId());
        // When the user is found, orgId and companyId from the lookup replace whatever the caller
        // sent; when not, the caller's companyId stays and must pass the check below.
        if(userDetailInfoBO != null){
            reqBO.setOrgId(userDetailInfoBO.getOrgId());
            reqBO.setCompanyId(userDetailInfoBO.getCompanyId());
        }

        //2、业务参数校验
        if(reqBO.getCompanyId() == null || reqBO.getCompanyId() <=0){
            // Zero or a negative id is treated the same as a missing one.
            throw new PfscExtBusinessException("0001", "公司ID[companyId]不能为空");
        }
        if(!StringUtils.hasText(reqBO.getRecType())){
            throw new PfscExtBusinessException("0001", "收款方式[recType]不能为空");
        }
        if(!StringUtils.hasText(reqBO.getRecSubAcct())){
            throw new PfscExtBusinessException("0001", "转入账户[recSubAcct]不能为空");
        }
        if(reqBO.getTranAmt() == null){
            throw new PfscExtBusinessException("0001", "交易金额[tranAmt]不能为空");
        }
        // compareTo ignores scale, so 0.00 is rejected and 0.01 is accepted.
        if(reqBO.getTranAmt().compareTo(BigDecimal.ZERO) <= 0){
            throw new PfscExtBusinessException("0001", "交易金额[tranAmt]应大于0");
        }
        if(!StringUtils.hasText(reqBO.getSource())){
            throw new PfscExtBusinessException("0001", "来源[source]不能为空");
        }
        // payOrgId is needed later only to look up the transfer account name.
        if(reqBO.getPayOrgId() == null ){
            throw new PfscExtBusinessException("0001", "付款单位[payOrgId]不能为空");
        }

        //3、根据入参转入方子账户获取查询到该子账户及其主账户信息
        SubAcctInfoExt subAcctInfoExt = subAccountService.getWithMainAccount(reqBO.getRecSubAcct());
        // Null means the sub-account or its main account could not be found.
        if(subAcctInfoExt == null){
            throw new PfscExtBusinessException("18000", "根据入参转入方子账户未查询到该子账户及其主账户信息");
        }

        //4、转入方子账户所属主账户号的机构ID必须等于用户的公司ID（权限校验）
        if(!reqBO.getCompanyId().equals(subAcctInfoExt.getSuperiorOrgId())){
            // Permission check: the owning organization of the main account must be the user's
            // company.
            throw new PfscExtBusinessException("18000", "用户权限不足，转入账户所属主账号的机构ID必须等于用户的公司ID");
        }
        //5、转入方子账户必须是DEFAULT或DISTRIBUTE_BUSINESS
        if(!(SubAccountServiceType.DEFAULT.getCode().equals(subAcctInfoExt.getServiceType()) || SubAccountServiceType.DISTRIBUTE_BUSINESS.getCode().equals(subAcctInfoExt.getServiceType()))){
            throw new PfscExtBusinessException("18000", "手工收款只支持"+SubAccountServiceType.DEFAULT.getDescr()+","+SubAccountServiceType.DISTRIBUTE_BUSINESS.getDescr());
        }

        //拼接
        AdvanceReceive advanceReceive = new AdvanceReceive();
        try {
            // Later code reads recSubAcct and tranRemark from this copy, so renaming those request
            // fields would break the engine call; several copied fields are overwritten below.
            BeanUtils.copyProperties(reqBO, advanceReceive);
        } catch (Exception e) {
            throw new PfscExtBusinessException("18000", "系统异常");
        }
        //6、产生订单号
        long advanceReceiveSeq = 0;
        try {
            // nextId can throw SQLException, which is wrapped as a business error; a number is
            // drawn even if the bill checks further down then fail.
            advanceReceiveSeq = advanceReveiveReq.nextId();
        } catch (SQLException e) {
            throw new PfscExtBusinessException("18000", "获取D_ADVANCE_RECEIVE_SEQ序列失败");
        }
        // This seq is reused as the bill's refNo, as the key of the engine write-back and as the
        // workflow bill number.
        advanceReceive.setSeq(advanceReceiveSeq);

        advanceReceive.setTranType(AdvanceReceiveTransactionType.MANUAL_RECEIVE.getCode());
        // These four values come from the sub-account, not the request; for example the request's
        // payOrgId is replaced by the sub-account's orgId.
        advanceReceive.setSource(subAcctInfoExt.getSource());
        advanceReceive.setRecAcct(subAcctInfoExt.getMainAcctNo());
        advanceReceive.setPayOrgId(subAcctInfoExt.getOrgId());
        advanceReceive.setRecOrgId(subAcctInfoExt.getSuperiorOrgId());
        // Two separate new Date() calls, so postDate and createDate can differ by a few
        // milliseconds.
        advanceReceive.setPostDate(new Date());
        advanceReceive.setCreateDate(new Date());
        advanceReceive.setDebitCreditFlag(DebitCreditFlag.CREDIT.getCode());
        // The row starts as pending approval, which the workflow started at the end is meant to
        // settle.
        advanceReceive.setStatus(AdvanceReceiveStatus.PENDING_APPROVA.getCode());
        // The result of queryProjectName is dereferenced directly.
        advanceReceive.setTransferAcctName(organizationInfoService.queryProjectName(reqBO.getPayOrgId()).getAccountName());
        advanceReceive.setCreateUser(reqBO.getUserId());

        //7、银行收款
        if(ReceiveType.BANK_RECEIVE.getCode().equals(reqBO.getRecType())){
            // Only the bank code takes this branch; any other recType, not just the bill code,
            // goes to the bill branch and its extra checks.
            int insert = advanceReceiveMapper.insert(advanceReceive);
            if( insert < 1){
                throw new PfscExtBusinessException("18000", "数据库异常");
            }
        }else{//票据
            //入参校验
            if(reqBO.getBillDate() == null){
                throw new PfscExtBusinessException("0001", "出票日期[billDate]不能为空");
            }
            if(!StringUtils.hasText(reqBO.getBillerAcct())){
                throw new PfscExtBusinessException("0001", "出票人账号[billerAcct]不能为空");
            }
            if(!StringUtils.hasText(reqBO.getBillNo())){
                throw new PfscExtBusinessException("0001", "票据号码[billNo]不能为空");
            }
            if(reqBO.getExpiryDate() == null){
                throw new PfscExtBusinessException("0001", "汇票到期日期[expiryDate]不能为空");
            }
            if(!StringUtils.hasText(reqBO.getPayBank())){
                throw new PfscExtBusinessException("0001", "付款行全称[payBank]不能为空");
            }
            if(!StringUtils.hasText(reqBO.getRecAcct())){
                throw new PfscExtBusinessException("0001", "收款人账号[recAcct]不能为空");
            }
            if(!StringUtils.hasText(reqBO.getBillerName())){
                throw new PfscExtBusinessException("0001", "出票人全称[billerName]不能为空");
            }
            if(!StringUtils.hasText(reqBO.getRecName())){
                throw new PfscExtBusinessException("0001", "收款人全称[recName]不能为空");
            }
            if(!StringUtils.hasText(reqBO.getRecOpenBank())){
                throw new PfscExtBusinessException("0001", "收款人开户银行[recOpenBank]不能为空");
            }

            BillInfo billInfo = new BillInfo();
            // refNo ties the bill row to the advance receipt by its seq.
            billInfo.setRefNo(advanceReceive.getSeq());
            try {
                BeanUtils.copyProperties(reqBO, billInfo);
            } catch (Exception e) {
                throw new PfscExtBusinessException("18000", "系统异常");
            }
            // The advance receipt is inserted before the bill row; if the bill insert fails, the
            // exception is raised after the first insert.
            int insert = advanceReceiveMapper.insert(advanceReceive);
            if( insert < 1){
                throw new PfscExtBusinessException("18000", "数据库异常");
            }
            int insert1 = billInfoMapper.insert(billInfo);
            if( insert1 < 1){
                throw new PfscExtBusinessException("18000", "数据库异常");
            }
        }

        //10、调记账引擎
        callAcctEngine(reqBO, advanceReceive, subAcctInfoExt);
        //11、发工作流
        startWorkFlow(reqBO, advanceReceive);

        // Reached only when the engine posting, its write-back and the workflow start have all
        // succeeded.
        PfscExtRspBaseBO rspBo = new PfscExtRspBaseBO();
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("手工录入收款信息成功");
        return rspBo;
    }

    /**
    * @Description: 拼接记账引擎参数并调用
     * 1、拼接参数
     * 2、调记账引擎
     * 3、反写ADVANCE_RECEIVE表
    * @Param: [reqBO, advanceReceive, subAcctInfoExt]
    * @return: void
    */
    private void callAcctEngine(BusiAdvanceRecManualReqBO reqBO, AdvanceReceive advanceReceive, SubAcctInfoExt subAcctInfoExt) {
        // 1、拼接参数
        AccountantEngineReqBO accountantEngineReqBO = new AccountantEngineReqBO();
        // The engine gets a single amount, the transaction amount.
        List<BigDecimal> amounts = new ArrayList<>();
        amounts.add(reqBO.getTranAmt());
        accountantEngineReqBO.setAmounts(amounts);
        //银行收款、票据收款
        if(ReceiveType.BANK_RECEIVE.getCode().equals(reqBO.getRecType())){
            // Bank receipts post as MANUAL_RECEIVE; every other recType posts as BILL_RECEIVE,
            // matching the branch used when saving.
            accountantEngineReqBO.setBusinessType(BusinessType.MANUAL_RECEIVE.getCode());
        }else{
            accountantEngineReqBO.setBusinessType(BusinessType.BILL_RECEIVE.getCode());
        }
        // recSubAcct here is the value copied from the request into the record.
        accountantEngineReqBO.setClientAcctNo(advanceReceive.getRecSubAcct());
        accountantEngineReqBO.setSource(subAcctInfoExt.getSource());
        // recOrgId was set from the sub-account's superiorOrgId, which the permission check made
        // equal to the user's company.
        accountantEngineReqBO.setOperUnit(advanceReceive.getRecOrgId());
        accountantEngineReqBO.setRemark(advanceReceive.getTranRemark());

        // 2、调记账引擎
        List<Long> txnNo = accountantEngineService.executeAccountantEngine(accountantEngineReqBO);

        // 3、反写ADVANCE_RECEIVE表
        AdvanceReceive advanceReceive1 = new AdvanceReceive();
        // A fresh object holding only seq and txnNo, so the selective update changes txnNo alone
        // and leaves the inserted fields untouched.
        advanceReceive1.setSeq(advanceReceive.getSeq());
        // Only the first returned transaction number is stored; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        advanceReceive1.setTxnNo(txnNo.get(0).toString());
        int update = advanceReceiveMapper.updateByPrimaryKeySelective(advanceReceive1);
        if(update < 1){
            throw new PfscExtBusinessException("18000", "数据库异常");
        }
    }

    /**
     * @Description: 拼接工作流参数并调用启动服务
     * @Param: [reqBO, advanceReceive]
     * @return: void
     */
    private void startWorkFlow(BusiAdvanceRecManualReqBO reqBO, AdvanceReceive advanceReceive) {
        FscWfStartAtomReqBO req = new FscWfStartAtomReqBO();
        // Matching-named request fields, such as user details, are copied into the workflow
        // request.
        BeanUtils.copyProperties(reqBO, req);
        // The workflow's bill number is the ADVANCE_RECEIVE seq, so the approval can be traced
        // back to the row.
        req.setBillNo(advanceReceive.getSeq().toString());
        //设置单据类型
        req.setBillType(WFBillType.HANDMADE_COLLECTION);
        //设置审批完成回调的逻辑
        req.setFinishEvtServiceId("handmadeCollectionWorkFlowFinshEventImpl");
        // The finish event service id set above is the callback the workflow runs when approval
        // completes.
        FscWfStartAtomRspBO atomRspBO = fscWfStartAtomService.dealStartApproval(req);
        // Only "0000" counts as success; by this point the rows are saved and the engine posting
        // is done.
        if (!"0000".equals(atomRspBO.getRespCode())){
            throw new PfscExtBusinessException("18000", "手工录入收款信息服务失败，发起审批失败");
        }
    }
}
