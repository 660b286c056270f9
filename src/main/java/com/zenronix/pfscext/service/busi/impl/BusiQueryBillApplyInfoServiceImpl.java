/*
 * Answers paged queries for electronic-market bill applications that both operating-unit users and
 * purchasing units use. It validates the request, builds a BillApplyInfoVO filter with the source
 * fixed to ELECTRIC_MARKET, and picks the plain or the invoice-filtered paging mapper query. It
 * then enriches each application with its project name, invoice numbers and dates of every status,
 * enum descriptions and submitter name. Paging totals are read from the Page after the query, a
 * successful response carries code 0000, and failures surface as PfscExtBusinessException with
 * code 18000.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryBillApplyInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDetailRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.SaleInvoiceInfoInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.bo.ProjectInfoBO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiQueryBillApplyInfoService.class)
public class BusiQueryBillApplyInfoServiceImpl implements BusiQueryBillApplyInfoService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQueryBillApplyInfoServiceImpl.class);

    @Autowired
    private EnumsService enumsService;
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private UserInfoService userInfoService;

    /**
     * Unlike BusiQueryBillApplyInfoDlzqServiceImpl, purchasing units are checked on
     * purchaseProjectId, and no source is required from the request.
     */
    @Override
    public BusiQueryBillApplyInfoRspBO query(BusiQueryBillApplyInfoReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询开票申请服务(电子超市)(专业公司和采购单位共用)入参：" + reqBO);
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        if (!StringUtils.hasText(reqBO.getIsOperUnit())) {
            throw new PfscExtBusinessException("18000", "是否专业公司用户【isOperUnit】不能为空");
        }
        if ("0".equals(reqBO.getIsOperUnit()) && reqBO.getPurchaseProjectId() == null) {
            throw new PfscExtBusinessException("18000", "采购单位不能为空");
        }

        BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
        BeanUtils.copyProperties(reqBO, billApplyInfoVO);
        billApplyInfoVO.setReturnBillNoIsNull("1");
        // Overrides any source copied from the request, so only electronic-market applications are
        // queried.
        billApplyInfoVO.setSource(OrderSource.ELECTRIC_MARKET.getCode());

        // Any failure in the user lookup is logged by its message alone and replaced by a business
        // exception, so the original exception is not passed on to the caller.
        try {
            if (null != reqBO.getUserNameLike() && StringUtils.hasText(reqBO.getUserNameLike())) {
                List<Long> userIdList = userInfoService.queryUserIdListByUserNameLike(reqBO.getUserNameLike());
                if (userIdList.isEmpty()) {
                    userIdList.add(-1L);
                }
                billApplyInfoVO.setUserIdList(userIdList);
            }
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw new PfscExtBusinessException("18000", "调用会员中心【UmcQryMemByManagementAbilityService】接口查询用户信息失败");
        }
        //专业公司直接用运营单位进行查询
        if ("1".equals(reqBO.getIsOperUnit())) {
            billApplyInfoVO.setOperUnitNo(reqBO.getCompanyId());
        }

        //选择的日期是结束日期 则需要补全时间为 日期 23:59:59
        if (billApplyInfoVO.getApplyDateEnd() != null){
            try {
                String applyDateEndString = new SimpleDateFormat("yyyy-MM-dd").format(billApplyInfoVO.getApplyDateEnd()) + " 23:59:59";
                billApplyInfoVO.setApplyDateEnd(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(applyDateEndString));

            } catch (ParseException e) {
                throw new PfscExtBusinessException("18000", "格式化日期出错");
            }
        }
        //申请单排序 默认 申请单号的倒叙
        billApplyInfoVO.setOrderBy("t.APPLY_NO DESC");

        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
        List<BillApplyInfo> billApplyInfoList = null;
        // StringUtils.isEmpty treats null and "" alike, so blank invoice-number bounds do not
        // switch to the invoice-filtered query.
        if (StringUtils.isEmpty(reqBO.getInvoiceNoStart()) && StringUtils.isEmpty(reqBO.getInvoiceNoEnd())
                && reqBO.getInvoiceDateStart() == null && reqBO.getInvoiceDateEnd() == null) {
            billApplyInfoList = billApplyInfoMapper.getListPage(billApplyInfoVO, page);
        } else {
            //按发票号和发票时间筛选申请单
            billApplyInfoList = billApplyInfoMapper.getListPageForQryBillApply(billApplyInfoVO, page);
        }
        List<BusiQueryBillApplyInfoDetailRspBO> rows = new ArrayList<>();
        for (BillApplyInfo billApplyInfo : billApplyInfoList) {
            BusiQueryBillApplyInfoDetailRspBO row = new BusiQueryBillApplyInfoDetailRspBO();
            //封装数据
            BeanUtils.copyProperties(billApplyInfo, row);

            // A null project leaves the name unset, but any exception from the lookup aborts the
            // whole query with 18000 instead of skipping the row.
            try {
                ProjectInfoBO projectInfoBO = organizationInfoService.queryProjectName(billApplyInfo.getPurchaseProjectId());
                if (projectInfoBO != null){
                    row.setPurchaseProjectName(projectInfoBO.getAccountName());
                }

            }catch (Exception e){
                throw new PfscExtBusinessException("18000", "调用会员中心接口异常");
            }

            SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
            saleInvoiceInfoVO.setApplyNo(billApplyInfo.getApplyNo());
            // No status filter is applied here, so cancelled invoices are listed too and are
            // marked in the text.
            List<SaleInvoiceInfo> saleInvoiceInfoList = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);
            StringBuilder invoiceNos = new StringBuilder();
            StringBuilder invoiceDates = new StringBuilder();
            if (saleInvoiceInfoList != null && !saleInvoiceInfoList.isEmpty()) {
                for (SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfoList) {
                    // Example: with X cancelled and Y not, the numbers become "(X作废),Y" after
                    // trimming, and the dates list both invoices in the same order.
                    if (SaleInvoiceInfoInvoiceStatus.CANCEL.getCode().equals(saleInvoiceInfo.getInvoiceStatus())){
                        invoiceNos.append("(").append(saleInvoiceInfo.getInvoiceNo()).append("作废),");
                    } else {
                        invoiceNos.append(saleInvoiceInfo.getInvoiceNo()).append(",");
                    }
                    invoiceDates.append(new SimpleDateFormat("yyyy-MM-dd").format(saleInvoiceInfo.getInvoiceDate())).append(",");
                }
                // The trim runs only after at least one append, so each builder holds a trailing
                // comma to drop; with no invoices, both strings stay empty.
                invoiceNos = new StringBuilder(invoiceNos.substring(0, invoiceNos.length() - 1));
                invoiceDates = new StringBuilder(invoiceDates.substring(0, invoiceDates.length() - 1));
            }

            //拼接返回参数
            row.setInvoiceNos(invoiceNos.toString());
            row.setInvoiceDates(invoiceDates.toString());
            row.setBillStatusDescr(enumsService.getDescr(BillStatus.getInstance(billApplyInfo.getBillStatus())));
            row.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(billApplyInfo.getSource())));
            row.setSubUserName(userInfoService.queryUserNameByUserId(billApplyInfo.getUserId()));
            rows.add(row);
        }

        BusiQueryBillApplyInfoRspBO rspBO = new BusiQueryBillApplyInfoRspBO();
        rspBO.setRows(rows);
        // Totals are read from the Page after the mapper call and cover all matches, not only this
        // page.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        // The success code is set only here, because every failure before this point is thrown.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询成功");
        return rspBO;
    }
}
