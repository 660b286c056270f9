/*
 * Returns one page of daily bill reconciliation results between the begin and end dates, newest
 * bill date first. Each stored row is copied into a display object. Its bill date is reformatted
 * with dashes, its counts are narrowed to int, and its count and fee comparison codes become
 * readable text. Paging totals come from the Page passed to the mapper.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.FscBillCheckQryByDayBusiService;
import com.zenronix.pfscext.api.busi.bo.FscBillCheckQryByDayBO;
import com.zenronix.pfscext.api.busi.bo.FscBillCheckQryByDayBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscBillCheckQryByDayBusiRspBO;
import com.zenronix.pfscext.dao.BillCheckResultMapper;
import com.zenronix.pfscext.dao.po.BillCheckResultPO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscBillCheckQryByDayBusiService")
public class FscBillCheckQryByDayBusiServiceImpl implements FscBillCheckQryByDayBusiService {

    private static final Logger log = LoggerFactory.getLogger(FscBillCheckQryByDayBusiServiceImpl.class);

    @Autowired
    private BillCheckResultMapper billCheckResultMapper;

    @PostMapping("qryCheckResult")
    @Override
    public FscBillCheckQryByDayBusiRspBO qryCheckResult(@RequestBody FscBillCheckQryByDayBusiReqBO reqBO) {
        FscBillCheckQryByDayBusiRspBO rspBO = new FscBillCheckQryByDayBusiRspBO();
        // pageNo and pageSize are used as given; the page object goes to the mapper and is read
        // only after that call.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        BillCheckResultPO billCheckResultPO = new BillCheckResultPO();
        billCheckResultPO.setBegDate(reqBO.getBegDate());
        billCheckResultPO.setEndDate(reqBO.getEndDate());
        // A fixed sort clause is passed to the mapper, so callers cannot change the order.
        String orderBy = " bill_date desc";
        List<BillCheckResultPO> billCheckResultPOS =  billCheckResultMapper.getListPage(billCheckResultPO, page, orderBy);

        // On a null or empty result the response goes back with no rows and no paging fields set.
        if (billCheckResultPOS != null && !CollectionUtils.isEmpty(billCheckResultPOS)) {
            List<FscBillCheckQryByDayBO> billCheckQryByDayBOS = new ArrayList<>();
            for(BillCheckResultPO po : billCheckResultPOS) {
                FscBillCheckQryByDayBO bo = new FscBillCheckQryByDayBO();
                BeanUtils.copyProperties(po, bo);

                // 账单日期 yyyyMMdd 转为 yyyy-MM-dd
                String billDate = String.valueOf(po.getBillDate());
                // Expects the date as at least eight characters in yyyyMMdd form and cuts it at
                // positions 4 and 6 into yyyy-MM-dd. A shorter value, including a null that
                // String.valueOf renders as "null", makes substring throw.
                bo.setBillDate(billDate.substring(0, 4) + "-" + billDate.substring(4, 6) + "-" + billDate.substring(6, 8));
                // Null counts are skipped, so the display field keeps whatever copyProperties gave
                // it.
                if (po.getFscCenterPayCount() != null) {
                    bo.setFscCenterPayCount(po.getFscCenterPayCount().intValue());
                }

                if (po.getPayCenterPayCount() != null) {
                    bo.setPayCenterPayCount(po.getPayCenterPayCount().intValue());
                }

                //0:一致,1:不一致
                if ("0".equals(po.getPayCountResult())) {
                    bo.setPayCountResultStr("一致");
                } else if ("1".equals(po.getPayCountResult())) {
                    bo.setPayCountResultStr("不一致");
                }

                if ("0".equals(po.getPayFeeResult())) {
                    bo.setPayFeeResultStr("一致");
                } else if ("1".equals(po.getPayFeeResult())) {
                    bo.setPayFeeResultStr("不一致");
                }

                billCheckQryByDayBOS.add(bo);
            }
            rspBO.setRows(billCheckQryByDayBOS);
            rspBO.setRecordsTotal(page.getTotalCount());
            rspBO.setTotal(page.getTotalPages());
            rspBO.setPageNo(page.getPageNo());

            return rspBO;
        }
        return rspBO;
    }
}
