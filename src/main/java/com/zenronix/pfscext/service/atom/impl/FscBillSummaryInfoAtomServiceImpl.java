/*
 * Loads bill summary records from the mapper, filtered by the given key list and the take-effect
 * state. It never returns null: empty input gives a new empty list, and a null mapper result is
 * replaced by an empty list.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.BillSummaryInfoMapper;
import com.zenronix.pfscext.dao.po.BillSummaryInfo;
import com.zenronix.pfscext.dao.vo.BillSummaryInfoConditionVO;
import com.zenronix.pfscext.enums.EffectiveState;
import com.zenronix.pfscext.service.atom.api.FscBillSummaryInfoAtomService;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class FscBillSummaryInfoAtomServiceImpl implements FscBillSummaryInfoAtomService {

    @Autowired
    private BillSummaryInfoMapper billSummaryInfoMapper;

    @Override
    public List<BillSummaryInfo> listBillSummaryInfo(List<String> orgCodeStatementNoListIn) {
        List<BillSummaryInfo> list = new ArrayList<>();
        // Null or empty input skips the query entirely, so the mapper is never given an empty key
        // list from here.
        if (!CollectionUtils.isEmpty(orgCodeStatementNoListIn)) {
            BillSummaryInfoConditionVO conditionVO = new BillSummaryInfoConditionVO();
            conditionVO.setOrgCodeStatementNoListIn(orgCodeStatementNoListIn);
            // Only rows whose effective state equals the TAKE_EFFECT code are returned.
            conditionVO.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
            List<BillSummaryInfo> rows = billSummaryInfoMapper.getList(conditionVO);
            return Optional.ofNullable(rows).orElse(Lists.newArrayList());
        }
        return list;

    }
}
