package productdetail;

import app.checkout.ScreenLambdaFactory;

public abstract class ProductDetailComposables {
    // Composable lambda singleton wrapping the screen content lambda
    public static final p3.f_2 HasherHolder;

    static {
        ScreenLambdaFactory screenLambda = new ScreenLambdaFactory(6);
        // Created once when the class loads; every reader shares this single instance.
        HasherHolder = new p3.f_2(screenLambda, 1759874767, false);
    }
}
