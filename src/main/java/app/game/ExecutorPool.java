/*
 * Builds the Android background thread pool and an executor that posts work to the main thread.
 * Pool sizes derive from the CPU count read once at class load.
 */
package app.game;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class ExecutorPool {

	private final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();

	private static final int cpuCount = Runtime.getRuntime().availableProcessors();
	/**
	 * For example, 4 processors give 5 core threads and at most 9 threads.
	 */
	private static int corePoolSize = cpuCount + 1;
	private static int maximumPoolSize = cpuCount * 2 + 1;
	private static final ExecutorPool instance = new ExecutorPool();

	private ExecutorPool() {
	}

	public static ThreadPoolExecutor createExecutor() {
		// Extra threads beyond the core start only once the 128-slot queue is full. Idle threads
		// exit after 1 second. With all threads busy and the queue full, the default policy
		// rejects with RejectedExecutionException.
		final ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(128));
		// Core threads may also time out, gated on API level 9.
		if (Build.VERSION.SDK_INT >= 9) {
			executor.allowCoreThreadTimeOut(true);
		}
		return executor;
	}

	public static MainThreadExecutor getMainThreadExecutor() {
		return instance.mainThreadExecutor;
	}

	static final class MainThreadExecutor implements Executor {

		private MainThreadExecutor() {
		}

		@Override
		public final void execute(final Runnable runnable) {
			// Each call builds a new Handler on the main Looper and posts the runnable there, so
			// it runs later on the main thread.
			new Handler(Looper.getMainLooper()).post(runnable);
		}
	}

}
