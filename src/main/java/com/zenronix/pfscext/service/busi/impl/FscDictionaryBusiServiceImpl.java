/*
 * Queries, creates, updates and deletes dictionary entries identified by a pCode and a code. Each
 * public method validates its request with a private check that returns null when valid, builds a
 * DicDictionaryPO and calls dicDictionaryMapper once for the main action. Failures are returned as
 * response codes, 18054 to 18057 depending on the method, with "0000" for success, rather than
 * thrown. Queries filter on the delFlag value EFFECTIVE and sort by ORDER_ID. Creates first reject
 * an existing pCode and code pair and may assign an orderId from the current maximum.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.FscDictionaryBusiService;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryBusiReqBo;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryBusiRspBo;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryBusiRspDataBo;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryCreateBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryCreateBusiRspBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryDeleteBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryDeleteBusiRspBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryUpdateBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscDictionaryUpdateBusiRspBO;
import com.zenronix.pfscext.dao.DicDictionaryMapper;
import com.zenronix.pfscext.dao.bo.DicDictionaryPO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class FscDictionaryBusiServiceImpl implements FscDictionaryBusiService {


    /**
     * Supplied once through the constructor and final, so every method shares the same mapper.
     */
    private final DicDictionaryMapper dicDictionaryMapper;

    /**
     * The delFlag value for live entries: create writes it and query filters on it.
     */
    private static final Integer EFFECTIVE = 0;

    /**
     * Stamped as sysCode on created entries only; update, query and delete do not set it.
     */
    private static final String SYS_CODE = "FSC";

    @Autowired
    public FscDictionaryBusiServiceImpl(DicDictionaryMapper dicDictionaryMapper) {
        this.dicDictionaryMapper = dicDictionaryMapper;
    }

    @Override
    public FscDictionaryBusiRspBo qryDic(FscDictionaryBusiReqBo reqBo) {
        FscDictionaryBusiRspBo retBo = new FscDictionaryBusiRspBo();
        String validateArgStr = validateQryArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("18054");
            retBo.setRespDesc(new StringBuilder().append("入参校验失败：").append(validateArgStr).toString());
            return retBo;
        }
        List<FscDictionaryBusiRspDataBo> datas = new ArrayList<>();
        DicDictionaryPO qryPo = new DicDictionaryPO();
        // Request fields become query conditions; delFlag and orderBy are set after the copy, so
        // they override anything copied.
        BeanUtils.copyProperties(reqBo, qryPo);
        qryPo.setDelFlag(EFFECTIVE);
        qryPo.setOrderBy(" ORDER_ID ASC");
        List<DicDictionaryPO> listByCondition = dicDictionaryMapper.getListByCondition(qryPo);
        for (DicDictionaryPO po : listByCondition) {
            // Null elements in the mapper result are skipped rather than mapped.
            if (po != null) {
                FscDictionaryBusiRspDataBo dictionaryBusiRspDataBo = new FscDictionaryBusiRspDataBo();
                BeanUtils.copyProperties(po, dictionaryBusiRspDataBo);
                datas.add(dictionaryBusiRspDataBo);
            }
        }
        retBo.setRows(datas);
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }

    /**
     * Uses isEmpty, so a whitespace-only pCode passes here, whereas the create, update and delete
     * checks use hasText and reject it.
     */
    private String validateQryArg(FscDictionaryBusiReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getpCode())) {
            return "pCode不能为空";
        }
        return null;
    }


    @Override
    public FscDictionaryCreateBusiRspBO createDic(FscDictionaryCreateBusiReqBO reqBO) {
        FscDictionaryCreateBusiRspBO rspBO = new FscDictionaryCreateBusiRspBO();
        String validateArgStr = validateCreateArg(reqBO);
        if (!StringUtils.isEmpty(validateArgStr)) {
            rspBO.setRespCode("18055");
            rspBO.setRespDesc(new StringBuilder().append("入参校验失败：").append(validateArgStr).toString());
            return rspBO;
        }

        // An existing entry yields the same code, 18055, as a validation failure, and only the
        // description tells the two apart.
        boolean exist = checkExist(reqBO);
        if (exist) {
            rspBO.setRespCode("18055");
            rspBO.setRespDesc("该字典编码已存在！");
            return rspBO;
        }

        DicDictionaryPO dicDictionaryPO = new DicDictionaryPO();
        BeanUtils.copyProperties(reqBO, dicDictionaryPO);
        dicDictionaryPO.setDelFlag(EFFECTIVE);
        // The request's userId becomes createUid, and createTm is the server's current time.
        dicDictionaryPO.setCreateUid(reqBO.getUserId());
        dicDictionaryPO.setCreateTm(new Date());
        dicDictionaryPO.setSysCode(SYS_CODE);
        // A missing orderId becomes one past the largest existing value for the same pCode; for
        // example, a max of 4 gives 5. A null max gives 0.
        if (dicDictionaryPO.getOrderId() == null) {
            // The lookup PO for the maximum carries both pCode and code from the request.
            DicDictionaryPO dictionaryPO = new DicDictionaryPO();
            dictionaryPO.setPCode(reqBO.getpCode());
            dictionaryPO.setCode(reqBO.getCode());
            Integer max = dicDictionaryMapper.getMaxOrderId(dictionaryPO);
            dicDictionaryPO.setOrderId(max == null ? 0 : max + 1);
        }

        int insert = dicDictionaryMapper.insert(dicDictionaryPO);
        // Fewer than one inserted row is reported as failure with code 18055.
        if (insert < 1) {
            rspBO.setRespCode("18055");
            rspBO.setRespDesc("新增字典值失败");
            return rspBO;
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * The lookup PO sets only pCode and code and leaves delFlag unset, so any row the mapper
     * matches on those two fields counts as existing.
     */
    private boolean checkExist(FscDictionaryCreateBusiReqBO reqBO) {
        boolean existFlag = false;
        DicDictionaryPO dicDictionaryPO = new DicDictionaryPO();
        dicDictionaryPO.setPCode(reqBO.getpCode());
        dicDictionaryPO.setCode(reqBO.getCode());
        DicDictionaryPO model = dicDictionaryMapper.getModelByCondition(dicDictionaryPO);
        if (model != null) {
            existFlag = true;
        }
        return existFlag;
    }

    /**
     * Fields are checked in order pCode, code, title, and only the first missing one is reported;
     * hasText rejects null, empty and whitespace-only values.
     */
    private String validateCreateArg(FscDictionaryCreateBusiReqBO reqBO) {
        if (reqBO == null) {
            return "入参对象不能为空";
        }
        if (!StringUtils.hasText(reqBO.getpCode())) {
            return "pCode不能为空";
        }
        if (!StringUtils.hasText(reqBO.getCode())) {
            return "code不能为空";
        }
        if (!StringUtils.hasText(reqBO.getTitle())) {
            return "title不能为空";
        }
        return null;
    }

    @Override
    public FscDictionaryUpdateBusiRspBO updateDic(FscDictionaryUpdateBusiReqBO reqBO) {
        FscDictionaryUpdateBusiRspBO rspBO = new FscDictionaryUpdateBusiRspBO();
        String validateArgStr = validateUpdateArg(reqBO);
        if (!StringUtils.isEmpty(validateArgStr)) {
            rspBO.setRespCode("18056");
            rspBO.setRespDesc(new StringBuilder().append("入参校验失败：").append(validateArgStr).toString());
            return rspBO;
        }
        DicDictionaryPO dicDictionaryPO = new DicDictionaryPO();
        BeanUtils.copyProperties(reqBO, dicDictionaryPO);
        // updateTm and updateUid are stamped on every update that passes validation, after the
        // bean copy, so they override any same-named request values.
        dicDictionaryPO.setUpdateTm(new Date());
        dicDictionaryPO.setUpdateUid(reqBO.getUserId());
        int update = dicDictionaryMapper.updateByCondition(dicDictionaryPO);
        // A result of zero affected rows, for example when no entry matches, returns 18056.
        if (update < 1) {
            rspBO.setRespCode("18056");
            rspBO.setRespDesc("修改字典值失败");
            return rspBO;
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    private String validateUpdateArg(FscDictionaryUpdateBusiReqBO reqBO) {
        if (reqBO == null) {
            return "入参对象不能为空";
        }
        if (!StringUtils.hasText(reqBO.getpCode())) {
            return "pCode不能为空";
        }
        if (!StringUtils.hasText(reqBO.getCode())) {
            return "code不能为空";
        }
        // At least one of descrip, title and orderId must be given; a request with only orderId
        // set to 3 passes, while one with all three blank fails.
        if (!StringUtils.hasText(reqBO.getDescrip()) && !StringUtils.hasText(reqBO.getTitle()) && reqBO.getOrderId() == null) {
            return "descrip、title、orderId不能都为空";
        }
        return null;
    }

    @Override
    public FscDictionaryDeleteBusiRspBO deleteDic(FscDictionaryDeleteBusiReqBO reqBO) {
        FscDictionaryDeleteBusiRspBO rspBO = new FscDictionaryDeleteBusiRspBO();
        String validateArgStr = validateDeleteArg(reqBO);
        if (!StringUtils.isEmpty(validateArgStr)) {
            rspBO.setRespCode("18057");
            rspBO.setRespDesc(new StringBuilder().append("入参校验失败：").append(validateArgStr).toString());
            return rspBO;
        }

        // Only code and pCode are passed to the delete; any other request fields play no part.
        DicDictionaryPO dicDictionaryPO = new DicDictionaryPO();
        dicDictionaryPO.setCode(reqBO.getCode());
        dicDictionaryPO.setPCode(reqBO.getpCode());
        int update = dicDictionaryMapper.deleteByCondition(dicDictionaryPO);
        // Zero affected rows returns 18057.
        if (update < 1) {
            rspBO.setRespCode("18057");
            rspBO.setRespDesc("删除字典值失败");
            return rspBO;
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Fields are checked in order pCode, then code, and the first blank one is reported.
     */
    private String validateDeleteArg(FscDictionaryDeleteBusiReqBO reqBO) {
        if (reqBO == null) {
            return "入参对象不能为空";
        }
        if (!StringUtils.hasText(reqBO.getpCode())) {
            return "pCode不能为空";
        }
        if (!StringUtils.hasText(reqBO.getCode())) {
            return "code不能为空";
        }
        return null;
    }
}
