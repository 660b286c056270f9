/*
 * Request that adds no fields to PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class BusiBatMigrationReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = -1110647483027856334L;

    @Override
    public String toString() {
        // Prints the base text followed by an empty brace pair.
        return super.toString() + "BusiBatMigrationReqBO{"
                + "} ";
    }
}
