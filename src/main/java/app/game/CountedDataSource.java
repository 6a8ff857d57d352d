/*
 * An abstract data source that reports how many items it has and whether it is empty. It exposes a
 * public DataSetObservable so observers can register for data changes.
 */
package app.game;

import android.database.DataSetObservable;

public abstract class CountedDataSource {
    public DataSetObservable observable = new DataSetObservable();

    public abstract boolean isEmpty();

    public abstract int getCount();
}
