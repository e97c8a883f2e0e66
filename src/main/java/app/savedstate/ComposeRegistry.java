/*
 * Contract for composing content under a key and later disposing of that key.
 */
package app.savedstate;

import h3.s_2;

public interface ComposeRegistry {
    void compose(Object object, p3.f_2 content, s_2 composer, int n);

    void dispose(Object object);
}
