/*
 * Database access for org merchant config records, as a MyBatis mapper interface whose
 * implementation is supplied at runtime; rows are addressed either by primary key id or by org id.
 */
package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.OrgMerchantConfigPO;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface OrgMerchantConfigMapper {
    int deleteByPrimaryKey(Long id);

    int insert(OrgMerchantConfigPO record);

    int insertSelective(OrgMerchantConfigPO record);

    OrgMerchantConfigPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(OrgMerchantConfigPO record);

    int updateByPrimaryKey(OrgMerchantConfigPO record);

    OrgMerchantConfigPO selectByOrgId(Long orgId);

    /**
     * Returns the affected row count, so zero means no row matched.
     */
    int updateByOrgId(OrgMerchantConfigPO orgMerchantConfigPO);
}
