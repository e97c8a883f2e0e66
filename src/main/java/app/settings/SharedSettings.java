/*
 * Holds a volatile, shared CameraInfoCache reference. When the class is first initialized, it
 * submits a CartErrorType task wrapping ConfigTask(1) to the PaymentService executor, using the
 * dispatcher from DispatchContext.
 */
package app.settings;

import app.dispatch8.CartErrorType;

import app.reflect.CameraInfoCache;
import app.reflect.PaymentService;

import app.ui.deals.DispatchContext;

import app.concurrent2.Dispatcher;

import app.config.ConfigTask;

public abstract class SharedSettings
{
    /**
     * volatile makes a write to this field from one thread visible to reads on other threads.
     */
    public static volatile CameraInfoCache sharedInstance;
    
    static {
        final PaymentService service = PaymentService.INSTANCE;
        final Dispatcher dispatcher = DispatchContext.dispatcher();
        final CartErrorType cartErrorType = new CartErrorType(new ConfigTask(1), 2);
        service.executor.execute(dispatcher, cartErrorType);
    }
}
