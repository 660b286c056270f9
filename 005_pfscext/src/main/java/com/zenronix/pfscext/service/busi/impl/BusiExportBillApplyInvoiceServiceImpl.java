/*
 * Builds the rows of the invoicing-information Excel export from one page of bill applications.
 * execExport sets the end-date bound and the sort order, then asks BillApplyInfoMapper for a page
 * of applies. It fetches each apply's sale invoices and emits one row per invoice, or a single
 * apply-only row when the apply has none. Every row passes through add, which turns codes into
 * descriptions, looks up user and purchase-project names, builds the detail address and appends
 * the row. Paging totals come from the apply query, so one page can yield more rows than its page
 * size.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiExportBillApplyInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.vo.BusiQueryDetailBillApplyInfoInvoiceInfoVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.utils.DatesUtils;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 开票信息EXCEL导出查询接口实现
 */
public class BusiExportBillApplyInvoiceServiceImpl implements BusiExportBillApplyInvoiceService {
    private static final Logger logger = LoggerFactory.getLogger(BusiExportBillApplyInvoiceServiceImpl.class);
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Override
    public PfscExtRspPageBaseBO<BusiQueryDetailBillApplyInfoInvoiceInfoVO> execExport(BusiQueryBillApplyInfoDlzqReqBO billApplyInfoDlzqReqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("开票信息EXCEL导出查询入参：").append(billApplyInfoDlzqReqBO.toString()).toString());
        }
        //兼容带查询时间格式
        if (billApplyInfoDlzqReqBO.getApplyDateEnd() != null) {
            //结束时间补全时间
            Date applyDateEnd = DatesUtils.obtainEndOfDay(billApplyInfoDlzqReqBO.getApplyDateEnd());
            billApplyInfoDlzqReqBO.setApplyDateEnd(applyDateEnd);
        }

        // The sort is fixed to descending apply number and overrides any sort the caller set.
        billApplyInfoDlzqReqBO.setSortName("a.APPLY_NO DESC");
        // This page object carries pageNo and pageSize into the apply query, and its pageNo,
        // totalCount and totalPages are read back at the end for the response.
        Page<Map<String, Object>> page = new Page<>(billApplyInfoDlzqReqBO.getPageNo(), billApplyInfoDlzqReqBO.getPageSize());
        List<BillApplyInfoVO> billApplyList = billApplyInfoMapper.getBillApplyInfoInvoiceList(billApplyInfoDlzqReqBO, page);
        List<BusiQueryDetailBillApplyInfoInvoiceInfoVO> resultList = new ArrayList<>();
        for (BillApplyInfoVO billApplyInfoVO : billApplyList) {
            BusiQueryDetailBillApplyInfoInvoiceInfoVO billApplyInfoInvoiceInfo = new BusiQueryDetailBillApplyInfoInvoiceInfoVO();
            //当一张申请下有多个发票时，在开票信息中拆分为多条数据显示在导出列表中以便用户查看发票详情
            SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
            saleInvoiceInfoVO.setApplyNo(billApplyInfoVO.getApplyNo());
            // All invoices of one apply are read as a single page of up to 99999 rows, so they
            // normally land in the export together.
            Page<Map<String, Object>> invoicePage = new Page<Map<String, Object>>(1, 99999);
            List<SaleInvoiceInfo> saleInvoiceInfoList = saleInvoiceInfoMapper.selectListPage(saleInvoiceInfoVO, invoicePage);
            // Example: an apply with three invoices gives three rows that share the apply fields,
            // each with its own invoice number, date, untaxed amount and tax amount. An apply with
            // no invoices gives one row with apply fields only.
            if (saleInvoiceInfoList != null && saleInvoiceInfoList.size() > 0) {
                for (SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfoList) {
                    BusiQueryDetailBillApplyInfoInvoiceInfoVO invoiceInfo = new BusiQueryDetailBillApplyInfoInvoiceInfoVO();
                    // The apply fields are copied first, so the invoice setters below override any
                    // values copied under the same names.
                    BeanUtils.copyProperties(billApplyInfoVO, invoiceInfo);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // applyDate comes from the apply copy and invoiceDate from the invoice, and
                    // both must be non-null for format to succeed.
                    invoiceInfo.setApplyDateStr(sdf.format(invoiceInfo.getApplyDate()));
                    sdf = new SimpleDateFormat("yyyy-MM-dd");
                    invoiceInfo.setInvoiceDateStr(sdf.format(saleInvoiceInfo.getInvoiceDate()));
                    invoiceInfo.setInvoiceNo(saleInvoiceInfo.getInvoiceNo());
                    invoiceInfo.setInvoiceDate(saleInvoiceInfo.getInvoiceDate());
                    invoiceInfo.setUntaxAmt(saleInvoiceInfo.getUntaxAmt());
                    invoiceInfo.setTaxAmt(saleInvoiceInfo.getTaxAmt());
                    add(resultList, billApplyInfoVO, invoiceInfo);
                }
            } else {
                // 没有开票信息，只输出申请信息，不输出子表信息即可
                BeanUtils.copyProperties(billApplyInfoVO, billApplyInfoInvoiceInfo);
                add(resultList, billApplyInfoVO, billApplyInfoInvoiceInfo);
            }
        }
        // rows holds the expanded invoice rows while recordsTotal and total count applies, so the
        // row count can exceed pageSize.
        PfscExtRspPageBaseBO<BusiQueryDetailBillApplyInfoInvoiceInfoVO> retBo = new PfscExtRspPageBaseBO<>();
        retBo.setRows(resultList);
        retBo.setPageNo(page.getPageNo());
        retBo.setRecordsTotal(page.getTotalCount());
        retBo.setTotal(page.getTotalPages());
        return retBo;
    }

    /**
     * @param billApplyInfoVO
     * @param billApplyInfoInvoiceInfo
     * @Description: 拼装响应参数
     */
    private void add(List<BusiQueryDetailBillApplyInfoInvoiceInfoVO> resultList, BillApplyInfoVO billApplyInfoVO, BusiQueryDetailBillApplyInfoInvoiceInfoVO billApplyInfoInvoiceInfo) {
        // 发票类型转换
        String invoiceTypeStr = billApplyInfoInvoiceInfo.getInvoiceType();
        // invoiceType must hold a numeric code. A null or non-numeric value makes parseInt throw,
        // which aborts the whole export. Otherwise the code is replaced in place by its
        // description.
        Integer code = Integer.parseInt(invoiceTypeStr);
        billApplyInfoInvoiceInfo.setInvoiceType(enumsService.getDescr(InvoiceType.getInstance(code)));
        // 查询用户名称
        String userName = userInfoService.queryUserNameByUserId(billApplyInfoInvoiceInfo.getUserId());
        logger.info("根据用户ID" + "(" + billApplyInfoInvoiceInfo.getUserId() + ")查询用户名称userName:" + userName);
        billApplyInfoInvoiceInfo.setUserName(userName);
        // 设置数量为null
        billApplyInfoInvoiceInfo.setQuantity(null);
        // 获取详细地址
        String province = FscStringUtils.valueOf(billApplyInfoVO.getProvince());
        String city = FscStringUtils.valueOf(billApplyInfoVO.getCity());
        String county = FscStringUtils.valueOf(billApplyInfoVO.getCounty());
        String town = FscStringUtils.valueOf(billApplyInfoVO.getTown());
        String addrDesc = FscStringUtils.valueOf(billApplyInfoVO.getAddrDesc());
        // The five address parts are read from the apply rather than the row and merged by
        // simplifyAddrdesc into one detail address.
        String detailAddress = FscStringUtils.simplifyAddrdesc(province, city, county, town, addrDesc);
        billApplyInfoInvoiceInfo.setDetailAddress(detailAddress);
        // 设置中文状态描述
        if (StringUtils.isNotBlank(billApplyInfoInvoiceInfo.getBillStatus())) {
            // Status and source are translated only when non-blank, so a blank code leaves
            // billStatusStr or sourceStr unset.
            BillStatus instance = BillStatus.getInstance(billApplyInfoInvoiceInfo.getBillStatus());
            billApplyInfoInvoiceInfo.setBillStatusStr(enumsService.getDescr(instance));
        }
        // 设置中文来源描述
        if (StringUtils.isNotBlank(billApplyInfoInvoiceInfo.getSource())) {
            OrderSource instance = OrderSource.getInstance(billApplyInfoInvoiceInfo.getSource());
            billApplyInfoInvoiceInfo.setSourceStr(enumsService.getDescr(instance));
        }
        // 采购项目名称名称
        billApplyInfoInvoiceInfo.setPurchaseProjectName(organizationInfoService.queryProjectName(billApplyInfoInvoiceInfo.getPurchaseProjectId()).getAccountName());

        // The project lookup's result above is dereferenced without a check, so it must return an
        // object for every purchaseProjectId. The user and project lookups run again for every
        // row, including each invoice row of the same apply.
        resultList.add(billApplyInfoInvoiceInfo);
    }

}
