/*
 * Repository-annotated interface that declares no methods, so it offers no statements.
 */
package com.zenronix.pfscext.dao;

import org.springframework.stereotype.Repository;

@Repository
public interface DepositedMaterialsBillInfoMapper {

}
