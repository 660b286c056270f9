/*
 * Finds advance-receive records that have a business serial number (hexlsh) but no receipt yet,
 * and passes their distinct serial numbers to PingAnAcTranDataService to download and upload the
 * matching receipts. The mapper query runs first, then an in-memory filter, then the download
 * step, which only happens when the filter finds something.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiReceiptObtainService;
import com.zenronix.pfscext.api.busi.bo.BusiReceiptObtainReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.vo.AdvanceReceiveVO;
import com.zenronix.pfscext.service.atom.PingAnAcTranDataService;
import com.zenronix.pfscext.service.atom.PingAnCustIDService;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiReceiptObtainServiceImpl implements BusiReceiptObtainService {

    private static final Logger logger = LoggerFactory.getLogger(BusiReceiptObtainServiceImpl.class);

    /**
     * With required = false the context starts even without a PingAnCustIDService bean, and the
     * field then stays null.
     */
    @Autowired(required = false)
    private PingAnCustIDService pingAnCustIDService;
    @Autowired
    private PingAnAcTranDataService pingAnAcTranDataService;
    @Autowired
    private AdvanceReceiveMapper advanceReceiveMapper;
    /**
     * Startup fails if the sftp.accounting.directLinkDir property cannot be resolved, since the
     * placeholder has no default.
     */
    @Value("${sftp.accounting.directLinkDir}")
    private String directLinkDir;


    @Override
    public PfscExtRspBaseBO process(BusiReceiptObtainReqBO reqBO) {
        logger.debug("平安回单获取服务入参：" + reqBO);
        // 还没有回单的预收记录的业务流水号
        Set<String> hexlshSet = new HashSet<>();
        // The mapper is given a new AdvanceReceiveVO with nothing set, and every record it returns
        // is filtered here in memory rather than in the query.
        for (AdvanceReceive advanceReceive : advanceReceiveMapper.selectByCondition(new AdvanceReceiveVO())) {
            // hasText rejects null, empty and whitespace-only strings. For example, hexlsh "A1"
            // with a null receipt is kept, while the same hexlsh with a receipt "r.pdf" is
            // skipped. The Set collapses repeated serial numbers into one.
            if (StringUtils.hasText(advanceReceive.getHexlsh()) && !StringUtils.hasText(advanceReceive.getReceipt())) {
                hexlshSet.add(advanceReceive.getHexlsh());
            }
        }
        // 从sftp下载平安回单，上传匹配流水号的回单并更新预收记录的回单文件名
        if (!hexlshSet.isEmpty()) {
            // Only reached with a non-empty set. The returned zip file count is used only for
            // logging.
            int fileCount = pingAnAcTranDataService.downloadAndUploadReceipts(hexlshSet);
            logger.debug("平安回单zip文件数：" + fileCount);
        }
        // The same empty response is returned whether or not any receipts were found. Any
        // exception from the mapper or the download call goes straight to the caller, since
        // nothing here catches it.
        return new PfscExtRspBaseBO();
    }
}
