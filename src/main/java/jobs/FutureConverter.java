/*
 * Both methods cancel the job with no cause, so the two behave the same.
 */
package jobs;

import kotlinx.coroutines.Job;

// Forwards the name the code uses to Job.cancel().
public final class FutureConverter {
    public static void cancel(Job job) {
        job.cancel(null);
    }

    public static void cancelJob(Job job) {
        job.cancel(null);
    }
}
