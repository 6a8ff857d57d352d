package app.game;

import com.facebook.model.GraphObject;

final class WorkEntryMapper implements GraphConverter<WorkEntry> {
    private FacebookUser owner;

    WorkEntryMapper(FacebookUser owner) {
        this.owner= owner;
    }

    @Override
    public final Object convert(GraphObject result) {
        // A null result still yields a WorkEntry; its constructor guards its direct reads against
        // null.
        GraphObject roomTableObject= (GraphObject) result;
        return new WorkEntry(roomTableObject);
    }
}
