/*
 * Contract with start, restart, execute and dispose, implemented by the request controllers here.
 */
package app.imageloader;

import za.q_2;

public interface RequestController {
    void dispose();

    Object execute(q_2 continuation);

    void restart();

    void start();
}
