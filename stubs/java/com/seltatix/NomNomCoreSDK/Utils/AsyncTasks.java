// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Utils;

/** The same background runner under another package name. */
public class AsyncTasks extends com.seltatix.NomNomCoreSDK.tasks.AsyncTasks {
    protected AsyncTasks() {
    }
}
