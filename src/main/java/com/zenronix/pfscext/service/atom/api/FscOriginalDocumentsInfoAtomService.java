/*
 * Declares a lookup that returns original document records for a list of document-number keys.
 */
package com.zenronix.pfscext.service.atom.api;

import com.zenronix.pfscext.dao.po.OriginalDocumentsInfo;

import java.util.List;

public interface FscOriginalDocumentsInfoAtomService {

    /**
     * 根据单据编号查询单据信息
     */
    List<OriginalDocumentsInfo> listOriginalDocumentsInfo(final List<String> orgCodeDocumentNos);
}
