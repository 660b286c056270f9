/*
 * Stores logs of external interface calls, with both a single-record path and a batch path.
 * Request or response content longer than a configured limit is moved into a separate synthetic
 * row along with its MD5 hash. The log column then holds that row's generated id instead of the
 * text. Synthetic rows are always inserted before the log rows that reference them, and the batch
 * path writes both kinds of row in sublists, passing 50 as the batch size.
 */
package com.zenronix.pfscext.service.atom.impl;

import cn.hutool.crypto.digest.DigestUtil;

import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.dao.FscExtInterLogMapper;
import com.zenronix.pfscext.dao.FscSyntheticMapper;
import com.zenronix.pfscext.dao.po.FscExtInterLogPO;
import com.zenronix.pfscext.dao.po.FscSyntheticPO;
import com.zenronix.pfscext.service.atom.FscExtInterLogAtomService;
import com.zenronix.pfscext.service.atom.bo.FscExtInterLogAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscExtInterLogAtomRspBO;
import com.zenronix.pfscext.service.atom.bo.FscExtInterLogBatchAddAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscExtInterLogBatchAddAtomRspBO;
import com.zenronix.pfscext.service.atom.bo.FscExtInterLogBatchAddInfoBO;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/*
 纯增量不修改
 即对外接口日志原子服务(fscExtInterLogAtom)
*/
@Service
public class FscExtInterLogAtomServiceImpl implements FscExtInterLogAtomService {
    @Autowired
    private FscExtInterLogMapper fscExtInterLogMapper;
    @Autowired
    private FscSyntheticMapper fscSyntheticMapper;

    /**
     * The limit defaults to 1024 when the property is absent and is compared with String.length,
     * so it counts characters.
     */
    @Value("${FSC_EXT_INTER_LOG_CONTENT_MAX_LENGTH:1024}") //对外接口日志长度最大值
    private Integer FSC_EXT_INTER_LOG_CONTENT_MAX_LENGTH;

    @Override
    public FscExtInterLogAtomRspBO dealFscExtInterLogAdd(FscExtInterLogAtomReqBO reqBo) {
        FscExtInterLogPO fscExtInterLogPo = FscRu.js(reqBo, FscExtInterLogPO.class);
        // Every log row gets a new id from the shared sequence, separate from the ids given to
        // synthetic rows.
        fscExtInterLogPo.setId(Sequence.getInstance().nextId());
        // One list collects the synthetic rows for both the in and out content, so a single insert
        // covers up to two rows.
        List<FscSyntheticPO> syntheticList = new ArrayList<>();
        fscExtInterLogPo.setInContent(initSyntheticPo(syntheticList, reqBo.getInContent()));
        fscExtInterLogPo.setOutContent(initSyntheticPo(syntheticList, reqBo.getOutContent()));
        // When both contents are within the limit the list stays empty, and the batch insert is
        // skipped.
        if (!CollectionUtils.isEmpty(syntheticList)) {
            fscSyntheticMapper.insertBatch(syntheticList);
        }
        fscExtInterLogMapper.insert(fscExtInterLogPo);
        return FscRu.success(FscExtInterLogAtomRspBO.class);
    }

    @Override
    public FscExtInterLogBatchAddAtomRspBO dealFscExtInterLogBatchAdd(FscExtInterLogBatchAddAtomReqBO reqBo) {

        // A null or empty info list inserts nothing and still returns success.
        if (!CollectionUtils.isEmpty(reqBo.getInfoList())) {
            List<FscSyntheticPO> syntheticList = new ArrayList<>();
            List<FscExtInterLogPO> fscExtInterLogList = new ArrayList<>();
            // Synthetic rows from every item collect in one shared list, while each item adds
            // exactly one log row.
            for (FscExtInterLogBatchAddInfoBO item : reqBo.getInfoList()) {
                FscExtInterLogPO fscExtInterLogPo = FscRu.js(item, FscExtInterLogPO.class);
                fscExtInterLogPo.setId(Sequence.getInstance().nextId());
                fscExtInterLogPo.setInContent(initSyntheticPo(syntheticList, item.getInContent()));
                fscExtInterLogPo.setOutContent(initSyntheticPo(syntheticList, item.getOutContent()));
                fscExtInterLogList.add(fscExtInterLogPo);
            }
            if (!CollectionUtils.isEmpty(syntheticList)) {
                // All synthetic rows are written before any log row, so each stored id already has
                // its content row.
                for (List<FscSyntheticPO> subList : ListUtil.batchList(syntheticList, 50)) {
                    fscSyntheticMapper.insertBatch(subList);
                }
            }
            if (!CollectionUtils.isEmpty(fscExtInterLogList)) {
                for (List<FscExtInterLogPO> subList : ListUtil.batchList(fscExtInterLogList, 50)) {
                    fscExtInterLogMapper.insertBatch(subList);
                }
            }
        }
        return FscRu.success(FscExtInterLogBatchAddAtomRspBO.class);
    }

    /**
     * 过滤超过长度日志数据转为合成数据存储
     */
    private String initSyntheticPo(List<FscSyntheticPO> syntheticList, String content) {
        // Content longer than the limit is externalized, while content exactly at the limit stays
        // inline; with 1024, a 1025-character text moves and a 1024-character text stays. Null or
        // blank content is returned unchanged.
        if (StringUtils.hasText(content) && content.length() > FSC_EXT_INTER_LOG_CONTENT_MAX_LENGTH) {
            // The id is converted to a String because the same value replaces the content in the
            // log column.
            String fscSyntheticId = String.valueOf(Sequence.getInstance().nextId());
            FscSyntheticPO fscSyntheticPo = new FscSyntheticPO();
            fscSyntheticPo.setId(fscSyntheticId);
            fscSyntheticPo.setContext(content);
            // The MD5 hex digest of the full content is stored alongside the text in the synthetic
            // row.
            fscSyntheticPo.setHashValue(DigestUtil.md5Hex(content));
            syntheticList.add(fscSyntheticPo);
            return fscSyntheticId;
        } else {
            return content;
        }
    }
}
