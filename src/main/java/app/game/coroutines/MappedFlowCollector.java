package app.game.coroutines;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/*
 * The collector of MappedFlow: hands each value on mapped by the index it was made for. The game screen's
 * are 0 (the touch pad of port 0 of the controllers' map), 1 (no gamepad in the list: the touch pad shows) and 13
 * (a button let go: no long press).
 */
public final class MappedFlowCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final int index;

    public MappedFlowCollector(FlowCollector downstream, int index) {
        this.downstream = downstream;
        this.index = index;
    }

    /**
     * Maps one value by index. Index 0 passes the map's entry for key 0. Index 1 passes true for
     * an empty list and false otherwise. Index 13 ignores the value and always passes false.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object mapped;
        switch (this.index) {
            case 0:
                // The key is the boxed Integer 0. A map without that key yields null, and null is
                // passed downstream.
                mapped = ((Map) value).get(0);
                break;
            case 1:
                mapped = ((List) value).isEmpty();
                break;
            case 13:
                mapped = false;
                break;
            default:
                // Thrown before downstream sees the value, so the collection fails on its first
                // emission.
                throw new UnsupportedOperationException("map " + this.index);
        }
        return this.downstream.emit(mapped, continuation);
    }
}
