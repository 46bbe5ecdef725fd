/*
 * Holds one user's ID and API key together with the library API handles used to query them. The
 * standard handle comes with construction, while the full and limited handles are attached
 * afterwards through package-private setters. isLimited reports whether the full handle is still
 * missing.
 */
package org.belrerex.eve.api;

import be.fomp.jeve.core.api.FullAPI;
import be.fomp.jeve.core.api.LimitedAPI;
import be.fomp.jeve.core.api.StandardAPI;

public class API {

    private long userID;
    private String apiKey;
    private FullAPI fullAPI;
    private LimitedAPI limitedAPI;
    private StandardAPI standardAPI;

    public API(long userID, String apiKey, StandardAPI standardAPI) {
        this.userID = userID;
        this.apiKey = apiKey;
        this.standardAPI = standardAPI;
    }

    void setFullAPI(FullAPI fullAPI) {
        this.fullAPI = fullAPI;
    }

    void setLimitedAPI(LimitedAPI limitedAPI) {
        this.limitedAPI = limitedAPI;
    }

    public FullAPI getFullAPI() {
        return fullAPI;
    }


    public LimitedAPI getLimitedAPI() {
        return limitedAPI;
    }

    public StandardAPI getStandardAPI() {
        return standardAPI;
    }

    public boolean isLimited() {
        return fullAPI == null;
    }
    public String getKey(){
        return apiKey;
    }
    public long getID(){
        return userID;
    }
}
