/*
 * Scheduled job that deletes old anomaly data through the repository singleton and logs how many
 * entries were removed.
 */
package com.samsung.android.statsd.provider;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.data.AnomalyRepository;
import app.util2.DebugLog;

public class AutoDeleteOldDataJob extends JobService {
    @Override // android.app.job.JobService
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning true asks the scheduler to reschedule the job if it is stopped early.
        return true;
    }

    @Override // android.app.job.JobService
    public boolean onStartJob(JobParameters jobParameters) {
        DebugLog.info("StatsD", "removed " + AnomalyRepository.getInstance().deleteOldData(getApplicationContext()) + " anomaly data from more than 30 day ago");
        // Returning false tells the scheduler the work already finished inside this call, so
        // jobFinished is never needed.
        return false;
    }
}
