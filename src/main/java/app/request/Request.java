/*
 * The EventBus event that carries a payment result from jni.PayCallback to AppActivity.
 */
package app.request;

public final class Request {
    public final String result;

    public Request(String result) {
        this.result = result;
    }
}
