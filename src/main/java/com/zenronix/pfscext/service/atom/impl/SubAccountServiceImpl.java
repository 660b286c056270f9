/*
 * Manages sub-accounts that sit under a bank main account, keeping local records in step with
 * calls to PingAnBankService. Creation validates the request, has the bank open the account, and
 * only then inserts the local row. Modification, lookups and the joins with main-account data all
 * read through SubAcctInfoMapper. Transfers between sub-accounts of the same main account can
 * notify the bank, update the local ledger through AccountTransferService, or both, with the bank
 * always called first. Account names are served from acctNamesCache, which this singleton bean
 * shares across every call.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.dao.MainAcctInfoMapper;
import com.zenronix.pfscext.dao.PurchaseUnitInfoMapper;
import com.zenronix.pfscext.dao.SubAcctInfoMapper;
import com.zenronix.pfscext.dao.po.MainAcctInfo;
import com.zenronix.pfscext.dao.po.SubAcctInfo;
import com.zenronix.pfscext.enums.SubAccountServiceType;
import com.zenronix.pfscext.enums.SubAccountStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.AccountTransferService;
import com.zenronix.pfscext.service.atom.CurrencyService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.PingAnBankService;
import com.zenronix.pfscext.service.atom.SubAccountService;
import com.zenronix.pfscext.service.atom.bo.CacheInfo;
import com.zenronix.pfscext.service.atom.bo.PingAnResult;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service("subAccountServiceImpl")
public class SubAccountServiceImpl implements SubAccountService {
    private static final Log logger = LogFactory.getLog(SubAccountServiceImpl.class);
    @Autowired
    private SubAcctInfoMapper subAcctInfoMapper;
    @Autowired
    private MainAcctInfoMapper mainAcctMapper;
    @Autowired
    private PingAnBankService pinganBankService;
    @Autowired
    private AccountTransferService accountTransferService;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private PurchaseUnitInfoMapper purchaseUnitInfoMapper;

    /**
     * Plain map keyed by sub-account number and shared by all callers of getAcctName. Entries are
     * read and written only through CacheInfo.getInCache and CacheInfo.putToCache.
     */
    private Map<String, CacheInfo> acctNamesCache = new HashMap<>();

    /***
     * 增加子账号 主账号必须输入,机构号一定要<>0
     * 平安子账号,需要在平安银行成功开户,否则不做本地插入操作
     *
     * @return 新增的子账号记录
     */
    @Override
    public SubAcctInfo addSubAccount(SubAcctInfo subAcctInfo) {
        String mainAcctNo = subAcctInfo.getMainAcctNo();
        // A null or empty main account number is rejected with code 0001 before any query is run.
        if (mainAcctNo == null || mainAcctNo.length() == 0) {
            throw new PfscExtBusinessException("0001",
                    "主账号必须输入(mainAcctNo)");
        }

        Long orgId = subAcctInfo.getOrgId();
        // Only null and 0 are rejected here, so negative organization ids pass this check.
        if (orgId == null || orgId == 0) {
            throw new PfscExtBusinessException("0001",
                    "子账号所属的机构号无效(orgId)");
        }

        // The probe carries organization, service type, main account and project. The count
        // therefore limits each such combination to one sub-account, and a second request for the
        // same combination fails with 18002.
        SubAcctInfo checkCount = new SubAcctInfo();
        checkCount.setOrgId(subAcctInfo.getOrgId());
        checkCount.setServiceType(subAcctInfo.getServiceType());
        checkCount.setMainAcctNo(mainAcctNo);
        checkCount.setProjectId(subAcctInfo.getProjectId());
        // 查询属于此单位+业务类型组合的子账号个数
        int existsCnt = subAcctInfoMapper.selectForCount(checkCount);
        if (existsCnt > 0) {
            throw new PfscExtBusinessException("18002",
                    "该单位对应的专业公司业务板块已存在资金账户，不允许新增账户");
        }

        // 查找主账号
        MainAcctInfo mainAcctInfo = mainAcctMapper.selectByMainAcc(mainAcctNo);
        // The main account must exist locally before the bank is asked to open anything.
        if (mainAcctInfo == null) {
            throw new PfscExtBusinessException("18001",
                    "主账号不存在");
        }

        // 如果是10类型检查主账号中的机构号是否和子账号的机构号是相同的,
        // 如果是则抛出异常
        Long mainOrgId = mainAcctInfo.getOrgId();
        // For the DEFAULT service type, the sub-account may not belong to the same organization as
        // its main account.
        SubAccountServiceType srvType = SubAccountServiceType.convert(subAcctInfo.getServiceType());

        if (mainOrgId.equals(orgId)
                && SubAccountServiceType.DEFAULT == srvType) {
            logger.info("创建子账号失败,子账号的所属机构(" + orgId + ")与主账号的("
                    + mainOrgId + ")相同,不允许创建10服务类型的子账号");
            throw new PfscExtBusinessException("0001",
                    "子账号的所属机构与主账号的相同,不允许创建采购服务类型的子账号.");
        }

        // A null or negative overdraft counts as zero for deciding the bank flag. For example, -5
        // gives false and 1000 gives true. Only the flag and the log use this normalized value;
        // the record keeps the overdraft it was given.
        BigDecimal overDraft = subAcctInfo.getOverdraft();
        if (overDraft == null || overDraft.compareTo(BigDecimal.ZERO) < 0) {
            overDraft = new BigDecimal("0");
        }
        boolean allowOverdraft = false;
        if (overDraft.compareTo(BigDecimal.ZERO) > 0) {
            allowOverdraft = true;
        }
        // 调用平安生成账号
        PingAnResult result = pinganBankService.createSubAccount(mainAcctNo
                , subAcctInfo.getSubAcctName(),
                allowOverdraft);
        // Any bank failure throws before the local table is touched.
        if (!result.isSuccess()) {
            throw new PfscExtBusinessException("18000",
                    "产生子账号失败," + result.getReturnMsg());
        }
        // Even a successful bank reply is refused when it carries no sub-account number.
        String subAcctNo = result.getSubAcctNo();
        if (subAcctNo == null || subAcctNo.length() == 0) {
            throw new PfscExtBusinessException("18000",
                    "未返回有效子账号" + result.getReturnMsg());
        }
        // 成功后填本地数据
        subAcctInfo.setCcy(CurrencyService.getCcy(subAcctInfo.getCcy()));
        // The number assigned by the bank becomes the local primary key. The account always starts
        // with zero balance and zero used overdraft.
        subAcctInfo.setSubAcctNo(subAcctNo);
        subAcctInfo.setStatus(subAcctInfo.getStatus());
        subAcctInfo.setBalance(BigDecimal.ZERO);
        subAcctInfo.setUsedOverdraft(BigDecimal.ZERO);
        subAcctInfo.setCreateDate(new Date());
        try {
            // The bank has already opened the account by this point. A failed insert is reported
            // as 18000 with the exception message.
            subAcctInfoMapper.insert(subAcctInfo);
            logger.debug("成功创建子账号,acctNo=" + subAcctNo + " 服务类型="
                    + subAcctInfo.getServiceType() + " 机构="
                    + subAcctInfo.getOrgId() + " 账套=" + subAcctInfo.getProjectId()
                    + " 透支额=" + overDraft);
        } catch (Exception e) {
            logger.error("新建子账号失败\r\n" + subAcctInfo.toString(), e);
            throw new PfscExtBusinessException("18000",
                    "新建子账号失败," + e.getMessage());
        }
        // The caller's own object is filled in and returned, so the argument itself carries the
        // response code.
        subAcctInfo.setRespCode("0000");
        subAcctInfo.setRespDesc("成功");
        return subAcctInfo;
    }

    /***
     * 根据主键subAcctNo调入一条子账号记录
     *
     * @param subAcctNo
     * @return 调入的子账号记录,不存在时返回null
     */
    @Override
    public SubAcctInfo loadSubAccount(String subAcctNo) {
        // A blank number returns null without querying the database. modifySubAccount relies on
        // this null to report a missing account.
        if (subAcctNo == null || subAcctNo.length() == 0) {
            return null;
        }
        // 进行一次数据库调入
        return subAcctInfoMapper.selectByPrimaryKey(subAcctNo);
    }

    /***
     * 修改子账号所修改的字段
     *
     * @param subAcctInfo
     * @return 修改后的子账号记录,子账号不存在时抛出异常
     */
    @Override
    public SubAcctInfo modifySubAccount(SubAcctInfo subAcctInfo) {
        String subAcctNo = subAcctInfo.getSubAcctNo();
        if (subAcctNo == null || subAcctNo.length() == 0) {
            throw new PfscExtBusinessException("0001",
                    "子账号必须输入");
        }
        SubAcctInfo acInfo = this.loadSubAccount(subAcctNo);
        if (acInfo == null) {
            throw new PfscExtBusinessException("0001",
                    "子账号不存在");
        }

        // 检查状态是否正确
        String sta = subAcctInfo.getStatus();
        // The status must map to a known SubAccountStatus, otherwise the update is refused.
        SubAccountStatus status = SubAccountStatus.getCode(sta);
        if (status == null) {
            throw new PfscExtBusinessException("0001",
                    "不可识别的状态值");
        }

        // 检查透支额
        BigDecimal overdraft = subAcctInfo.getOverdraft();
        if (overdraft != null && overdraft.compareTo(BigDecimal.ZERO) < 0) {
            throw new PfscExtBusinessException("0001",
                    "透支金额必须大于等于0");
        }

        // The new overdraft must cover any existing debt. With balance -300, an overdraft of 200
        // is rejected because 300 > 200, while 300 passes. A zero or positive balance skips this
        // check.
        BigDecimal balance = acInfo.getBalance();
        if (overdraft != null && balance != null
                && balance.compareTo(BigDecimal.ZERO) < 0
                && balance.abs().compareTo(overdraft) > 0) {
            throw new PfscExtBusinessException("0001",
                    "此账户号透支的金额已超过此额度");
        }
        // 联动主账号查询
        SubAcctInfoExt withMainAccount = getWithMainAccount(subAcctNo);
        // Besides the local row, the account must also be found by the main-account join, or the
        // call fails with 18001.
        if (withMainAccount == null) {
            throw new PfscExtBusinessException("18001",
                    "没有找到子账户");
        }

        // The update object carries only the key, overdraft, status and audit fields, so other
        // columns are not part of this update.
        SubAcctInfo forUpdate = new SubAcctInfo();
        // 更新条件
        forUpdate.setSubAcctNo(subAcctNo);
        forUpdate.setOverdraft(overdraft);
        forUpdate.setStatus(subAcctInfo.getStatus());

        // 更新公共字段
        forUpdate.setUpdateOrgId(subAcctInfo.getUpdateOrgId());
        forUpdate.setUpdateId(subAcctInfo.getUpdateId());
        forUpdate.setUpdateDate(new Date());
        // A stored null balance is replaced with zero as part of the same update.
        if (balance == null) {
            forUpdate.setBalance(BigDecimal.ZERO);
        }
        subAcctInfoMapper.updateByPrimaryKeySelective(forUpdate);

        // The returned record is the one loaded before the update, with the updated fields copied
        // onto it. It is not read back from the database.
        acInfo.setStatus(forUpdate.getStatus());
        acInfo.setOverdraft(forUpdate.getOverdraft());
        acInfo.setUpdateDate(forUpdate.getUpdateDate());
        acInfo.setUpdateId(forUpdate.getUpdateId());
        acInfo.setUpdateOrgId(forUpdate.getUpdateOrgId());
        return acInfo;
    }

    /***
     * 根据子账号类中的非空项进行多个字段AND操作 可按servicetype,primary,orgid,status,projectid
     *
     * @param subAcctInfo
     * @return 符合条件的子账号列表
     */
    @Override
    public List<SubAcctInfo> listSubAccount(SubAcctInfo subAcctInfo) {
        // 直接通过mybatis方式进行查询
        return this.subAcctInfoMapper.selectSelective(subAcctInfo);
    }

    /***
     * 获取某子账号联动主账号 存在时返回主账号及相匹配的子账号,不存在时返回null
     *
     * @param subAcctNo
     * @return 第一条匹配的记录
     */
    @Override
    public SubAcctInfoExt getWithMainAccount(String subAcctNo) {
        // Only the sub-account number is set on the probe, so the join matches on that number
        // alone.
        SubAcctInfoExt infoExt = new SubAcctInfoExt();
        infoExt.setSubAcctNo(subAcctNo);

        List<SubAcctInfoExt> ls = this.subAcctInfoMapper.selectWihtMainAcct(infoExt);
        // 未找到
        if (CollectionUtils.isEmpty(ls)) {
            return null;
        }

        // When several joined rows match, the count is logged and only the first row is returned.
        logger.info("子账号联动主账号查询,记录数:" + ls.size() + ",subAcctNo=" + subAcctNo);
        return ls.get(0);
    }

    /***
     * 联动主账号查询
     *
     * @param mainOrgId
     * @param source
     * @param subOrgId
     * @param projectId
     * @param serviceType
     * @return 第一条匹配的激活状态记录,不存在时返回null
     */
    @Override
    public SubAcctInfoExt getWithMainAccount(Long mainOrgId, String source,
                                             Long subOrgId, Long projectId, Integer serviceType) {
        if (serviceType == null) {
            // A missing service type falls back to the DEFAULT type's code.
            serviceType = SubAccountServiceType.DEFAULT.getCode();
        }
        // 主账号的机构号小于1是无效的
        if (mainOrgId == null || mainOrgId < 1L) {
            // Main organization ids below 1, or null, are rejected before querying.
            throw new PfscExtBusinessException("0001",
                    "主账号的机构号不合法");
        }
        if (!StringUtils.hasText(source)) {
            throw new PfscExtBusinessException("0001",
                    "主账号的来源值不能为空");
        }

        // The query filters on the main organization, source, sub-account organization, project,
        // service type and active status only. subOrgId and projectId may be null.
        SubAcctInfoExt infoExt = new SubAcctInfoExt();
        infoExt.setSuperiorOrgId(mainOrgId);
        infoExt.setSource(source);
        infoExt.setOrgId(subOrgId);
        infoExt.setProjectId(projectId);
        infoExt.setServiceType(serviceType);
        infoExt.setStatus(SubAccountStatus.ACTIVED.getCode());
        List<SubAcctInfoExt> ls = this.subAcctInfoMapper.selectWihtMainAcct(infoExt);
        // 未找到
        int size = ls.size();
        // No match returns null. Several matches are logged and the first row is still returned.
        if (size == 0) {
            logger.info("子账号联动主账号查询,子账号不存在:" + "mainOrgId=" + mainOrgId
                    + ",source=" + source + ",subOrgId=" + subOrgId + ",projectId="
                    + projectId + ",serviceType=" + serviceType);
            return null;
        } else if (size > 1) {
            // 找到多个子账号
            logger.info("子账号联动主账号查询,记录数:" + size + ",mainOrgId="
                    + mainOrgId + ",source=" + source + ",subOrgId=" + subOrgId
                    + ",projectId=" + projectId + ",serviceType=" + serviceType);
        }

        return ls.get(0);
    }

    /***
     * 账户划拨
     *
     * @param fromAcctNo
     *            转出账号
     * @param toAcctNo
     *            转入账号
     * @param amount
     *            金额
     * @param busiTxnNo
     *            业务编号
     * @param remark
     *            交易摘要
     * @param canOverDraft
     *            对于10类型 true表示使用透支,false表示余额不足不使用
     * @Param needInformBank 是否需要通知银行转账,不需要通知银行转账情况时, 直接进行账户划拨,本地记录
     * @Param needChangeSubAcct 是否需要进行本地子账号划拨
     * @return 银行交易流水号,前提是needInformBank为true, 不通知银行时, 返回null
     */
    @Override
    public String accountTransfer(String fromAcctNo, String toAcctNo,
                                  BigDecimal amount, long busiTxnNo, String remark,
                                  boolean canOverDraft, boolean needInformBank, boolean needChangeSubAcct) {
        // 检查参数
        if (fromAcctNo == null || toAcctNo == null || fromAcctNo.length() == 0
                || toAcctNo.length() == 0) {
            throw new PfscExtBusinessException("0001",
                    "转出或转入账号必须输入");
        }

        // A transfer from an account to itself is refused.
        if (fromAcctNo.equals(toAcctNo)) {
            throw new PfscExtBusinessException("0001",
                    "转出和转入账号不允许相同");
        }

        // Amounts of zero or below are refused. For example, 0.00 fails and 0.01 passes.
        if (amount == null || amount.compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001",
                    "交易金额必须大于0");
        }

        // 检查主账号对应
        SubAcctInfoExt fromAcctInfo = getWithMainAccount(fromAcctNo);
        if (fromAcctInfo == null) {
            throw new PfscExtBusinessException("0001",
                    "转出账号不存在");
        }

        SubAcctInfoExt toAcctInfo = getWithMainAccount(toAcctNo);
        if (toAcctInfo == null) {
            throw new PfscExtBusinessException("0001",
                    "入账号不存在");
        }
        // 检查是否属于同一主账号下的子账号才进行处理
        if (!fromAcctInfo.getMainAcctNo().equals(toAcctInfo.getMainAcctNo())) {
            // Both sub-accounts must resolve to the same main account number, as the bank call
            // below takes a single main account.
            throw new PfscExtBusinessException("18000",
                    "分属不同主账号的子账号不允许划转");
        }
        if (!StringUtils.hasText(remark)) {
            // A blank remark is replaced with a default summary before it is sent to the bank.
            remark = "子账号转账";
        }
        // 先通知银行
        PingAnResult result = null;
        // The bank is called before any local change. A bank failure throws 18005, leaving the
        // local ledger untouched.
        if (needInformBank) {
            result = pinganBankService.accountTransfer(fromAcctInfo.getMainAcctNo()
                    , fromAcctInfo.getMainAcctName(), null, fromAcctNo,
                    fromAcctInfo.getSubAcctName(), toAcctNo,
                    toAcctInfo.getSubAcctName(), amount, remark);
            if (!result.isSuccess()) {
                throw new PfscExtBusinessException("18005",
                        "调用转账接口失败," + result.getReturnMsg());
            }
            // The local ledger moves only after the bank has accepted the transfer, and only when
            // needChangeSubAcct is set.
            if (needChangeSubAcct) {
                // 本地更新
                accountTransferService.tranProcessWithoutTransactional(fromAcctNo,
                        toAcctNo, amount, busiTxnNo, canOverDraft);
            }
        } else if (needChangeSubAcct) {
            // 本地更新
            accountTransferService.tranProcessWithoutTransactional(fromAcctNo,
                    toAcctNo, amount, busiTxnNo, canOverDraft);
        }
        // The bank serial number is returned only when the bank was called. With both flags false,
        // the method just validates and returns null.
        if (result != null) {
            return result.getResSn();
        } else {
            return null;
        }
    }

    /***
     * 获取子账号账户名
     *
     * @param subAcctNo
     * @return 为空时返回''
     */
    @Override
    public String getAcctName(String subAcctNo) {
        // A blank account number yields an empty string without touching the cache.
        String name = "";
        if (subAcctNo == null || subAcctNo.length() == 0) {
            return name;
        }
        // A cache hit returns the stored name, and a cached null is returned as an empty string.
        CacheInfo inf = CacheInfo.getInCache(acctNamesCache, subAcctNo);
        if (inf != null) {
            if (inf.getOb() == null) {
                return name;
            }
            return (String) inf.getOb();
        }
        // On a cache miss the name is loaded from the database and cached with the value 120. An
        // account that is not found is not cached, so each later call queries again.
        SubAcctInfo subInfo = loadSubAccount(subAcctNo);
        if (subInfo != null) {
            name = subInfo.getSubAcctName();
            // 放入缓存
            CacheInfo.putToCache(acctNamesCache, subAcctNo, name,
                    120);
        }
        // This returns the loaded name, or an empty string when the account does not exist.
        return name;
    }
}
