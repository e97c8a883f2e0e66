/*
 * Wraps an HttpURLConnection and fills one NetworkMetric as the connection is used. The URL is
 * recorded at construction, the start time and HTTP method on first use, and the response code,
 * content type and length as they become known. Response and request bodies are wrapped in
 * MetricInputStream and MetricOutputStream over the same metric and timer, so reading or writing
 * through them continues the measurement. Where a connection call sits in a try block, an
 * IOException is first passed to BranchHelpers.recordTimerAndClose and then rethrown.
 * requestStartTime and responseStartTime use -1 to mean not yet set.
 */
package app.perf.network;

import android.os.Build;

import com.google.firebase.perf.util.Timer;
import com.google.protobuf.q_2;

import app.perf.proto.RequestMetricProto;
import app.util5.PerformanceLogger;

import app.perf.metrics.NetworkMetric;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public final class HttpMetricUrlConnection
{
    public final HttpURLConnection connection;
    public final NetworkMetric networkMetric;
    public final Timer timer;

    /**
     * Set by whichever comes first, connect or recordRequestMethod. Later calls see a value other
     * than -1 and leave it alone.
     */
    public long requestStartTime = -1L;
    /**
     * Set by the first call to getResponseCode or getResponseMessage. The time-to-response value
     * is written only at that point.
     */
    public long responseStartTime = -1L;

    /**
     * Used only when reading the response code fails inside getErrorStream.
     */
    public static final PerformanceLogger LOGGER = PerformanceLogger.getInstance();

    public HttpMetricUrlConnection(HttpURLConnection connection,
            Timer timer,
            NetworkMetric networkMetric)
    {
        this.connection = connection;
        this.networkMetric = networkMetric;
        this.timer = timer;
        // The URL is read here, so the metric has it before any request call, and connection must
        // not be null.
        networkMetric.setUrl(connection.getURL().toString());
    }

    /**
     * Delegates to the wrapped connection, so a wrapper equals its own bare connection, and
     * hashCode below matches the connection's.
     */
    @Override
    public boolean equals(Object obj)
    {
        return this.connection.equals(obj);
    }

    @Override
    public int hashCode()
    {
        return this.connection.hashCode();
    }

    public void connect() throws IOException
    {
        // The start time is taken from timer.a after timer.c, and only if no earlier call set it.
        // A connect made after another method keeps that earlier time.
        if(requestStartTime == -1L) {
            timer.c();
            requestStartTime = timer.a;
            networkMetric.setRequestStartTime(requestStartTime);
        }

        try {
            connection.connect();
        } catch( IOException ex) {
            // The failure is recorded on the metric before the same exception is rethrown to the
            // caller.
            BranchHelpers.recordTimerAndClose(timer, networkMetric, networkMetric);
            throw ex;
        }
    }

    public InputStream getErrorStream()
    {
        recordRequestMethod();

        try {
            // A failure here is swallowed: the code stays unrecorded, LOGGER.flush runs, and the
            // method still returns the error stream.
            networkMetric.setHttpResponseCode(connection.getResponseCode());
        } catch( IOException ex) {
            LOGGER.flush();
        }

        InputStream errorStream = connection.getErrorStream();
        // The error stream is null when there is no error body. Only a non-null stream is wrapped,
        // so callers must handle null.
        if( errorStream != null ) {
            return new MetricInputStream(errorStream, networkMetric, timer);
        } else {
            return errorStream;
        }
    }

    @Override
    public String toString()
    {
        return connection.toString();
    }

    public int getResponseCode()
        throws IOException
    {
        recordRequestMethod();

        // Written only on the first of getResponseCode or getResponseMessage, so the time reflects
        // the first request for the response.
        if(responseStartTime == -1L) {
            responseStartTime = timer.a();
            q_2 builder = networkMetric.builder;
            builder.j();
            RequestMetricProto.setTimeToResponseInitiated((RequestMetricProto) builder.b, responseStartTime);
        }

        int responseCode;
        try {
            responseCode = connection.getResponseCode();
            networkMetric.setHttpResponseCode(responseCode);
        } catch( IOException ex) {
            // The metric is recorded before the exception is rethrown, so a failed status read
            // still leaves a result in the metric.
            BranchHelpers.recordTimerAndClose(timer, networkMetric, networkMetric);
            throw ex;
        }

        return responseCode;
    }

    public long getHeaderFieldLong(String name, long defaultVal)
    {
        recordRequestMethod();
        // On API levels below 24 (N), this returns 0 without asking the connection, whatever
        // defaultVal is.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
            return connection.getHeaderFieldLong(name, defaultVal);
        }
        return 0L;
    }

    public String getResponseMessage()
        throws IOException
    {
        String message;
        recordRequestMethod();
        if(responseStartTime == -1L) {
            responseStartTime = timer.a();
            q_2 builder = networkMetric.builder;
            builder.j();
            RequestMetricProto.setTimeToResponseInitiated((RequestMetricProto) builder.b, responseStartTime);
        }
        try {
            message = connection.getResponseMessage();
            // The code is read as well, so the metric holds it even when only the message is asked
            // for.
            networkMetric.setHttpResponseCode(connection.getResponseCode());
        }catch( IOException e) {
            BranchHelpers.recordTimerAndClose(timer, networkMetric, networkMetric);
            throw e;
        }
        return message;
    }

    public long getContentLength()
    {
        recordRequestMethod();
        long contentLength = 0L;
        // Below API 24 the result stays 0. On 24 and up, getContentLengthLong returns -1 when the
        // length is unknown.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
            contentLength = connection.getContentLengthLong();
        }
        return contentLength;
    }

    public InputStream getInputStream()
        throws IOException
    {
        InputStream inputStream;
        Timer timer = this.timer;
        recordRequestMethod();
        // The response code and content type are set before the body is opened, so the metric has
        // them even if the stream is never read.
        int responseCode = connection.getResponseCode();
        networkMetric.setHttpResponseCode(responseCode);
        networkMetric.setResponseContentType(connection.getContentType());

        try {
            inputStream = connection.getInputStream();
            // The body is wrapped so reading it continues the same metric with the same timer. A
            // null stream is returned unwrapped.
            return inputStream != null
                ? new MetricInputStream(inputStream, networkMetric, timer) : inputStream;
        } catch( IOException ex) {
            BranchHelpers.recordTimerAndClose(timer, networkMetric, networkMetric);
            throw ex;
        }
    }

    public Object getContent()
        throws IOException
    {
        Object content;
        Timer timer = this.timer;
        recordRequestMethod();
        int responseCode = connection.getResponseCode();
        networkMetric.setHttpResponseCode(responseCode);

        try {
            content = connection.getContent();
        } catch( IOException ex) {
            BranchHelpers.recordTimerAndClose(timer, networkMetric, networkMetric);
            throw ex;
        }

        // A stream result is wrapped and the metric is left for the stream to finish. Any other
        // result, including null, is final, so type, length and response time are recorded and the
        // metric is completed here.
        if( content instanceof InputStream ) {
            networkMetric.setResponseContentType(connection.getContentType());
            return new MetricInputStream((InputStream) content, networkMetric, timer);
        } else {
            networkMetric.setResponseContentType(connection.getContentType());
            networkMetric.setResponseContentLength(connection.getContentLength());
            networkMetric.recordResponseTime(timer.a());
            networkMetric.complete();
            return content;
        }
    }

    public Object getContentWithTypes(Class[] types) throws IOException
    {
        Object content;
        Timer timer = this.timer;
        recordRequestMethod();
        int responseCode = connection.getResponseCode();
        networkMetric.setHttpResponseCode(responseCode);

        try {
            // types goes to URLConnection.getContent(Class[]), which can return null when no
            // requested type fits. Null then takes the non-stream branch and completes the metric.
            content = connection.getContent(types);
        } catch( IOException ex) {
            BranchHelpers.recordTimerAndClose(timer, networkMetric, networkMetric);
            throw ex;
        }

        if( content instanceof InputStream ) {
            networkMetric.setResponseContentType(connection.getContentType());
            return new MetricInputStream((InputStream) content, networkMetric, timer);
        } else {
            networkMetric.setResponseContentType(connection.getContentType());
            networkMetric.setResponseContentLength(connection.getContentLength());
            networkMetric.recordResponseTime(timer.a());
            networkMetric.complete();
            return content;
        }

    }

    /**
     * Unlike the read methods, this does not call recordRequestMethod, so neither the start time
     * nor the method is stamped here.
     */
    public OutputStream getOutputStream()
        throws IOException
    {
        OutputStream outputStream;
        Timer timer = this.timer;
        NetworkMetric networkMetric = this.networkMetric;

        try {
            outputStream = connection.getOutputStream();
            return outputStream != null
                ? new MetricOutputStream(outputStream, networkMetric, timer) : outputStream;
        } catch( IOException ex ) {
            BranchHelpers.recordTimerAndClose(timer, networkMetric, networkMetric);
            throw ex;
        }

    }

    /**
     * Called at the start of most read methods. The start time is stamped once, but the HTTP
     * method is recorded again on every call.
     */
    public void recordRequestMethod()
    {
        if( requestStartTime == -1L ) {
            timer.c();
            requestStartTime = timer.a;
            networkMetric.setRequestStartTime(requestStartTime);
        }
        HttpURLConnection connection = this.connection;
        String requestMethod = connection.getRequestMethod();
        // An explicit request method wins. With none, doOutput decides: true records POST, false
        // records GET.
        if( requestMethod != null ) {
            networkMetric.setHttpMethod(requestMethod);
            return;
        }
        if( connection.getDoOutput())
            networkMetric.setHttpMethod("POST");
        else
            networkMetric.setHttpMethod("GET");
    }

}
