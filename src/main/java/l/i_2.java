package l;

/**
 * Shrunk name of the AppCompat activity base that the injectable activity base extends.
 */
public abstract class i_2 extends androidx.appcompat.app.AppCompatActivity {
}
