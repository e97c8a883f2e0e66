// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.async;

/** The same background runner under another package name. */
public class AsyncTasks extends com.seltatix.NomNomCoreSDK.tasks.AsyncTasks {
    protected AsyncTasks() {
    }
}
