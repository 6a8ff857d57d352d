package app.game;

import com.facebook.model.GraphObject;

final class WorkEntryMapper implements GraphConverter<WorkEntry> {
    private FacebookUser owner;

    WorkEntryMapper(FacebookUser owner) {
        this.owner= owner;
    }

    @Override
    public final Object convert(GraphObject graphObject) {
        // A null object still yields a WorkEntry; its constructor guards its direct reads against
        // null.
        return new WorkEntry(graphObject);
    }
}
