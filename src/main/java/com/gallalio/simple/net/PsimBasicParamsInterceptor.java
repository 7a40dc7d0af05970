package com.gallalio.simple.net;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Adds the common parameters (platform, source, version, device, channel and, when logged in,
 * token and uid) to every form request. A field the request already carries keeps its own value.
 * Requests with another body type, and requests without a body other than POST, pass unchanged.
 */
public class PsimBasicParamsInterceptor implements Interceptor {

    private final Map<String, String> paramsMap = new LinkedHashMap<>();

    private PsimBasicParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (paramsMap.isEmpty()) {
            return chain.proceed(request);
        }
        RequestBody body = request.body();
        boolean isForm = body instanceof FormBody;
        boolean isEmptyPost = "POST".equals(request.method()) && (body == null || body.contentLength() == 0);
        if (!isForm && !isEmptyPost) {
            return chain.proceed(request);
        }
        FormBody.Builder formBuilder = new FormBody.Builder();
        Map<String, String> given = new LinkedHashMap<>();
        if (isForm) {
            FormBody formBody = (FormBody) body;
            for (int i = 0; i < formBody.size(); i++) {
                formBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                given.put(formBody.name(i), formBody.value(i));
            }
        }
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            if (!given.containsKey(entry.getKey())) {
                formBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        Request newRequest = request.newBuilder()
                .method(request.method(), formBuilder.build())
                .build();
        return chain.proceed(newRequest);
    }

    public static class Builder {

        private final PsimBasicParamsInterceptor interceptor;

        public Builder() {
            interceptor = new PsimBasicParamsInterceptor();
        }

        /**
         * A null value is sent as an empty string, as FormBody accepts no null.
         */
        public Builder addParam(String key, String value) {
            interceptor.paramsMap.put(key, value == null ? "" : value);
            return this;
        }

        public PsimBasicParamsInterceptor build() {
            return interceptor;
        }
    }
}
