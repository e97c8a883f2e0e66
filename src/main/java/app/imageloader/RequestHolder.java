/*
 * Exposes a request of type i_2 and a result of type za.j_2.
 */
package app.imageloader;

import app.imageloader.i_2;

public interface RequestHolder {
    i_2 getRequest();

    za.j_2 getRequestResult();
}
