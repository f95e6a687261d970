// Stand-in for the outside platform SDK's HTTP answer (com.brilavan.core.common): status code and body.
package com.brilavan.core.common.net;

public class HttpResponse {

    private final int code;
    private final String body;

    HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }
}
