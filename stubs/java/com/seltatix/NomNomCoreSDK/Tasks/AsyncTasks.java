// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Tasks;

/** The same background runner under another package name. */
public class AsyncTasks extends com.seltatix.NomNomCoreSDK.tasks.AsyncTasks {
    protected AsyncTasks() {
    }
}
