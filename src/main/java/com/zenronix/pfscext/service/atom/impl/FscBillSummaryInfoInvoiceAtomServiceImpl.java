/*
 * Loads bill summary invoice records for the given keys, limited to the take-effect state. Results
 * are copied into a fresh list that is returned even when the input is empty or the mapper finds
 * nothing, so callers never receive null.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.BillSummaryInfoInvoiceMapper;
import com.zenronix.pfscext.dao.po.BillSummaryInfoInvoicePO;
import com.zenronix.pfscext.dao.vo.BillSummaryInfoInvoiceConditionVO;
import com.zenronix.pfscext.enums.EffectiveState;
import com.zenronix.pfscext.service.atom.api.FscBillSummaryInfoInvoiceAtomService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class FscBillSummaryInfoInvoiceAtomServiceImpl implements FscBillSummaryInfoInvoiceAtomService {

    @Autowired
    private BillSummaryInfoInvoiceMapper billSummaryInfoInvoiceMapper;

    @Override
    public List<BillSummaryInfoInvoicePO> listBillSummaryInfoInvoice(List<String> orgCodeStatementNoListIn) {
        List<BillSummaryInfoInvoicePO> list = new ArrayList<>();
            // Null or empty input returns the empty list without running a query.
            if (!CollectionUtils.isEmpty(orgCodeStatementNoListIn)) {
                BillSummaryInfoInvoiceConditionVO conditionVO = new BillSummaryInfoInvoiceConditionVO();
                // The condition holds its own copy of the keys, so later changes to the caller's
                // list do not reach it.
                conditionVO.setOrgCodeStatementNoListIn(new ArrayList<>(orgCodeStatementNoListIn));
                conditionVO.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
                List<BillSummaryInfoInvoicePO> billSummaryInfoInvoicePOS = billSummaryInfoInvoiceMapper.selectListCondition(conditionVO);
                // A null or empty mapper result leaves the returned list empty.
                if (!CollectionUtils.isEmpty(billSummaryInfoInvoicePOS)) {
                    list.addAll(billSummaryInfoInvoicePOS);
                }
        }
        return list;

    }
}
