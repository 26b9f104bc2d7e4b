package network;

/**
 * A plain HTTP answer outside the app's envelope: the status code and the body text.
 */
public class HttpResponse {
    private int code;
    private String body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
