/*
 * Runs queued Runnables on a cached thread pool, with a semaphore allowing at most
 * maxConcurrentTasks of them to run at once. Tasks wait in the queue until processQueue hands them
 * to the pool. Workers beyond the limit block on the semaphore. shutdown stops further submissions
 * and discards tasks not yet handed over.
 */
package si.GARLENO.SupportClasses;

import android.util.Log;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public class ConcurrentTaskQueue {

    private ConcurrentLinkedQueue<Runnable> taskQueue;
    private ExecutorService executorService;
    private Semaphore semaphore; // Semaphore to limit concurrent tasks

    public ConcurrentTaskQueue(int maxConcurrentTasks) {
        taskQueue = new ConcurrentLinkedQueue<>();
        executorService = Executors.newCachedThreadPool();
        semaphore = new Semaphore(maxConcurrentTasks);
    }

    public void enqueueTask(Runnable task) {
        taskQueue.offer(task);
        Log.d("TASK_QUEUE", "taskQueue SIZE -> "+taskQueue.size());
    }

    /**
     * Synchronized so only one drain runs at a time; tasks enqueued during a drain are picked up
     * by the same loop.
     */
    public synchronized void processQueue() {
        while (true) {
            Runnable task = taskQueue.poll();
            if (task == null) {
                break; // No more tasks in the queue
            }
            processTask(task);
        }
    }

    private void processTask(Runnable task) {
        executorService.execute(() -> {
            try {
                semaphore.acquire(); // Acquire a permit from the semaphore
                Log.d("TASK_QUEUE", "taskQueue PROCESS SIZE -> "+taskQueue.size() + " Permits -> "+ semaphore.availablePermits());
                // A worker that gets its permit after shutdown skips its task.
                if(!executorService.isShutdown())
                    task.run();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                semaphore.release(); // Release the permit back to the semaphore
                Log.d("TASK_QUEUE", "SEMAPHORE RELEASE "+semaphore.availablePermits());
            }
        });
    }

    public void shutdown() {
        executorService.shutdown();
        taskQueue.clear();
    }
}
