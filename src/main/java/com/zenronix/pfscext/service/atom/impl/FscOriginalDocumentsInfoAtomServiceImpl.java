/*
 * Loads original document records for the given document-number keys and returns them in a fresh
 * list, empty when the input is null or empty or nothing matches. Unlike the two summary lookups,
 * it sets no effective-state filter on the condition.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.OriginalDocumentsInfoMapper;
import com.zenronix.pfscext.dao.po.OriginalDocumentsInfo;
import com.zenronix.pfscext.dao.vo.OriginalDocumentsInfoVO;
import com.zenronix.pfscext.service.atom.api.FscOriginalDocumentsInfoAtomService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class FscOriginalDocumentsInfoAtomServiceImpl implements FscOriginalDocumentsInfoAtomService {

    private static final Logger log = LoggerFactory.getLogger(FscOriginalDocumentsInfoAtomServiceImpl.class);

    @Autowired
    private OriginalDocumentsInfoMapper originalDocumentsInfoMapper;

    @Override
    public List<OriginalDocumentsInfo> listOriginalDocumentsInfo(List<String> orgCodeDocumentNos) {
        List<OriginalDocumentsInfo> list = new ArrayList<>();
            // Skipping the query on null or empty input keeps the mapper from receiving an empty
            // key list.
            if (!CollectionUtils.isEmpty(orgCodeDocumentNos)) {
                OriginalDocumentsInfoVO condition = new OriginalDocumentsInfoVO();
                // distinct drops repeated keys and keeps their first-occurrence order, so a list
                // of three keys that repeats one reaches the mapper as two.
                condition.setOrgCodeDocumentNoListIn(
                    orgCodeDocumentNos.stream().distinct().collect(Collectors.toList()));
                List<OriginalDocumentsInfo> documentsInfos = originalDocumentsInfoMapper.selectListCondition(condition);
                // A null mapper result is treated like an empty one.
                if (!CollectionUtils.isEmpty(documentsInfos)) {
                    list.addAll(documentsInfos);
                }
        }
        return list;

    }
}
