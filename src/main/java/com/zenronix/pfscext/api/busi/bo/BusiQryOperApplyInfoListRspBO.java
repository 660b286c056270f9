/*
 * Returns one page of ApplyInfoTabVO rows through the inherited page base, plus per-tab counts in
 * tabCountList, with Lombok @Data supplying the accessors.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.ApplyInfoTabVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;

import java.util.List;

/**
 * 运维账单——根据条件查询运维账单-查询Rsp
 *
 */
@Data
public class BusiQryOperApplyInfoListRspBO extends PfscExtRspPageBaseBO<ApplyInfoTabVO> {
     private static final long serialVersionUID = 1064650830969691235L;
     private List<BusiTabNumbersQryBO> tabCountList;
}
