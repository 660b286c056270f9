/*
 * Holds the request parameters for obtaining a token: a grant type plus a client id and secret
 * pair. Lombok supplies equals, hashCode and toString over these three fields.
 */
package com.zenronix.pfscext.external.aisino.api.bo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class HCXTokenInfoReqBO implements Serializable {
    /**
     * 获取token默认为：clientCredentials
     */
    private String grantType = "clientCredentials";
    /**
     * 客户端凭证client_id和client_secret
     */
    private String client_id;
    private String client_secret;

    /**
     * Returns "clientCredentials" on a fresh instance. Only setGrantType changes it, and passing
     * null there clears the default.
     */
    public String getGrantType() {
        return grantType;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getClient_secret() {
        return client_secret;
    }

    public void setGrantType(final String grantType) {
        this.grantType = grantType;
    }

    public void setClient_id(final String client_id) {
        this.client_id = client_id;
    }

    public void setClient_secret(final String client_secret) {
        this.client_secret = client_secret;
    }
}
