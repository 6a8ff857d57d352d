/*
 * Two download outcomes held as int constants, 1 and 2.
 */
package app.game;

// Enum values represented as plain ints.
final class DownloadState {

	public static final int DownloadCompleted;
	public static final int DownloadCancelled;
	private static final int[] valuesArray;

	static {
		DownloadCompleted = 1;
		DownloadCancelled = 2;
		valuesArray = new int[]{DownloadCompleted, DownloadCancelled};
	}

	public static int[] values() {
		// A clone is returned so callers cannot change the shared array.
		return valuesArray.clone();
	}

	protected DownloadState() {
	}
}
