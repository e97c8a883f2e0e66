/*
 * Background job work that asks DataManager to download AccountStatus and RichMessages data,
 * logging any exception through Timber so it does not escape the job.
 */
package com.seltatix.apps.nomnomstock.managers;

import android.content.Intent;

import androidx.core.app.JobIntentService;
import timber.log.Timber;

public class DataDownloadService extends JobIntentService {
    @Override
    protected void onHandleWork(Intent intent) {
        try {
            DataManager.downloadData(DataManager.DataType.AccountStatus, DataManager.DataType.RichMessages);
        } catch (Exception exception) {
            Timber.e(exception);
        }
    }
}
