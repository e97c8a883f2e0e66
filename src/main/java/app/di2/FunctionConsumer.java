/*
 * Adapts a CheckoutLambdaSwitch to java.util.function.Consumer and passes each accepted value on
 * to it.
 */
package app.di2;

import com.selnonex.dairyqueen.MainActivity;

import app.checkout4.CheckoutLambdaSwitch;

import java.util.function.Consumer;

public final class FunctionConsumer implements Consumer {

    public final CheckoutLambdaSwitch function;

    public FunctionConsumer(CheckoutLambdaSwitch function) {
        this.function = function;
    }

    @Override
    public void accept(Object t) {
        int stability = MainActivity.stability;
        // The value goes through unchanged, with no cast or null check.
        this.function.invoke(t);
    }
}
