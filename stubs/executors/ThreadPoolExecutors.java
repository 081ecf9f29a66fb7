// Stand-in for the Google Mobile Ads SDK's executors (no network): a real background executor,
// one daemon thread that runs its tasks in the order given.
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolExecutors {

    public static final ExecutorService backgroundExecutor =
            new ThreadPoolExecutor(
                    1,
                    1,
                    0L,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    runnable -> {
                        Thread thread = new Thread(runnable, "ads-background");
                        thread.setDaemon(true);
                        return thread;
                    });

    private ThreadPoolExecutors() {
    }
}
