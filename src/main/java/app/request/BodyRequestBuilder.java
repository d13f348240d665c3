/*
 * Fluent builder for a request described by a file name and media type; build passes these,
 * together with the URL, tag, params, headers and retry count, to BodyRequest and returns its
 * RequestCall.
 */
package app.request;

import okhttp3.MediaType;

import app.call.BodyRequest;
import app.call.RequestCall;

public class BodyRequestBuilder extends RequestBuilder<BodyRequestBuilder> {
    public MediaType mediaType;
    public String fileName;

    public RequestCall build() {
        return new BodyRequest(url, tag, params, headers, fileName, mediaType, retryCount).build();
    }

    public BodyRequestBuilder setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public BodyRequestBuilder setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }
}
