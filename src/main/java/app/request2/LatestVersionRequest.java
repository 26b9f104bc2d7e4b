package app.request2;

import app.request.ApiUrl;
import app.request.Param;

/**
 * Asks whether a version newer than verCode exists.
 */
@ApiUrl(url = "/version/latest")
public class LatestVersionRequest {
    private String verCode;

    @Param(key = "ver_code")
    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }
}
