/*
 * Apache HttpClient response handler that fills a NetworkMetric before passing the response to the
 * wrapped handler. It records the response time from timer.a(), the status code, and the content
 * length and type when the headers provide them. The metric is completed before the delegate runs,
 * so time spent in the delegate is not counted, and a delegate failure does not undo the recorded
 * values.
 */
package app.perf.network;

import com.google.firebase.perf.util.Timer;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import app.perf.metrics.NetworkMetric;

import java.io.IOException;

public final class MetricResponseHandler implements ResponseHandler
{
    public final ResponseHandler delegate;
    public final Timer timer;
    public final NetworkMetric networkMetric;

    public MetricResponseHandler(ResponseHandler delegate,
        Timer timer,
        NetworkMetric networkMetric)
    {
        this.delegate = delegate;
        this.timer = timer;
        this.networkMetric = networkMetric;
    }

    @Override
    public Object handleResponse(HttpResponse httpResponse) throws IOException
    {
        networkMetric.recordResponseTime(timer.a());
        networkMetric.setHttpResponseCode(httpResponse.getStatusLine().getStatusCode());
        Long contentLength = ResponseHeaders.getContentLength(httpResponse);

        // A missing header leaves that field unset instead of recording a default value.
        if( contentLength != null )
            networkMetric.setResponseContentLength(contentLength);

        String contentType = ResponseHeaders.getContentType(httpResponse);
        if( contentType != null )
            networkMetric.setResponseContentType(contentType);

        networkMetric.complete();
        // Whatever the delegate returns or throws reaches the caller unchanged.
        return delegate.handleResponse(httpResponse);
    }
}
