package h5;

import androidx.compose.ui.text.font.FontWeight;

import h3.ComposeBridge;

/**
 * FontWeight (androidx.compose.ui.text.font, 1.11.2), boxed. Static members: the companion's weights W100..W900 as
 * d..l. The letters are read from their uses: the dialog typography's title and body share g and its button takes
 * h (W400 and W500, the weights of those roles), and the redeem code's large digits take l (W900); the three letters
 * before d are the class's other fields. l is the library FontWeight itself: its one caller is Kotlin and hands it
 * to TextStyle.
 */
public final class x_2 implements ComposeBridge.Wrapper {
    public static final x_2 d = new x_2(FontWeight.Companion.getW100());
    public static final x_2 e = new x_2(FontWeight.Companion.getW200());
    public static final x_2 f = new x_2(FontWeight.Companion.getW300());
    public static final x_2 g = new x_2(FontWeight.Companion.getW400());
    public static final x_2 h = new x_2(FontWeight.Companion.getW500());
    public static final x_2 i = new x_2(FontWeight.Companion.getW600());
    public static final x_2 j = new x_2(FontWeight.Companion.getW700());
    public static final x_2 k = new x_2(FontWeight.Companion.getW800());
    public static final FontWeight l = FontWeight.Companion.getW900();

    public final FontWeight weight;

    public x_2(FontWeight weight) {
        this.weight = weight;
    }

    public x_2(int weight) {
        this(new FontWeight(weight));
    }

    @Override
    public Object real() {
        return weight;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof x_2 && ((x_2) other).weight.equals(weight);
    }

    @Override
    public int hashCode() {
        return weight.hashCode();
    }

    @Override
    public String toString() {
        return weight.toString();
    }
}
