/*
 * Serializable organization record, optionally tied to one user. Lombok adds a no-argument
 * constructor, and two convenience constructors are declared here.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class FscUmcEnterpriseOrgBO implements Serializable {

    private static final long serialVersionUID = 971312440290316079L;

    private Long orgId;

    private Long userId;

    private String orgName;

    private String orgTreePath;

    private String username;

    /**
     * Sets the three organization fields and leaves userId and username null.
     */
    public FscUmcEnterpriseOrgBO(Long orgId, String orgName, String orgTreePath) {
        this.orgId = orgId;
        this.orgName = orgName;
        this.orgTreePath = orgTreePath;
    }

    /**
     * Delegates the organization fields to the shorter constructor, then sets the user id and
     * name.
     */
    public FscUmcEnterpriseOrgBO(Long orgId, String orgName, String orgTreePath, Long userId, String username) {
        this(orgId, orgName, orgTreePath);
        this.userId = userId;
        this.username = username;
    }
}
