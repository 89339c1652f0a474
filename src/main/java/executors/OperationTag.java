// Minimal type for the privacy-sandbox measurement internals copied into app/measurement/MeasurementWrapper.java.
package executors;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread. */
public final class OperationTag implements Executor {
    public final int kind;

    public OperationTag(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        // Runs synchronously inside execute, so the caller's thread blocks until the task ends and
        // any exception from the task reaches the caller.
        command.run();
    }
}
