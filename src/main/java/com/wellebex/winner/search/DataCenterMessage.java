package com.wellebex.winner.search;

import java.util.ArrayList;
import java.util.List;

/**
 * What H5DataCenter posts to a Handler as Message.obj: the answer's data and the caller's tag.
 * Each reader passes an object of the type it expects and gets the data back as that type, or
 * its own object when the answer carried none.
 */
public class DataCenterMessage {
    private final Object data;
    private final Object tag;

    public DataCenterMessage(Object data, Object tag) {
        this.data = data;
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    @SuppressWarnings("unchecked")
    public <T> T readData(T empty) {
        return data == null ? empty : (T) data;
    }

    @SuppressWarnings("unchecked")
    private <T> ArrayList<T> list(ArrayList<?> empty) {
        return (ArrayList<T>) readData((Object) empty);
    }

    public <T> ArrayList<T> getRealtimeList(ArrayList<?> empty) { return list(empty); }
    public <T> ArrayList<T> collectRealtime(ArrayList<?> empty) { return list(empty); }
    public <T> ArrayList<T> getStocks(ArrayList<?> empty) { return list(empty); }
    public <T> ArrayList<T> getKlineItems(ArrayList<?> empty) { return list(empty); }
    public <T> ArrayList<T> getItems(ArrayList<?> empty) { return list(empty); }

    @SuppressWarnings("unchecked")
    public <T> List<T> getStockList(List<?> empty) { return (List<T>) readData((Object) empty); }

    public Realtime fill(Realtime empty) { return readData(empty); }
    public Realtime parse(Realtime empty) { return readData(empty); }
}
