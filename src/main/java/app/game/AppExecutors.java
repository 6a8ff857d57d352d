/*
 * Holds one process-wide pair of executors: a background ExecutorService picked by runtime, and a
 * SerialExecutor that runs tasks on the calling thread. The singleton is built when the class
 * initialises. SerialExecutor keeps a per-thread count of nested execute calls. Once that count
 * passes 15, the task goes to the background executor instead of running inline.
 */
package app.game;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutors {

	private final ExecutorService backgroundExecutor;
	private final SerialExecutor sequentialExecutor;

	private static final AppExecutors instance = new AppExecutors();

	private AppExecutors() {
		final String runtimeName = System.getProperty("java.runtime.name");
		// isRobovm is true when the runtime name is null or lacks "android". That case gets a
		// cached thread pool; otherwise ExecutorPool builds a bounded pool.
		boolean isRobovm = runtimeName == null || !runtimeName.toLowerCase(Locale.US).contains("android");
		backgroundExecutor = isRobovm ? Executors.newCachedThreadPool() : ExecutorPool.createExecutor();
		sequentialExecutor = new SerialExecutor();
	}

	public static ExecutorService getBackgroundExecutor() {
		return instance.backgroundExecutor;
	}

	/**
	 * Empty, but calling it triggers class initialisation, and with it creation of the singleton.
	 */
	static void initialize() {}

	static SerialExecutor getSequentialExecutor() {
		return instance.sequentialExecutor;
	}

	public static final class SerialExecutor implements Executor {

		/**
		 * Per-thread nesting depth of execute calls. A thread that has never called execute has no
		 * entry, which counts as 0.
		 */
		private ThreadLocal<Integer> depth = new ThreadLocal<Integer>();

		private SerialExecutor() {
		}

		/**
		 * Returns the depth after decrementing. At 0 the entry is removed instead of keeping a
		 * stored zero.
		 */
		private int decrementDepth() {
			Integer preValue = depth.get();
			if (preValue == null) {
				preValue = 0;
			}
			int value = preValue - 1;
			if (value == 0) {
				depth.remove();
			} else {
				depth.set(value);
			}
			return value;
		}

		@Override
		public final void execute(final Runnable r) {
			Integer preValue = depth.get();
			if (preValue == null) {
				preValue = 0;
			}
			int value = preValue + 1;
			depth.set(value);
			// Example: if every task calls execute again, calls 1 to 15 run inline and the 16th is
			// sent to the pool. On the pool thread its own count starts again at 1.
			final int MAX_DEPTH = 15;
			try {
				// Runs inline until the per-thread nesting gets too deep, then hands off to the pool
				if (value <= MAX_DEPTH) {
					r.run();
				} else {

					getBackgroundExecutor().execute(r);
				}
			} finally {
				// Runs in finally so the depth is restored even when r throws.
				decrementDepth();
			}
		}

	}
}
